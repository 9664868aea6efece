/*
 * Maps an update result to ActivityRegistrationUpdateMemory, converting the user when present and
 * passing the untyped errors map through unchanged.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityRegistrationUpdateMemory

data class ActivityRegistrationUpdateMemoryEntry(
    var user: UserEntry?,
    var errors: Map<String, Any?>?
) : Entry() {
    override fun toEntityMemory() = ActivityRegistrationUpdateMemory(user?.toEntityMemory(), errors)
}

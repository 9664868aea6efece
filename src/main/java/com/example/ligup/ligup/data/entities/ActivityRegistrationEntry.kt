/*
 * Maps a registration to ActivityRegistrationMemory, converting the nested user only when it is
 * present.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory

data class ActivityRegistrationEntry(
    var id: String?,
    var user: UserEntry?
) : Entry() {
    override fun toEntityMemory() = ActivityRegistrationMemory(id, user?.toEntityMemory())
}

/*
 * Converts the nested user and each question through their own toEntityMemory calls. A null user
 * or list stays null, and message passes through untouched.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory

data class EditActivityRegistrationMemoryEntry(
    var user: UserEntry?,
    var questions: List<UserOptionalDataEntry>?,
    var message: Map<String, Any?>?
) : Entry() {
    override fun toEntityMemory() =
        EditActivityRegistrationMemory(user?.toEntityMemory(), questions?.map { it.toEntityMemory() }, message)
}

/*
 * Converts a raw user-check entry into its domain form, making valid true only for "1" or "true"
 * and converting the nested user and questions when present.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexUserCheckMemory

data class ComplexUserCheckMemoryEntry(
    var valid: String?,
    var user: UserEntry?,
    var message: Map<String, String>?,
    var questions: List<UserOptionalDataEntry>?
) : Entry() {
    override fun toEntityMemory(): ComplexUserCheckMemory {
        return ComplexUserCheckMemory(
            valid == "1" || valid == "true",
            user?.toEntityMemory(),
            message,
            questions?.map { it.toEntityMemory() }
        )
    }
}

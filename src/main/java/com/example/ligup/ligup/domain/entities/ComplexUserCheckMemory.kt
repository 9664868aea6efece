/*
 * Result of checking a user: validity, the user, messages and optional questions.
 */
package com.example.ligup.ligup.domain.entities

data class ComplexUserCheckMemory(
    var valid: Boolean,
    var user: UserMemory?,
    var message: Map<String, String>?,
    var questions: List<UserOptionalDataMemory>?
) {
    /**
     * Carries over the user, questions and message; valid is dropped.
     */
    fun toEditActivityRegistrationMemory() = EditActivityRegistrationMemory(user, questions, message)
}

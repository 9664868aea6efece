/*
 * User to edit, with optional questions and a message of any type.
 */
package com.example.ligup.ligup.domain.entities

data class EditActivityRegistrationMemory(
    var user: UserMemory?,
    var questions: List<UserOptionalDataMemory>? = null,
    var message: Any? = null
)

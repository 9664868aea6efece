/*
 * A user data question; every field has a default, so it can be built with no arguments, answer
 * reuses MetaformAnswerMemory, and questionTitle returns name, matching
 * MetaformQuestionMemory.questionTitle.
 */
package com.example.ligup.ligup.domain.entities

data class UserOptionalDataMemory(
    var name: String? = null,
    var code: String? = null,
    var placeholder: String? = null,
    var type: String? = null,
    var required: Boolean = false,
    var options: List<UserOptionalDataOptionMemory>? = null,
    var answer: MetaformAnswerMemory? = null,
    var isUserQuestion: Boolean = false,
    var id: String? = null,
    var link_route: String? = null,
    var conditional_userOptionalData: String? = null,
    var value: String? = null
) {
    val questionTitle: String?
        get() = name
}

/*
 * One form question with type, options, answer and a score range whose bounds default to 0;
 * questionTitle only returns title, matching UserOptionalDataMemory.questionTitle.
 */
package com.example.ligup.ligup.domain.entities

data class MetaformQuestionMemory(
    var title: String?,
    var type: MetaformQuestionTypeMemory?,
    var id: String? = null,
    var options: List<MetaformOptionMemory>? = null,
    var answer: MetaformAnswerMemory? = null,
    var answer_options: List<MetaformOptionMemory>? = null,
    var min_score: Int = 0,
    var max_score: Int = 0,
    var multiple: Boolean? = null,
    var required: Boolean = false
) {
    val questionTitle: String?
        get() = title
}

/*
 * Converts a question into MetaformQuestionMemory, passing its type, options and answer through
 * their own mappers.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MetaformQuestionMemory

data class MetaformQuestionEntry(
    var id: String?,
    var title: String?,
    var type: MetaformQuestionTypeEntry?,
    var options: List<MetaformOptionEntry>?,
    var answer: MetaformAnswerEntry?,
    var min_score: Int?,
    var max_score: Int?,
    var multiple: Boolean?,
    var required: Boolean?
) : Entry() {
    /**
     * Missing score bounds become 0 and a missing required flag becomes false, while multiple
     * keeps its null. A question with no bounds gets min 0 and max 0.
     */
    override fun toEntityMemory() = MetaformQuestionMemory(
        title = title,
        type = type?.toEntityMemory(),
        id = id,
        options = options?.map { it.toEntityMemory() },
        answer = answer?.toEntityMemory(),
        min_score = min_score ?: 0,
        max_score = max_score ?: 0,
        multiple = multiple,
        required = required == true
    )
}

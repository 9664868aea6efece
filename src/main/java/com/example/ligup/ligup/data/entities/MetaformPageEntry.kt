/*
 * Converts a page and each of its questions. Finish is true only when the value is exactly true,
 * so null becomes false.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MetaformPageMemory

data class MetaformPageEntry(
    var id: String?,
    var title: String?,
    var questions: List<MetaformQuestionEntry>?,
    var jump_to_page_id: String?,
    var finish: Boolean?
) : Entry() {
    override fun toEntityMemory() = MetaformPageMemory(id, title, questions?.map { it.toEntityMemory() }, jump_to_page_id, finish == true)
}

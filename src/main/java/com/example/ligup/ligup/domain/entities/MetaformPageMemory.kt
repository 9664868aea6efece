/*
 * One form page: id, title, questions, an optional page id to jump to, and two flags that default
 * to false.
 */
package com.example.ligup.ligup.domain.entities

data class MetaformPageMemory(
    var id: String?,
    var title: String?,
    var questions: List<MetaformQuestionMemory>?,
    var jump_to_page_id: String? = null,
    var finish: Boolean = false,
    var is_prev: Boolean = false
)

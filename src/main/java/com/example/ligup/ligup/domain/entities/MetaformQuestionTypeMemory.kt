/*
 * Wraps the nullable type name of a form question.
 */
package com.example.ligup.ligup.domain.entities

data class MetaformQuestionTypeMemory(
    var name: String?
)

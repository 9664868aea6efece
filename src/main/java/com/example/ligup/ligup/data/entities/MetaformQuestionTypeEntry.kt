/*
 * Copies the nullable question type name into MetaformQuestionTypeMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MetaformQuestionTypeMemory

data class MetaformQuestionTypeEntry(
    var name: String?
) : Entry() {
    override fun toEntityMemory() = MetaformQuestionTypeMemory(name)
}

/*
 * Copies id and value, then converts each option through MetaformOptionEntry into a new mutable
 * list. Null options stay null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MetaformAnswerMemory

data class MetaformAnswerEntry(
    var id: String?,
    var value: String?,
    var options: List<MetaformOptionEntry>?
) : Entry() {
    override fun toEntityMemory() = MetaformAnswerMemory(id, value, options?.map { it.toEntityMemory() }?.toMutableList())
}

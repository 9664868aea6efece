/*
 * Converts the form's name and each of its pages through MetaformPageEntry. Null pages stay null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MetaformMemory

data class MetaformEntry(
    var name: String?,
    var pages: List<MetaformPageEntry>?
) : Entry() {
    override fun toEntityMemory() = MetaformMemory(name, pages?.map { it.toEntityMemory() })
}

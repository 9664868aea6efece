/*
 * Converts a section and, recursively, each of its children, so one call maps the whole nested
 * tree. A null children list stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.SectionMemory

data class SectionEntry(
    var title: String?,
    var icon: String?,
    var icon_selected: String?,
    var href: String?,
    var body: String?,
    var children: List<SectionEntry>?
) : Entry() {
    override fun toEntityMemory(): SectionMemory =
        SectionMemory(title, icon, icon_selected, href, body, children?.map { it.toEntityMemory() })
}

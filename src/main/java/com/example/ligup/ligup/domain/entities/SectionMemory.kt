/*
 * A section node with icons, link and body; children nest sections into a tree.
 */
package com.example.ligup.ligup.domain.entities

data class SectionMemory(
    var title: String?,
    var icon: String?,
    var icon_selected: String?,
    var href: String?,
    var body: String?,
    var children: List<SectionMemory>?
)

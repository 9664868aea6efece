/*
 * Holds a named form made of an optional list of pages.
 */
package com.example.ligup.ligup.domain.entities

data class MetaformMemory(
    var name: String?,
    var pages: List<MetaformPageMemory>?
)

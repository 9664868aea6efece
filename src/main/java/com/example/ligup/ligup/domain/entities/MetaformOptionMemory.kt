/*
 * An option with an id, a name and an optional page id to jump to.
 */
package com.example.ligup.ligup.domain.entities

data class MetaformOptionMemory(
    var id: String?,
    var name: String? = null,
    var jump_to_page_id: String? = null
)

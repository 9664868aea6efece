/*
 * Copies the option's id, name and jump_to_page_id unchanged into MetaformOptionMemory, nulls
 * included.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MetaformOptionMemory

data class MetaformOptionEntry(
    var id: String?,
    var name: String?,
    var jump_to_page_id: String?
) : Entry() {
    override fun toEntityMemory() = MetaformOptionMemory(id, name, jump_to_page_id)
}

/*
 * Copies a document's id, name and url into ActivityDocumentMemory unchanged, nulls included.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityDocumentMemory

data class ActivityDocumentEntry(
    var id: String?,
    var name: String?,
    var url: String?
) : Entry() {
    override fun toEntityMemory() = ActivityDocumentMemory(id, name, url)
}

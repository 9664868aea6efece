package com.example.ligup.ligup.domain.entities

data class ActivityDocumentMemory(
    var id: String?,
    var name: String?,
    var url: String?
) {
    /** The icon of the document's kind, by its file extension (e.g. "pdf.png"). */
    fun getImagePath(): String? = url?.substringAfterLast('.', "")?.toLowerCase()?.takeIf { it.isNotEmpty() }?.let { "$it.png" }
}

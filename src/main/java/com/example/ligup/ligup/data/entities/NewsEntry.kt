/*
 * Converts a news item and its documents into NewsMemory, turning the HTML body into styled text
 * and each document into NewsDocumentMemory.
 */
package com.example.ligup.ligup.data.entities

import androidx.core.text.HtmlCompat
import com.example.ligup.ligup.domain.entities.NewsDocumentMemory
import com.example.ligup.ligup.domain.entities.NewsMemory

data class NewsEntry(
    var id: String?,
    var header: String?,
    var publish_date: String?,
    var photo: String?,
    var redirect_to: String?,
    var body: String?,
    var share_link: String?,
    var documents: List<NewsDocumentEntry>?
) : Entry() {
    /**
     * The body is parsed with FROM_HTML_MODE_LEGACY only when it is present, so a null body stays
     * null. A null share_link becomes an empty string through orEmpty.
     */
    override fun toEntityMemory() = NewsMemory(
        id,
        header,
        publish_date,
        photo,
        redirect_to,
        body?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) },
        share_link.orEmpty(),
        documents?.map { it.toEntityMemory() }
    )
}

data class NewsDocumentEntry(
    var name: String?,
    var image_path: String?,
    var url: String?
) : Entry() {
    override fun toEntityMemory() = NewsDocumentMemory(name, image_path, url)
}

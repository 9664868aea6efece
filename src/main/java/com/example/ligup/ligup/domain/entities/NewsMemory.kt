/*
 * A news item with documents; bodyHtml is a CharSequence and shareLink is the only non-null field.
 */
package com.example.ligup.ligup.domain.entities

data class NewsMemory(
    var id: String?,
    var header: String?,
    var publishDate: String?,
    var photo: String?,
    var redirect_to: String?,
    var bodyHtml: CharSequence?,
    var shareLink: String,
    var documents: List<NewsDocumentMemory>?
) {
    /**
     * A null header becomes empty, so "App" with no header gives "App: ".
     */
    fun getShareTitle(appName: String): String = "$appName: ${header.orEmpty()}"
}

data class NewsDocumentMemory(
    var name: String?,
    var imagePath: String?,
    var url: String?
)

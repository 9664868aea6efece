/*
 * A video's id, title, url and publish date, all nullable strings.
 */
package com.example.ligup.ligup.domain.entities

data class VideoMemory(
    var id: String?,
    var title: String?,
    var url: String?,
    var publishDate: String?
)

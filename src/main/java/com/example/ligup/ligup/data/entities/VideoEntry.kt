/*
 * Copies the video's id, title, url and publish_date strings unchanged into VideoMemory. The date
 * stays unparsed text.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.VideoMemory

data class VideoEntry(
    var id: String?,
    var title: String?,
    var url: String?,
    var publish_date: String?
) : Entry() {
    override fun toEntityMemory() = VideoMemory(id, title, url, publish_date)
}

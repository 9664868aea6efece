/*
 * One photo of an album: its id and its file.
 */
package com.example.ligup.ligup.domain.entities

data class AlbumPhotosMemory(
    var id: String?,
    var file: String?
)

/*
 * Copies a photo's id and file into AlbumPhotosMemory unchanged.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory

data class AlbumPhotosEntry(
    var id: String?,
    var file: String?
) : Entry() {
    override fun toEntityMemory() = AlbumPhotosMemory(id, file)
}

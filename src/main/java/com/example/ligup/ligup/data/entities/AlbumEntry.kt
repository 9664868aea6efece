/*
 * Maps an album to AlbumMemory, passing covers whole and also passing its first element as a
 * separate value, which is null when covers is null or empty.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.AlbumMemory

data class AlbumEntry(
    var id: String?,
    var name: String?,
    var created_at: String?,
    var photos_count: String?,
    var covers: List<String>?
) : Entry() {
    override fun toEntityMemory() = AlbumMemory(id, name, created_at, photos_count, covers?.firstOrNull(), covers)
}

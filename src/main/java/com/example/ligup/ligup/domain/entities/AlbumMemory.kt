/*
 * Album summary; getCoverInPosition returns the cover at an index, or null when the index is out
 * of range or covers is null.
 */
package com.example.ligup.ligup.domain.entities

data class AlbumMemory(
    var id: String?,
    var name: String?,
    var createDate: String?,
    var photosCount: String?,
    var firstCover: String?,
    var covers: List<String>?
) {
    fun getCoverInPosition(position: Int): String? = covers?.getOrNull(position)
}

/*
 * Copies id, name and icon unchanged and substitutes 0.0 for a null latitude or longitude, so an
 * item with no coordinates maps to (0.0, 0.0).
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MapItemMemory

data class MapItemMemoryEntry(
    var id: String?,
    var name: String?,
    var map_icon: String?,
    var latitude: Double?,
    var longitude: Double?
) : Entry() {
    override fun toEntityMemory(): MapItemMemory {
        return MapItemMemory(id, name, map_icon, latitude ?: 0.0, longitude ?: 0.0)
    }
}

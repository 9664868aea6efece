/*
 * Map point with a name, an icon, and non-null latitude and longitude.
 */
package com.example.ligup.ligup.domain.entities

data class MapItemMemory(
    var id: String?,
    var name: String?,
    var map_icon: String?,
    var latitude: Double,
    var longitude: Double
)

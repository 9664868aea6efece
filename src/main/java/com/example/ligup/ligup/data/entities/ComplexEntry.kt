/*
 * Holds a complex record with every field as a nullable string, and maps it to a ComplexMemory
 * through toEntityMemory, which passes most fields straight through, leaves out deleted_at,
 * created_at and updated_at, and turns manageable into a Boolean.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexMemory

data class ComplexEntry (
    var id: String?,
    var customer_id: String?,
    var name: String?,
    var description: String?,
    var address: String?,
    var coordinates: String?,
    var deleted_at: String?,
    var created_at: String?,
    var updated_at: String?,
    var parent_id: String?,
    var complex_type_id: String?,
    var manageable: String?,
    var identifier: String?,
    var latitude: String?,
    var longitude: String?,
    var map_zoom: String?,
    var photo: String?,
    var email: String?,
    var url: String?,
    var timeslot_size: String?,
    var commune_id: String?,
    var offers: Map<String, String>?,
    ): Entry() {
    override fun toEntityMemory(): ComplexMemory {
        // manageable becomes true only for exactly "1" or "true"; null, "0", "TRUE" and any other
        // text all give false.
        return ComplexMemory(
            id,
            customer_id,
            name,
            description,
            address,
            coordinates,
            parent_id,
            complex_type_id,
            manageable == "1" || manageable=="true",
            identifier,
            latitude,
            longitude,
            map_zoom,
            photo,
            email,
            url,
            timeslot_size,
            commune_id,
            offers
        )
    }
}

/*
 * Copies the record's id, entity_type and entity_id unchanged into MobileDeviceFollowMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MobileDeviceFollowMemory

data class MobileDeviceFollowEntry(
    var id: String?,
    var entity_type: String?,
    var entity_id: String?
) : Entry() {
    override fun toEntityMemory() = MobileDeviceFollowMemory(id, entity_type, entity_id)
}

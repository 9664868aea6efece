/*
 * Links an id to an entity type and entity id; ActivityRepository.setFollower returns it.
 */
package com.example.ligup.ligup.domain.entities

data class MobileDeviceFollowMemory(
    var id: String?,
    var entity_type: String?,
    var entity_id: String?
)

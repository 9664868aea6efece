/*
 * Maps a controller's permission flags to ActivityPermissionMemory. Comparing with true turns a
 * missing or false flag into false, so only an explicit true grants show, create or edit.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityPermissionMemory

data class ActivityPermissionEntry(
    var controller: String?,
    var show: Boolean?,
    var create: Boolean?,
    var edit: Boolean?
) : Entry() {
    override fun toEntityMemory() = ActivityPermissionMemory(controller, show == true, create == true, edit == true)
}

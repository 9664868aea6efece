/*
 * Maps a responsible entry to ActivityResponsibleMemory, converting the nested user only when it
 * is present.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityResponsibleMemory

data class ActivityResponsibleEntry(
    var id: String?,
    var user: UserEntry?
) : Entry() {
    override fun toEntityMemory() = ActivityResponsibleMemory(id, user?.toEntityMemory())
}

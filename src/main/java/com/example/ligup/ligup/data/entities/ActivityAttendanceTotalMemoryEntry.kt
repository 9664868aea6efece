/*
 * Copies both counts into ActivityAttendanceTotalMemory unchanged, so a missing attendances or
 * total stays null instead of becoming zero.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityAttendanceTotalMemory

data class ActivityAttendanceTotalMemoryEntry(
    var attendances: Int?,
    var total: Int?
) : Entry() {
    override fun toEntityMemory() = ActivityAttendanceTotalMemory(attendances, total)
}

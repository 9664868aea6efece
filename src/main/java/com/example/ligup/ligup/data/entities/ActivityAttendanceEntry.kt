/*
 * Maps an attendance record to ActivityAttendanceMemory. rut is lifted from the nested
 * registration user and is null if either level is missing; a null attendance becomes false.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory

data class ActivityAttendanceEntry(
    var id: String?,
    var attendance: Boolean?,
    var registration: ActivityRegistrationEntry?
) : Entry() {
    override fun toEntityMemory() = ActivityAttendanceMemory(
        id = id,
        rut = registration?.user?.rut,
        attendance = attendance ?: false,
        registration = registration?.toEntityMemory()
    )
}

/*
 * Attendance record with an id, a rut, attended and changed flags defaulting to false, and a
 * registration.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityAttendanceMemory(
    var id: String? = null,
    var rut: String? = null,
    var attendance: Boolean = false,
    var changed: Boolean = false,
    var registration: ActivityRegistrationMemory? = null
)

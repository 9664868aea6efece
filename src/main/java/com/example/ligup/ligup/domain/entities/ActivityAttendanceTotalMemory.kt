/*
 * Pairs a count of attendances with a total; either may be null.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityAttendanceTotalMemory(
    var attendances: Int?,
    var total: Int?
)

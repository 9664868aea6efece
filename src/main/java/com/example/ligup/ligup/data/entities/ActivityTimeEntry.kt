/*
 * Maps a weekly time slot to ActivityTimeMemory. weekday stays a string, and start_time and
 * end_time are parsed with the time-only HH:mm:ss pattern, so an input such as 18:30:00 carries no
 * calendar date of its own.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityTimeMemory
import com.example.ligup.ligup.domain.util.toDateOrNull

data class ActivityTimeEntry(
    var id: String?,
    var weekday: String?,
    var start_time: String?,
    var end_time: String?
) : Entry() {
    override fun toEntityMemory() = ActivityTimeMemory(id, weekday, toDateOrNull(start_time, TIME_FORMAT), toDateOrNull(end_time, TIME_FORMAT))

    companion object {
        const val TIME_FORMAT = "HH:mm:ss"
    }
}

/*
 * Converts a remote activity session record into the domain ActivitySessionMemory, parsing its
 * date and time strings with the two companion patterns.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.data.util.toDateOrNull
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory

// Representación de una sesión individual de una actividad
data class ActivitySessionEntry(
    var id: String?,
    var date: String?,
    var status: String?,
    var attendances_numbers: ActivityAttendanceTotalMemoryEntry?,
    var activitytime: ActivityTimeEntry?,
    var start_time: String?,
    var date_end: String?,
    var end_time: String?
) : Entry() {

    /**
     * Date fields use dateFormat and time-only fields use timeFormat; nested attendance and time
     * entries stay null when absent.
     */
    override fun toEntityMemory(): ActivitySessionMemory {
        // The last four constructor arguments are always passed as null from this mapping.
        return ActivitySessionMemory(
            this.id,
            this.date.toDateOrNull(dateFormat),
            this.status,
            this.attendances_numbers?.toEntityMemory(),
            this.activitytime?.toEntityMemory(),
            this.start_time.toDateOrNull(timeFormat),
            this.date_end.toDateOrNull(dateFormat),
            this.end_time.toDateOrNull(timeFormat),
            null,
            null,
            null,
            null
        )
    }
    companion object {
        /**
         * Expects date and date_end as full timestamps with seconds, not bare dates.
         */
        const val dateFormat = "yyyy-MM-dd HH:mm:ss"
        const val timeFormat = "HH:mm:ss"
    }
}

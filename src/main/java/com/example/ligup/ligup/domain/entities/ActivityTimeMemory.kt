/*
 * Weekly time entry of an activity: a weekday with start and end times.
 */
package com.example.ligup.ligup.domain.entities

import com.example.ligup.ligup.MainApplication
import com.example.ligup.ligup.R
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import java.util.Date

data class ActivityTimeMemory(
    var id: String?,
    var weekday: String?,
    var start_time: Date?,
    var end_time: Date?
) {
    /**
     * Both times are formatted as HH:mm, and a null time becomes an empty part. The result is an
     * empty string when MainApplication.instance is null.
     */
    fun getFormatTimeRange(): String =
        MainApplication.instance?.getString(R.string.activity_time_separator_string,
            toStringFromDateOrNull(start_time, "HH:mm") ?: "", toStringFromDateOrNull(end_time, "HH:mm") ?: "") ?: ""
}

/*
 * Models one activity session with its dates, status, attendance totals and attendance maps, and
 * turns them into display strings and view-state names. Dates are formatted through
 * toStringFromDateOrNull, and localized text comes from MainApplication.instance, so those getters
 * return null when no instance is set. Time checks compare the current clock with date, date_end
 * and start_time, using Constants.dateDefault hours as the window after a session.
 */
package com.example.ligup.ligup.domain.entities

import com.example.ligup.ligup.MainApplication
import com.example.ligup.ligup.R
import com.example.ligup.ligup.domain.util.addMinutesToDate
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import com.example.ligup.ligup.ui.util.addHoursToDate
import com.example.ligup.ligup.util.Constants
import java.util.Date

data class ActivitySessionMemory (
    var id: String?,
    var date: Date?,
    var status: String?,
    var attendances_numbers: ActivityAttendanceTotalMemory?,
    var activitytime: ActivityTimeMemory?,
    var start_time: Date?,
    var date_end: Date?,
    var end_time: Date?,
    var activity_id: String?,
    var activity_session_id: String?,
    var attendances: Map<String, String>?,
    var attendancesWithRut: Map<String, String>?,
    var offline: Boolean = false)
{
    /**
     * Builds a session with offline set to true, leaving start_time, end_time, activity_id,
     * activity_session_id and both attendance maps null.
     */
    constructor(
        id: String?,
        date: Date?,
        date_end: Date?,
        status: String?,
        attendances_numbers: ActivityAttendanceTotalMemory?,
        activitytime: ActivityTimeMemory?
    ) : this(
        id = id,
        date = date,
        status = status,
        attendances_numbers = attendances_numbers,
        activitytime = activitytime,
        null,
        date_end = date_end,
        null,
        null,
        null,
        null,
        null,
        true
    )
    fun getFormatSessions(): String? {
        // start_time is shown only while end_time is still in the future; a null or past end_time
        // gives the no-more-times text.
        return if(end_time != null && Date().before(end_time)) {
            toStringFromDateOrNull(start_time, "dd MMMM yyyy HH:mm")
        } else MainApplication.instance?.getString(R.string.activity_no_more_activity_times_string)
    }

    fun getFormatDate(): String? {
        return toStringFromDateOrNull(date, "dd MMMM yyyy HH:mm")
    }

    fun getTitleFormatDate(): String? {
        return toStringFromDateOrNull(date, "dd/MM/yyyy")
    }

    /**
     * The pattern yields only digits and one underscore, with no spaces, slashes or colons.
     */
    fun getOfflineFormatDate(): String? {
        return toStringFromDateOrNull(date, "yyyyMMdd_HHmmss")
    }

    /**
     * With a null date each part is null, and string templating renders each as the text null.
     */
    fun getDay(): String? {
        return "${toStringFromDateOrNull(date, "MMMM")?.capitalize()} ${toStringFromDateOrNull(date, "d")}"
    }

    fun getTime(): String? {
        // Fallbacks run in order. With only date set, the end is taken as one hour later, so a
        // 10:00 start shows 10:00 and 11:00. After that come the activitytime times, then the
        // no-times text.
        return if (date != null && date_end != null) {
            MainApplication.instance?.getString(
                R.string.activity_date_symbol_separator_string,
                toStringFromDateOrNull(date, "HH:mm"),
                toStringFromDateOrNull(date_end, "HH:mm")
            )
        } else if(date != null) {
            MainApplication.instance?.getString(
                R.string.activity_time_separator_string,
                toStringFromDateOrNull(date, "HH:mm"),
                toStringFromDateOrNull(addMinutesToDate(date!!, 60), "HH:mm")
            )
        } else if(activitytime != null){
            MainApplication.instance?.getString(
                R.string.activity_time_separator_string,
                toStringFromDateOrNull(activitytime!!.start_time, "HH:mm"),
                toStringFromDateOrNull(activitytime!!.end_time, "HH:mm")
            )
        } else MainApplication.instance?.getString(R.string.activity_no_activity_times_string)
    }

    fun getStartTime(): String? {
        return if (date != null) {
            toStringFromDateOrNull(date, "HH:mm")
        } else MainApplication.instance?.getString(R.string.activity_no_activity_times_string)
    }

    // Attendance can still be taken up to Constants.dateDefault hours after the session end (or start, if no end is set)
    fun isBetweenAssistancePeriodTime(): Boolean {
        return if (date_end != null) {
            return Date().before(addMinutesToDate(date_end!!, Constants.dateDefault * 60))
        } else if(date != null) {
            return Date().before(addMinutesToDate(date!!, Constants.dateDefault * 60))
        } else false
    }

    fun getAttendancesString(): String? {
        // A null attendances_numbers or a null field turns into the text null through toString.
        return MainApplication.instance?.getString(R.string.activity_slots_range_string, attendances_numbers?.attendances.toString(), attendances_numbers?.total.toString())
    }

    private fun getAlterStartDate(): Date? {
        // Opens the session fifteen minutes early: a 10:00 date gives 09:45.
        return date?.let { addMinutesToDate(it, -15) }
    }

    fun getSessionStatus(): String? {
        val dateNow = Date()
        // The first match wins. The end-plus-dateDefault-hours check comes before the plain end
        // check, since any time past the first also passes the second. A null date or date_end
        // skips its check, because let yields null and not true.
        return if (getAlterStartDate()?.let { dateNow.before(it) } == true) {
            "onNoTimeSessionView"
        } else if (date_end?.let { dateNow.after(addHoursToDate(it, Constants.dateDefault)) } == true) {
            "noTimeForAttendancesView"
        } else if (date_end?.let { dateNow.after(it) } == true) {
            "finishedSessionView"
        } else if (start_time != null) {
            "sessionStartedView"
        } else "startSessionView"
    }
}

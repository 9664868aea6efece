/*
 * Single callback asking the implementer to reload attendance.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail

interface OnAttendancesChangeListener {
    fun reloadAttendance()
}

package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail

import android.view.View
import com.example.ligup.ligup.R
import com.example.ligup.ligup.ui.util.staticVariables.activitySessionMemory
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

// Counts down the session's remaining time, refreshing the label once a second.
private suspend fun ActivitySessionDetailActivity.updateTimeLabel() {
    // Tick count is fixed once from the truncated seconds plus two, so the last tick reaches the
    // end: 90,500 ms left gives up to 92 ticks. A count below minus one skips the loop.
    val seconds =
        TimeUnit.MILLISECONDS.toSeconds(
            activitySessionMemory?.date_end?.time!! - Date().time
        )
            .toInt()
    for (i in 0..seconds + 1) {
        // Read from the clock each tick, so the shown time matches the end date.
        val remaining = activitySessionMemory?.date_end?.time!! - Date().time
        if (remaining <= 0) {
            binding.finishedSessionView.visibility = View.VISIBLE
        }
        // The text view is updated on the UI thread.
        runOnUiThread {
            binding.durationTextView.text = this.getString(
                R.string.activity_session_duration_string,
                splitToComponentTimes(
                    TimeUnit.MILLISECONDS.toSeconds(remaining)
                )
            )
        }
        if (remaining <= 0) break
        // Suspends without blocking a thread.
        delay(1000L)
    }
}

package com.example.ligup.ligup.ui.util.customViews

import android.app.Activity
import android.util.Log

/**
 * The app's handler for uncaught exceptions: logs the crash, then hands it to the handler that was
 * installed before (the system's), so the process ends as it would have.
 */
class AppCrashHandler(private val activity: Activity) : Thread.UncaughtExceptionHandler {
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("AppCrashHandler", "Crash in ${activity.localClassName}", throwable)
        previousHandler?.uncaughtException(thread, throwable)
    }
}

/*
 * The app's start on this machine: starts the backend stand-in, launches GeneralSplashScreenActivity
 * under Robolectric (the app's Android host here), follows the activities it starts and prints
 * what each screen shows. Run it with the README's start command.
 */
package com.example.ligup.start

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.ligup.backend.BackendServer
import com.example.ligup.ligup.ui.components.splash.GeneralSplashScreenActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Unlike Android, Robolectric only records started activities and runs the main looper only when
 * idled, so start idles it itself and builds each recorded activity, for at most five screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStart {

    @Test
    fun start() {
        val backend = BackendServer.start(Integer.getInteger("ligup.port", 0))
        System.setProperty("ligup.endpoint", backend.url())
        println("backend stand-in on ${backend.url()}")
        // Android creates the manifest's providers at start; Robolectric leaves them to the caller.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        try {
            var activity: Activity = Robolectric.buildActivity(GeneralSplashScreenActivity::class.java).setup().get()
            for (step in 0 until 5) {
                settle()
                printScreen(activity)
                val next: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                val component = next.component ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(component.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
        } finally {
            backend.stop()
        }
    }

    /**
     * Fifty idle passes with 40 ms sleeps give background work about two seconds to post back.
     */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
    }

    private fun printScreen(activity: Activity) {
        println("=== ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView, "  ")
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { dialog ->
            println("  [alert] " + (dialog.findViewById<TextView>(android.R.id.message)?.text ?: ""))
        }
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) println(indent + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}

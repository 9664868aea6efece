package com.example.ligup.ligup

import android.os.Looper
import com.example.ligup.backend.BackendServer
import com.example.ligup.ligup.ui.util.reloadKoin
import com.example.ligup.ligup.util.Constants
import com.squareup.picasso.PicassoProvider
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.util.concurrent.TimeUnit

/**
 * Robolectric tests against the backend stand-in: one server a test class, Constants.endpoint
 * pointed at it and Koin started as the splash starts it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [TabHostShadow::class])
abstract class BackendTest {

    @Before
    fun startApp() {
        Constants.endpoint = backend.url()
        // Android creates the manifest's providers at start; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        reloadKoin(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until condition holds (network answers arrive on other threads). */
    fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in $seconds s")
    }

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}

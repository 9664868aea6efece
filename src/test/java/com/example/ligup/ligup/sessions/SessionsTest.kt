/*
 * Covers activity sessions, attendance, QR check-in, the registrations list and ticket payment
 * under Robolectric against the `backend` from BackendTest. `signIn` loads the admin user and
 * activity 1 into the static session globals, and tests that need another activity replace
 * `activityMemory`. `sessionNow` inserts a scheduled session around the current time.
 * `openSession` hosts the session list, taps rows until `activitySessionMemory` holds the wanted
 * id, and builds the detail screen, which reads that global. Offline cases point
 * `Constants.endpoint` at an unreachable local port and reload Koin, then check what is kept on
 * the device and what is synchronized once the endpoint is restored.
 */
package com.example.ligup.ligup.sessions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.data.entities.ActivityEntry
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.util.toCurrencyLabel
import com.example.ligup.ligup.ui.components.payment.GeneralPaymentActivity
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserDetailActivity
import com.example.ligup.ligup.ui.modules.activities.actions.ActivityPaymentResumeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.FragmentActivityRegistrations
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.FragmentActivitySession
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail.ActivityAttendanceConfirmationActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail.ActivitySessionDetailActivity
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.util.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.integration.android.IntentIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SessionsTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        userLogin = Gson().fromJson(backend.find("users", "username", "admin"), UserEntry::class.java).toEntityMemory()
        activityMemory = Gson().fromJson(backend.find("activities", "id", "1"), ActivityEntry::class.java).toEntityMemory()
        // Cleared so that a value left by an earlier test in the same process does not carry over.
        participantPermissions = null
    }

    private fun RecyclerView.count() = adapter?.itemCount ?: 0
    /**
     * Returns an already bound row without a new layout. Otherwise it lays the list out in a
     * 1000x20000 box, and the `!!` fails if the row is still unbound.
     */
    private fun RecyclerView.row(position: Int): View {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
    private fun host(fragment: androidx.fragment.app.Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }
    private fun dialogText() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /**
     * The session starts `since` ms before now (600_000 ms, ten minutes, by default) and ends
     * 3_600_000 ms, one hour, after now. Both times use the device's default locale.
     */
    private fun sessionNow(activityId: String, since: Long = 600_000): JsonObject {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val session = JsonObject()
        session.addProperty("activity_id", activityId)
        session.addProperty("date", format.format(Date(System.currentTimeMillis() - since)))
        session.addProperty("date_end", format.format(Date(System.currentTimeMillis() + 3_600_000)))
        session.addProperty("status", "scheduled")
        // Returns the stored object, so tests can read its generated "id" and watch it change.
        return backend.insert("activity_sessions", session)
    }

    private fun openSession(id: String, beforeTap: () -> Unit = {}): ActivitySessionDetailActivity {
        val fragment = FragmentActivitySession()
        host(fragment)
        val list = fragment.binding.listView
        waitFor { list.count() > 0 }
        // Runs after the list has loaded but before any row is tapped, so a test can change the
        // setup that the detail screen will see.
        beforeTap()
        // Reset so that a stale id cannot satisfy the check below.
        activitySessionMemory = null
        for (p in 0 until list.count()) {
            // Only rows of view type 0 are tapped.
            if (list.adapter!!.getItemViewType(p) != 0) continue
            list.scrollToPosition(p)
            list.row(p).performClick()
            if (activitySessionMemory?.id == id) break
        }
        assertEquals(id, activitySessionMemory?.id)
        return Robolectric.buildActivity(ActivitySessionDetailActivity::class.java).setup().get()
    }

    @Test
    fun sessionsListPagesWithAttendanceCounts() {
        activityMemory = Gson().fromJson(backend.find("activities", "id", "3"), ActivityEntry::class.java).toEntityMemory()
        // The first page shows 11 sessions, and binding row 10 loads the twelfth. Waiting for
        // exactly 12 assumes that activity 3 has no other sessions.
        repeat(12) { sessionNow("3") }
        val fragment = FragmentActivitySession()
        host(fragment)
        val list = fragment.binding.listView
        waitFor { list.count() == 11 }
        assertEquals(app.getString(R.string.activity_slots_range_string, "0", "0"), list.row(0).findViewById<TextView>(R.id.attendancesTextView).text.toString())
        list.scrollToPosition(10)
        list.row(10)
        waitFor { list.count() == 12 }
    }

    @Test
    fun sessionDetailStartsAndSavesAttendances() {
        val session = sessionNow("2")
        // The start button records the device position, so a fix of (-33.4, -70.6) is prepared and
        // its latitude is later found as "-33.4".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.4; longitude = -70.6 })
        activityMemory = Gson().fromJson(backend.find("activities", "id", "2"), ActivityEntry::class.java).toEntityMemory()
        val detail = openSession(session["id"].asString)
        val list = detail.binding.listView
        waitFor { list.count() == 1 }
        detail.binding.startSessionButton.performClick()
        // `session` is the stored object, so the start written by the app appears on it.
        waitFor { session.has("start_time") }
        assertEquals("-33.4", session["start_latitude"].asString)
        // Minutes and seconds since the start, under ten seconds in, for example "0:07".
        waitFor { detail.binding.startTimeTextView.text.matches(Regex("0:0\\d")) }

        list.row(0).performClick()
        // One tapped participant makes the attendance count include "1".
        assertTrue(detail.binding.assistanceTextView.text.contains("1"))
        detail.binding.saveAttendancesButton.performClick()
        waitFor { backend.list("activity_attendances").any { it.asJsonObject["activity_session_id"].asString == session["id"].asString && it.asJsonObject["attendance"].asBoolean } }
        waitFor { dialogText() == app.getString(R.string.activity_session_attendances_saved_string) }

        // Five minutes on (the stored start moved back rather than waiting), the reopened session counts from its start.
        session.addProperty("start_time", SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() - 300_000)))
        detail.binding.backButton.performClick()
        // Saved, so back leaves without asking.
        assertTrue(detail.isFinishing)
        val reopened = openSession(session["id"].asString)
        // Five minutes after the moved start, for example "5:03".
        waitFor { reopened.binding.startTimeTextView.text.matches(Regex("5:\\d\\d")) }
    }

    @Test
    fun sessionFromTheDayBeforeCountsFromItsStartToday() {
        // A session that began the day before and was started five minutes ago, as one across midnight.
        val session = sessionNow("2", 86_400_000)
        session.addProperty("start_time", SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() - 300_000)))
        activityMemory = Gson().fromJson(backend.find("activities", "id", "2"), ActivityEntry::class.java).toEntityMemory()
        val detail = openSession(session["id"].asString)
        waitFor { detail.binding.startTimeTextView.text.matches(Regex("5:\\d\\d")) }
    }

    @Test
    fun sessionOpensOfflineWithNoKeptParticipants() {
        val session = sessionNow("2")
        activityMemory = Gson().fromJson(backend.find("activities", "id", "2"), ActivityEntry::class.java).toEntityMemory()
        val detail = openSession(session["id"].asString) {
            // The endpoint changes inside `beforeTap`, so the list loaded online but the detail
            // screen starts offline.
            Constants.endpoint = "http://127.0.0.1:1"
            com.example.ligup.ligup.ui.util.reloadKoin(app)
        }
        // The failed request answers at once; let its answer reach the screen.
        val settled = System.nanoTime() + 1_000_000_000
        waitFor { System.nanoTime() > settled }
        // The list stays visible even with no participants kept.
        assertEquals(View.VISIBLE, detail.binding.listView.visibility)
        assertEquals(0, detail.binding.listView.count())
        detail.binding.saveAttendancesButton.performClick()
        // Checked without waiting, so the saved message must already be showing when the click
        // returns.
        assertEquals(app.getString(R.string.metaform_local_data_saved_successfully_string), dialogText())
    }

    @Test
    fun attendancesKeptOfflineAreSynchronizedLater() {
        val session = sessionNow("2")
        activityMemory = Gson().fromJson(backend.find("activities", "id", "2"), ActivityEntry::class.java).toEntityMemory()
        val detail = openSession(session["id"].asString)
        waitFor { detail.binding.listView.count() == 1 }
        // Kept so the endpoint can be restored before synchronizing.
        val online = Constants.endpoint
        Constants.endpoint = "http://127.0.0.1:1"
        com.example.ligup.ligup.ui.util.reloadKoin(app)
        // A second detail screen built offline, from the same global, still shows the participant
        // loaded online.
        val offline = Robolectric.buildActivity(ActivitySessionDetailActivity::class.java).setup().get()
        waitFor { offline.binding.listView.count() == 1 }
        offline.binding.listView.row(0).performClick()
        offline.binding.saveAttendancesButton.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The positive button keeps the attendance on the device.
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the local save completes before back is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Kept on the device, so back leaves without asking.
        offline.binding.backButton.performClick()
        assertTrue(offline.isFinishing)

        Constants.endpoint = online
        com.example.ligup.ligup.ui.util.reloadKoin(app)
        // Synchronizing with the user's token uploads the kept data. An upload record appears
        // first, and then the attendance.
        KoinJavaComponent.get<ActivitiesUseCases>(ActivitiesUseCases::class.java).synchronizeUseCase(userLogin!!.api_token!!)
        waitFor { backend.list("activity_sync_uploads").isNotEmpty() }
        waitFor { backend.list("activity_attendances").any { it.asJsonObject["activity_session_id"].asString == session["id"].asString && it.asJsonObject["attendance"].asBoolean } }
    }

    @Test
    fun qrCodeConfirmsAttendanceAndUnknownRutShowsError() {
        val session = sessionNow("1")
        val detail = openSession(session["id"].asString)
        waitFor { detail.binding.listView.count() == 2 }
        // Each scan clicks the QR button and checks that a scanner request was started. It then
        // returns a scanned text whose RUN parameter carries the given rut.
        val scan = { rut: String ->
            detail.binding.qrButton.performClick()
            val request = shadowOf(detail).nextStartedActivityForResult
            assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode)
            val data = Intent().putExtra("SCAN_RESULT", "https://registro.cl/docstatus?RUN=$rut&type=CEDULA")
            shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, data)
        }
        // An unknown rut shows the error dialog, and no confirmation screen starts.
        scan("99999999-9")
        assertEquals(app.getString(R.string.activity_session_qr_attendance_error_string), dialogText())
        scan("11111111-1")
        // A known rut opens the confirmation screen for that participant.
        val confirm = next(detail, ActivityAttendanceConfirmationActivity::class.java)
        assertEquals("Pedro Perez Diaz", confirm.binding.nameTextView.text.toString())
        confirm.binding.acceptButton.performClick()
        waitFor { dialogText() == app.getString(R.string.activity_session_qr_correct_attendance_string) }
        assertTrue(backend.list("activity_attendances").any { it.asJsonObject["activity_session_id"].asString == session["id"].asString && it.asJsonObject["attendance"].asBoolean })
    }

    @Test
    fun registrationsListOpensUserDetail() {
        val fragment = FragmentActivityRegistrations()
        val activity = host(fragment)
        val list = fragment.binding.listView
        waitFor { list.count() >= 2 }
        assertEquals("Pedro Perez Diaz", list.row(0).findViewById<TextView>(R.id.participantNameTextView).text.toString())
        list.row(0).performClick()
        assertEquals(GeneralUserDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Tapping the row also sets `activityRegistrationMemory` to the tapped registration.
        assertEquals("11111111-1", activityRegistrationMemory?.user?.rut)
    }

    @Test
    fun paidTicketRegistersAndOpensPaymentPage() {
        // Ticket "1" costs 20000.0, and the price is shown through `toCurrencyLabel`.
        activityTicketMemory = activityMemory!!.tickets!!.first { it.id == "1" }
        val body = "{\"rut\":\"33333333-3\",\"name\":\"Luis\",\"f_lastname\":\"Mora\",\"m_lastname\":\"Vega\"}"
        val intent = Intent(app, ActivityPaymentResumeActivity::class.java).putExtra("isAnnualFeePaid", false).putExtra("bodyToSend", body)
        val resume = Robolectric.buildActivity(ActivityPaymentResumeActivity::class.java, intent).setup().get()
        assertEquals(toCurrencyLabel(20000.0), resume.binding.finalPriceTextView.text.toString())
        resume.binding.continueButton.performClick()
        waitFor { shadowOf(resume).peekNextStartedActivity() != null }
        val payment = next(resume, GeneralPaymentActivity::class.java)
        val user = backend.find("users", "rut", "33333333-3")
        // Continuing creates a user for the body's rut and registers that user.
        assertTrue(backend.list("activity_registrations").any { it.asJsonObject["user_id"].asString == user["id"].asString })

        val web: WebView = payment.binding.webView
        // Fetches the page the web view last loaded over a real connection and follows its first
        // link, which records the payment on the backend.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val pay = URL(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]).openConnection()
        pay.getInputStream().readBytes()
        web.loadUrl(pay.url.toString())
        // Loading the link's final URL and reporting 100% progress lets the payment screen handle
        // the finished page, which reveals the continue button.
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.VISIBLE, payment.binding.continueButton.visibility)
        assertEquals("paid", backend.list("activity_payments").last().asJsonObject["status"].asString)
    }

    @Test
    fun freeTicketShowsSuccessAndPaymentMethodIsRequired() {
        // Ticket "2" is free, so there is no payment page.
        activityTicketMemory = activityMemory!!.tickets!!.first { it.id == "2" }
        val intent = Intent(app, ActivityPaymentResumeActivity::class.java).putExtra("bodyToSend", "{\"rut\":\"22222222-2\"}")
        val resume = Robolectric.buildActivity(ActivityPaymentResumeActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.payment_price_free_string), resume.binding.finalPriceTextView.text.toString())
        resume.binding.continueButton.performClick()
        waitFor { dialogText() == app.getString(R.string.activity_reserve_success_string) }
        // Only the success dialog appears, and no activity is started.
        assertEquals(null, shadowOf(resume).peekNextStartedActivity())
    }
}

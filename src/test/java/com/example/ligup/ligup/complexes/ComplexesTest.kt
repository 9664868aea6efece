/*
 * Drives the complex finder, the complex list and the rent flow end to end under Robolectric
 * against the backend from BackendTest, checking both what the screens show and what the backend
 * logged or stored. The helpers build on each other: search ends on the list, openRent goes on to
 * the rent screen, and rentUntilUserCheck goes on to the user-check step, so each test starts from
 * the deepest one it needs. The shared staticVariables values and the Constants permission flags
 * live for the whole process. clearState therefore resets the first before each test, and
 * restoreFlags puts the second back after it.
 */
package com.example.ligup.ligup.complexes

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.createUser.GeneralCreateUserActivity
import com.example.ligup.ligup.ui.components.payment.GeneralPaymentActivity
import com.example.ligup.ligup.ui.modules.complexes.FragmentComplexFinder
import com.example.ligup.ligup.ui.modules.complexes.complexes.ComplexComplexesActivity
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.ComplexRentActivity
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.util.Constants
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLDecoder
import java.time.LocalDate

class ComplexesTest : BackendTest() {

    /**
     * Uses reflection to collect each primitive boolean field of Constants whose name ends in
     * "Permissions", made accessible once so search can switch them on and off.
     */
    private val flags = Constants::class.java.declaredFields.filter { it.name.endsWith("Permissions") && it.type == Boolean::class.javaPrimitiveType }
        .onEach { it.isAccessible = true }
    /**
     * JUnit builds a new instance for each test method, so this snapshot is taken before that test
     * changes any flag, and restoreFlags writes exactly these values back.
     */
    private val saved = flags.associateWith { it.getBoolean(Constants) }
    private val tomorrow = LocalDate.now().plusDays(1)
    /**
     * Zero-padded day/month/year. For example, 5 March 2025 gives "05/03/2025", the form compared
     * with the shared date and expected in the search query.
     */
    private val tomorrowText = "%02d/%02d/%d".format(tomorrow.dayOfMonth, tomorrow.monthValue, tomorrow.year)

    @Before
    fun clearState() {
        // These shared values outlive a test. A renter or date left from an earlier test would
        // change which rent steps appear and what the finder sends.
        tagId = ""; date = ""; time = ""; userMemory = null; userLogin = null; complexMemory = null; extraReserveData = ""
        // Empties the reservation collection from the front, so the refusal check at the end of
        // the paying test counts only that test's booking.
        backend.collection("complex_reservations").let { while (it.size() > 0) it.remove(0) }
    }

    @After
    fun restoreFlags() = saved.forEach { (field, value) -> field.setBoolean(Constants, value) }

    /**
     * Message of the latest dialog when it is an android.app.AlertDialog, otherwise null. Tests
     * compare it with resource strings or with messages the backend returned.
     */
    private fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).message?.toString() }
    /**
     * Polls until a start has been recorded, then takes it off the queue and checks its target
     * class. Because the start is consumed, a later call sees the following start, not this one.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return intent
    }
    /**
     * Measures and lays out the list in a 1000 by 5000 box so view holders exist without a real
     * window. findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 5000) }
    private fun RecyclerView.row(position: Int) = laidOut().findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Text of the view with the given id in every row. A row without that view gives the string
     * "null", because toString is called on a null text.
     */
    private fun RecyclerView.texts(id: Int) = (0 until (adapter?.itemCount ?: 0)).map { row(it).findViewById<TextView>(id)?.text.toString() }

    /** The finder as the home shows it, with tomorrow at 9 AM picked in its dialogs. */
    private fun search(): ComplexComplexesActivity {
        // Turns on only complexPermissions, so the home built with menuType 2 holds the
        // FragmentComplexFinder that the next line looks up.
        flags.forEach { it.setBoolean(Constants, it.name == "complexPermissions") }
        val home = Robolectric.buildActivity(GeneralHomeActivity::class.java, Intent().putExtra("menuType", 2)).setup().get()
        val finder = home.supportFragmentManager.fragments.filterIsInstance<FragmentComplexFinder>().first().binding
        // The spinner is filled asynchronously from the backend, so the test waits for its three
        // entries before reading the default selection.
        waitFor { finder.tagsSpinner.adapter?.count == 3 }
        assertEquals("Football", finder.tagsSpinner.selectedItem)
        // DatePickerDialog months are zero-based, hence monthValue - 1 in the update below.
        finder.dateTextView.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's callback writes the shared date asynchronously, and the search must not
        // start before it lands.
        waitFor { date == tomorrowText }
        finder.timeTextView.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { time == "09:00" }
        finder.findButton.performClick()
        // Robolectric only records started intents, so the recorded one is replayed into a new
        // activity built through setup.
        return Robolectric.buildActivity(ComplexComplexesActivity::class.java, next(home, ComplexComplexesActivity::class.java)).setup().get()
    }

    /** The rent of the list's first complex, opened from the list. */
    private fun openRent(): ActivityController<ComplexRentActivity> {
        // Runs the full search first so the list receives the same shared date, time and tag that
        // a user's search would set.
        val list = search().findViewById<RecyclerView>(R.id.listView)
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        list.row(0).performClick()
        // The list's context is the list activity, so next reads the start recorded on it.
        return Robolectric.buildActivity(ComplexRentActivity::class.java, next(list.context as Activity, ComplexRentActivity::class.java)).setup()
    }

    /** From the list to the user check: first complex, 1 hour, first free time, the named court. */
    private fun rentUntilUserCheck(court: String): Pair<ActivityController<ComplexRentActivity>, View> {
        val controller = openRent()
        val rent = controller.get()
        val tags = rent.findViewById<RecyclerView>(R.id.gridView)
        waitFor { tags.adapter?.itemCount ?: 0 > 0 }
        // With the default one-hour duration and a 9 AM search, the first offered slot must be
        // 09:00 - 10:00.
        assertEquals("09:00 - 10:00", tags.texts(R.id.optionTextView)[0])
        tags.row(0).performClick()
        rent.findViewById<Button>(R.id.continueButton).performClick()
        // The rent pager's fragments are read by index: 1 is the court step, 2 the user check and
        // 3 the resume step.
        val page = rent.supportFragmentManager.fragments[1].requireView()
        val courts = page.findViewById<RecyclerView>(R.id.gridView)
        waitFor { courts.adapter?.itemCount ?: 0 > 0 }
        // Picks the court by its shown name. If the name is absent, indexOf gives -1 and row fails
        // with a null view holder.
        courts.row(courts.texts(R.id.nameTextView).indexOf(court)).performClick()
        val prices = page.findViewById<RecyclerView>(R.id.listView)
        waitFor { prices.adapter?.itemCount ?: 0 > 0 }
        page.findViewById<Button>(R.id.continueButton).performClick()
        return controller to rent.supportFragmentManager.fragments[2].requireView()
    }

    /**
     * Only fills in and submits the form. The outcome is asynchronous: an alert, or a started
     * activity that callers wait for.
     */
    private fun checkUser(page: View, rut: String, birthdate: String) {
        page.findViewById<EditText>(R.id.rutTextView).setText(rut)
        page.findViewById<EditText>(R.id.birthDateTextView).setText(birthdate)
        page.findViewById<Button>(R.id.continueButton).performClick()
    }

    @Test
    fun finderSearchListsComplexesWithFreeTimesAndPages() {
        val list = search().findViewById<RecyclerView>(R.id.listView)
        waitFor { list.texts(R.id.titleTextView) == listOf("Estadio Norte", "Club Sur", "Parque Oriente", "Centro Poniente") }
        assertEquals("09:00", list.row(0).findViewById<Button>(R.id.firstTimeButton).text.toString())
        // Decodes the logged requests so the slashes in the date can be compared literally.
        val sent = backend.log.map { URLDecoder.decode(it, "UTF-8") }
        assertTrue(sent.any { it.startsWith("GET /rest/complexes?page=1&tag_id=1&date=$tomorrowText&start_time=09:00") })
        // A second page request shows that the list paged past the first response.
        assertTrue(sent.any { it.startsWith("GET /rest/complexes?page=2") })
    }

    @Test
    fun rentWithAKnownUserPaysOnlineAndTheSameSlotIsThenRefused() {
        val (controller, check) = rentUntilUserCheck("Football court 1")
        val rent = controller.get()
        // The check step shows the price with a dot as thousands separator, while the stored value
        // below is the plain 20000.
        assertEquals("20.000", check.findViewById<TextView>(R.id.priceTextView).text.toString())
        checkUser(check, "11.111.111-1", "30/09/1990")
        val formIntent = next(rent, GeneralCreateUserActivity::class.java)
        assertEquals("complexUserEdit", formIntent.getStringExtra("requestType"))
        val form = Robolectric.buildActivity(GeneralCreateUserActivity::class.java, formIntent).setup().get()
        val fields = form.findViewById<RecyclerView>(R.id.listView)
        val phone = (0 until fields.adapter!!.itemCount).first { fields.row(it).findViewById<EditText>(R.id.descriptionEditText) != null }
        fields.row(phone).findViewById<EditText>(R.id.descriptionEditText).setText("+56 9 5555 0000")
        fields.row(fields.adapter!!.itemCount - 1).findViewById<Button>(R.id.continueButton).performClick()
        waitFor { form.isFinishing }
        assertEquals("2", userMemory?.id)

        // A background and foreground round trip makes the rent screen pick up the userMemory set
        // by the form and move to the resume step at index 3.
        controller.pause().stop().restart().start().resume()
        val resume = rent.supportFragmentManager.fragments[3].requireView()
        assertEquals("$20.000", resume.findViewById<TextView>(R.id.price2TextView).text.toString())
        resume.findViewById<Button>(R.id.continueButton).performClick()
        // Continuing before a payment method is chosen is refused with the resource message and
        // starts nothing.
        assertEquals(rent.getString(R.string.complex_select_payment_method_error_string), alert())
        resume.findViewById<View>(R.id.paymentMethodButton).performClick()
        resume.findViewById<Button>(R.id.continueButton).performClick()
        val payment = next(rent, GeneralPaymentActivity::class.java)
        val stored = backend.find("complex_reservations", "lease_entity_id", "1")
        assertEquals(listOf("09:00", "10:00", "20000", "2", "+56 9 5555 0000"), listOf("start_time", "end_time", "price", "renter_entity_id", "phone").map { stored[it].asString })
        // The payment screen's url extra equals the code of the order the backend created for this
        // reservation.
        assertEquals(payment.getStringExtra("url"), backend.find("payment_orders", "entity_id", stored["id"].asString)["code"].asString)
        val web = Robolectric.buildActivity(GeneralPaymentActivity::class.java, payment).setup().get().findViewById<WebView>(R.id.webView)
        assertTrue(URL(shadowOf(web).lastLoadedUrl).readText().contains("Order ${payment.getStringExtra("url")}: \$20000"))

        // Submitting the same slot again must be refused by the backend, leaving exactly one
        // reservation.
        resume.findViewById<Button>(R.id.continueButton).performClick()
        waitFor { alert()?.contains("This time is already booked.") == true }
        assertEquals(1, backend.list("complex_reservations").size)
    }

    @Test
    fun aNewDurationAsksForATimeAgainAndAReturnWithARenterStaysOnTheStep() {
        val controller = openRent()
        val rent = controller.get()
        val tags = rent.findViewById<RecyclerView>(R.id.gridView)
        waitFor { tags.adapter?.itemCount ?: 0 > 0 }
        tags.row(0).performClick()
        rent.findViewById<Spinner>(R.id.timeRangeSpinner).setSelection(1)
        // Changing the duration to the second entry reloads the slots with time_range=90 and
        // clears the earlier pick, so continuing is refused.
        waitFor { backend.log.any { "time_range=90" in it } }
        rent.findViewById<Button>(R.id.continueButton).performClick()
        assertEquals(rent.getString(R.string.complex_no_data_selected_error_string), alert())
        // A renter checked earlier in this run, then the app goes to the background and back.
        userMemory = Gson().fromJson(backend.find("users", "id", "2"), UserEntry::class.java).toEntityMemory()
        controller.pause().stop().restart().start().resume()
        // Even with a renter in memory, the round trip keeps the pager on the first step, because
        // no time is selected.
        assertEquals(0, rent.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // Turning the device rebuilds the steps.
        assertEquals(4, controller.recreate().get().findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
    }

    @Test
    fun userCheckShowsTheServerMessageAndAFreeCourtIsBookedWithoutPayment() {
        val (controller, check) = rentUntilUserCheck("Football court 2")
        val rent = controller.get()
        // This identity number is rejected with a local resource message before any request is
        // made.
        checkUser(check, "11111111-2", "30/09/1990")
        assertEquals(rent.getString(R.string.find_user_invalid_identity_id_error_string), alert())
        checkUser(check, "11111111-1", "01/01/1990")
        // With a valid number but the wrong birth date, the backend's message is shown and no
        // screen is started.
        waitFor { alert() == "The birth date does not match the one registered for this identity number." }
        assertEquals(null, shadowOf(rent).peekNextStartedActivity())

        checkUser(check, "11111111-1", "30/09/1990")
        next(rent, GeneralCreateUserActivity::class.java)
        // Copies the verified user into userMemory, as a finished form would, so the resume step
        // appears after the round trip.
        userMemory = userVerification?.user
        controller.pause().stop().restart().start().resume()
        val resume = rent.supportFragmentManager.fragments[3].requireView()
        // Court 2 leads to the free variant of the resume step.
        assertEquals(rent.getString(R.string.complex_payment_method_free_title_string), resume.findViewById<TextView>(R.id.titleTextView).text.toString())
        resume.findViewById<View>(R.id.paymentMethodButton).performClick()
        resume.findViewById<Button>(R.id.continueButton).performClick()
        waitFor { alert() == rent.getString(R.string.complex_reserve_creation_success_string) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the success dialog returns to the home with menuType 2.
        assertEquals(2, next(rent, GeneralHomeActivity::class.java).getIntExtra("menuType", 0))
        assertEquals("0", backend.find("complex_reservations", "lease_entity_id", "2")["price"].asString)
        // A free booking is stored with price 0 and creates no payment order with a zero amount.
        assertTrue(backend.list("payment_orders").none { it.asJsonObject["amount"].asString == "0" })
    }
}

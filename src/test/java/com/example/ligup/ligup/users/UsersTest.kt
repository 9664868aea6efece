/*
 * Robolectric tests cover sign-in, terms acceptance, password recovery, multi-client login,
 * finding and verifying users, profile and participant editing, ticket registration with activity
 * questions and uploads, and the customers tab. They run against BackendTest's backend, whose
 * collections are read with find and list to check what the app sent. Robolectric only records the
 * activities a screen starts, so a test reads each started intent and builds the next screen from
 * it itself, often after waitFor has polled until the intent appears. Static app state shared
 * between screens (userLogin, activityRegistrationMemory, participantPermissions) is cleared
 * before each test, together with recorded dialogs. Tests that change shared data or Constants
 * undo the change in a finally block.
 */
package com.example.ligup.ligup.users

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.domain.repositories.GeneralRepository
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.createUser.GeneralCreateUserActivity
import com.example.ligup.ligup.ui.components.findUser.find.GeneralFindUserActivity
import com.example.ligup.ligup.ui.components.lateralMenu.GeneralControlLateralMenuFragment
import com.example.ligup.ligup.ui.components.findUser.find.multipleUsersFound.GeneralMultipleUsersFoundActivity
import com.example.ligup.ligup.ui.components.findUser.verify.GeneralVerifyUserActivity
import com.example.ligup.ligup.ui.components.login.GeneralLoginActivity
import com.example.ligup.ligup.ui.components.login.GeneralRecoverPasswordActivity
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientCustomersActivity
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientLoginPasswordActivity
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientLoginUsernameActivity
import com.example.ligup.ligup.ui.components.login.termsOfConditions.GeneralTermOfConditionsActivity
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserDetailActivity
import com.example.ligup.ligup.ui.modules.activities.actions.ActivityPaymentResumeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.ActivityDetailActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.FragmentActivityRegistrations
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.information.FragmentActivityInformationDetail
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants
import com.developer.filepicker.view.FilePickerDialog
import com.example.ligup.ligup.data.entities.ActivityEntry
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.modules.customers.FragmentGeneralCustomers
import com.example.ligup.ligup.ui.util.staticVariables.customersMemory
import com.example.ligup.ligup.ui.util.staticVariables.participantPermissions
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UsersTest : BackendTest() {

    @Before
    fun signedOut() {
        userLogin = null
        activityRegistrationMemory = null
        participantPermissions = null
        ShadowDialog.reset()
    }

    /**
     * Reads the backend's user record with that username and converts it through UserEntry into
     * the app's signed-in user object.
     */
    private fun user(name: String) = Gson().fromJson(backend.find("users", "username", name), UserEntry::class.java).toEntityMemory()
    /**
     * Returns the latest AlertDialog's message even after it is dismissed, so a check right after
     * a tap sees a locally raised alert.
     */
    private fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<android.view.View>(id).performClick()
    /**
     * peek leaves the intent queued, so repeated next() calls return the same intent until
     * something removes it.
     */
    private fun Activity.next() = shadowOf(this).peekNextStartedActivity()
    /** Starts the next screen of that class that the app has started, passing over the others (camera, ...). */
    private fun <T : Activity> open(cls: Class<T>): T {
        // Filled inside the poll, because reading the queue removes intents.
        var intent: Intent? = null
        // generateSequence drains queued intents until null and stops at the first one of the
        // wanted class; non-matching intents read before it are dropped.
        waitFor { intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; intent != null }
        return start(cls, intent)
    }
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent?.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()
    /**
     * Opens activity 1's detail as admin or not, and returns the controller so tests can drive its
     * lifecycle.
     */
    private fun activityDetail(isAdmin: Boolean) = Robolectric.buildActivity(ActivityDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity::class.java).putExtra("idActivity", "1").putExtra("isAdmin", isAdmin)).setup()

    /** Takes a photo with the camera offered by the dialog just opened, and waits until its upload has reported. */
    private fun camera(form: Activity) {
        // Fills Constants.awss3credentia1 and awss3credentia2 before the upload runs.
        Constants.awss3credentia1 = "key"; Constants.awss3credentia2 = "secret"
        // Granting the permission up front lets choosing the camera go straight to the capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Item 0 of the choice dialog started the camera for a result; this reads that request.
        val shot = shadowOf(form).nextStartedActivityForResult
        // Answers with RESULT_OK and a 40x30 bitmap under the "data" extra, as a camera thumbnail
        // would arrive.
        shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        // Uploads run one after another on AsyncTask's serial executor: this one reports after them.
        var done = false
        // done is set on the main thread, so it turns true only after the executor reaches this
        // task and the main looper runs the post.
        AsyncTask.SERIAL_EXECUTOR.execute { Handler(Looper.getMainLooper()).post { done = true } }
        waitFor { done }
    }

    @Test
    fun signInChecksFieldsShowsServerMessageAndStoresUser() {
        val login = start(GeneralLoginActivity::class.java)
        // Both fields are empty, so the form is refused locally before any request.
        login.tap(R.id.loginButton)
        assertEquals(login.getString(R.string.login_empty_password_error_string), alert())
        login.type(R.id.usernameEditText, "admin"); login.type(R.id.passwordEditText, "wrong")
        login.tap(R.id.loginButton)
        // A wrong password shows the server's own message, and no user is stored.
        waitFor { alert() == "Wrong username or password" }
        assertNull(userLogin)
        login.type(R.id.passwordEditText, "secret")
        login.tap(R.id.loginButton)
        waitFor { login.next() != null }
        // A successful sign-in goes to the terms screen next.
        assertEquals(GeneralTermOfConditionsActivity::class.java.name, login.next()!!.component!!.className)
        assertEquals("token-admin", userLogin?.api_token)
        // The token is stored both in the static userLogin and in the GeneralRepository resolved
        // from Koin.
        assertEquals("token-admin", GlobalContext.get().get<GeneralRepository>().getUserLogged()?.api_token)
    }

    @Test
    fun termsRefuseUntickedBoxAndStoreAcceptance() {
        userLogin = user("user")
        val terms = start(GeneralTermOfConditionsActivity::class.java)
        // Waits until the terms text has loaded from the backend.
        waitFor { terms.findViewById<TextView>(R.id.titleTextView).text.toString() == "Terms of service" }
        terms.tap(R.id.acceptButton)
        // Accepting without the box ticked is refused with an alert.
        assertEquals(terms.getString(R.string.general_terms_of_conditions_accept_string), alert())
        terms.tap(R.id.acceptCheckBox); terms.tap(R.id.acceptButton)
        waitFor { terms.next() != null }
        assertEquals(GeneralHomeActivity::class.java.name, terms.next()!!.component!!.className)
        // Acceptance is recorded for user id 2, the "user" record.
        assertTrue(backend.list("terms_accepted").any { it.asJsonObject["user_id"].asString == "2" })
    }

    @Test
    fun recoverPasswordIsRecorded() {
        val recover = start(GeneralRecoverPasswordActivity::class.java)
        recover.tap(R.id.recoverButton)
        // An empty username is refused before any request.
        assertEquals(recover.getString(R.string.login_empty_username_error_string), alert())
        recover.type(R.id.usernameEditText, "user"); recover.tap(R.id.recoverButton)
        waitFor { alert() == recover.getString(R.string.login_email_sent_string) }
        // The recovery request is stored against the user's id.
        assertTrue(backend.list("password_recoveries").any { it.asJsonObject["user_id"].asString == "2" })
    }

    @Test
    fun multiClientListsSeveralCustomersAndGoesStraightForOne() {
        val single = start(GeneralMultiClientLoginUsernameActivity::class.java)
        // A username with a single customer skips the customer list.
        single.type(R.id.usernameTextEdit, "admin"); single.tap(R.id.continueButton)
        waitFor { single.next() != null }
        // Takes the intent off the queue, unlike next(), which only peeks.
        val password = shadowOf(single).nextStartedActivity
        assertEquals(GeneralMultiClientLoginPasswordActivity::class.java.name, password.component!!.className)
        // The password screen receives the backend URL as mainURL.
        assertEquals(backend.url(), password.getStringExtra("mainURL"))
        val pw = start(GeneralMultiClientLoginPasswordActivity::class.java, password)
        pw.type(R.id.passwordEditText, "secret"); pw.tap(R.id.loginButton)
        waitFor { pw.next() != null }
        assertEquals(GeneralTermOfConditionsActivity::class.java.name, shadowOf(pw).nextStartedActivity.component!!.className)
        assertEquals("token-admin", userLogin?.api_token)
        val several = start(GeneralMultiClientLoginUsernameActivity::class.java)
        // The "multi" username belongs to several customers, so the customer list opens instead.
        several.type(R.id.usernameTextEdit, "multi"); several.tap(R.id.continueButton)
        waitFor { several.next() != null }
        val customers = start(GeneralMultiClientCustomersActivity::class.java, several.next())
        val list = customers.findViewById<RecyclerView>(R.id.listView)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Both customers appear in the list.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun findUserByRutOpensDetailAndUnknownRutShowsError() {
        userLogin = user("admin")
        val find = start(GeneralFindUserActivity::class.java)
        // Nine digits typed with no dash find the record stored with a dash before the last digit,
        // as the next assertion compares.
        find.type(R.id.rutTextView, "111111111"); find.tap(R.id.findButton)
        waitFor { find.next() != null }
        assertEquals(GeneralUserDetailActivity::class.java.name, find.next()!!.component!!.className)
        // The found user is handed to the detail screen through activityRegistrationMemory.
        assertEquals(backend.find("users", "rut", "11111111-1")["fullname"].asString, activityRegistrationMemory?.user?.fullname)
        find.type(R.id.rutTextView, "99999999-9"); find.tap(R.id.findButton)
        // An unknown RUT ends in the generic server error alert.
        waitFor { alert() == find.getString(R.string.error_messages_server_error_string) }
    }

    @Test
    fun findUserByNameOpensTheList() {
        userLogin = user("admin")
        val find = start(GeneralFindUserActivity::class.java)
        find.tap(R.id.changeFinderButton)
        // Once switched, the button offers going back to identity-number search, so the field now
        // searches by name.
        waitFor { find.findViewById<Button>(R.id.changeFinderButton).text.toString() == find.getString(R.string.find_user_by_identity_number_string) }
        find.type(R.id.rutTextView, "perez"); find.tap(R.id.findButton)
        waitFor { find.next() != null }
        // A name search opens the list of matching users.
        assertEquals(GeneralMultipleUsersFoundActivity::class.java.name, find.next()!!.component!!.className)
    }

    @Test
    fun profileEditIsSentAndStored() {
        userLogin = user("user")
        // The home is started directly, with the user already signed in.
        val home = start(GeneralHomeActivity::class.java, Intent().putExtra("menuType", 2).putExtra("isUnauthorized", false))
        home.tap(R.id.menuButton); shadowOf(Looper.getMainLooper()).idle()
        // The user entry lives inside the lateral menu's dialog.
        home.supportFragmentManager.fragments.filterIsInstance<GeneralControlLateralMenuFragment>().single().dialog!!.findViewById<View>(R.id.userButton).performClick()
        // open passes over any other screens started in between.
        val detail = open(GeneralUserDetailActivity::class.java)
        assertEquals("Pedro Perez Diaz", detail.findViewById<TextView>(R.id.nameTextView).text.toString())
        detail.tap(R.id.editButton)
        // Edit starts the create-user form on the current user.
        val form = start(GeneralCreateUserActivity::class.java, detail.next())
        val list = form.findViewById<RecyclerView>(R.id.listView)
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Row 1 holds the first name; the surnames are left as they were.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.descriptionEditText).setText("Pablo")
        // The last row has no view holder until the list is scrolled to it and laid out again.
        list.scrollToPosition(list.adapter!!.itemCount - 1); list.layout(0, 0, 1000, 5000)
        // The last row's continue button sends the form.
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<Button>(R.id.continueButton).performClick()
        waitFor { alert() == form.getString(R.string.create_user_edit_success_string) }
        val stored = backend.find("users", "id", "2")
        // The full name is rebuilt from the new first name and the kept surnames.
        assertEquals("Pablo Perez Diaz", stored["fullname"].asString)
        assertEquals("11111111-1", stored["rut"].asString)
        assertEquals("M", stored["gender"].asString)
        // The request sent gender as a one-item array, while the stored record holds the plain
        // value.
        assertEquals("[\"M\"]", backend.list("profile_edits").last().asJsonObject["body"].asJsonObject["gender"].toString())
    }

    @Test
    fun verifyChecksInputAndOpensTheFormWithTheVerifiedUser() {
        // The verify screen reads the activity from activityMemory, so it is set from activity 1
        // first.
        activityMemory = Gson().fromJson(backend.find("activities", "id", "1"), ActivityEntry::class.java).toEntityMemory()
        val verify = start(GeneralVerifyUserActivity::class.java)
        verify.type(R.id.rutTextView, "12345678-0"); verify.tap(R.id.findButton)
        // The alert is already present right after the tap, so this RUT is rejected locally.
        assertEquals(verify.getString(R.string.find_user_invalid_identity_id_error_string), alert())
        // The country list has loaded from the backend once it holds three entries.
        waitFor { verify.findViewById<Spinner>(R.id.countrySpinner).adapter?.count == 3 }
        assertEquals("Passport", verify.findViewById<Spinner>(R.id.typeSpinner).adapter.getItem(1))
        verify.tap(R.id.foreignButton); verify.tap(R.id.findForeignButton)
        // A foreign search without a document type is refused locally.
        assertEquals(verify.getString(R.string.find_user_select_document_type_string), alert())
        verify.tap(R.id.nationalButton); verify.type(R.id.rutTextView, "111111111"); verify.tap(R.id.findButton)
        waitFor { verify.next() != null }
        // The form is opened for creating a ticket participant.
        assertEquals("ticketParticipantCreate", verify.next()!!.getStringExtra("requestType"))
        val form = start(GeneralCreateUserActivity::class.java, verify.next())
        val list = form.findViewById<RecyclerView>(R.id.listView)
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val personal = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The form comes prefilled with the verified user: the RUT in its dashed form and the name
        // from the backend record.
        assertEquals("11111111-1", personal.findViewById<TextView>(R.id.rutTextView).text.toString())
        assertEquals(backend.find("users", "rut", "11111111-1")["name"].asString, personal.findViewById<TextView>(R.id.nameTextView).text.toString())
    }

    @Test
    fun aForeignSearchAfterANationalOneSendsTheTypeAndCountryChosen() {
        activityMemory = Gson().fromJson(backend.find("activities", "id", "1"), ActivityEntry::class.java).toEntityMemory()
        val verify = start(GeneralVerifyUserActivity::class.java)
        waitFor { verify.findViewById<Spinner>(R.id.countrySpinner).adapter?.count == 3 }
        verify.tap(R.id.foreignButton)
        // Type position 1 and country position 2 are chosen before switching back to a national
        // search.
        verify.findViewById<Spinner>(R.id.typeSpinner).setSelection(1)
        verify.findViewById<Spinner>(R.id.countrySpinner).setSelection(2)
        // A national search in between must not reset the foreign choices.
        verify.tap(R.id.nationalButton); verify.type(R.id.rutTextView, "111111111"); verify.tap(R.id.findButton)
        waitFor { verify.next() != null }
        verify.tap(R.id.foreignButton); verify.type(R.id.foreignIdentityTextView, "P123"); verify.tap(R.id.findForeignButton)
        // The later foreign search still sends the earlier choices: document type id 2, country id
        // 3 and an empty birthdate.
        waitFor { backend.log.any { "verify?rut=P123&birthdate=&country_id=3&identity_document_type_id=2" in it } }
    }

    /** From activity 1's detail: its first ticket, Register, a RUT; the registration form that opens. */
    private fun registrationForm(rut: String): GeneralCreateUserActivity {
        val detail = activityDetail(false).get()
        // The detail's tabs appear only after the activity has loaded.
        waitFor { detail.fragmentList.isNotEmpty() }
        val info = detail.fragmentList.filterIsInstance<FragmentActivityInformationDetail>().single().binding
        // Selects the first ticket before registering.
        info.activityInformationTicketContainerView.getChildAt(0).findViewById<View>(R.id.ticketButton).performClick()
        info.registerButton.performClick()
        val verify = open(GeneralVerifyUserActivity::class.java)
        waitFor { verify.findViewById<Spinner>(R.id.countrySpinner).adapter?.count == 3 }
        // The verified RUT leads on to the registration form.
        verify.type(R.id.rutTextView, rut); verify.tap(R.id.findButton)
        return open(GeneralCreateUserActivity::class.java)
    }
    /**
     * Lays the list out 8000 high so the row at position i has a view holder.
     */
    private fun RecyclerView.row(i: Int) = run { measure(0, 0); layout(0, 0, 1000, 8000); findViewHolderForAdapterPosition(i)!!.itemView }
    /**
     * An option counts as marked when its radio image was created from the check drawable.
     */
    private fun RecyclerView.marked(i: Int, option: Int) = shadowOf(row(i).findViewById<ViewGroup>(R.id.optionsLineaLayout).getChildAt(option)
        .findViewById<android.widget.ImageView>(R.id.radioButton).drawable).createdFromResId == R.drawable.icon_activity_session_attendance_check

    @Test
    fun ticketRegistrationAsksTheActivityQuestionsUploadsAndKeepsTheAnswers() {
        val form = registrationForm("444444444")
        val list = form.findViewById<RecyclerView>(R.id.listView)
        fun row(i: Int) = list.run { measure(0, 0); layout(0, 0, 1000, 8000); findViewHolderForAdapterPosition(i)!!.itemView }
        fun title(i: Int) = row(i).findViewById<TextView>(R.id.questionTextView).text.toString()
        // The activity's own questions follow the personal rows, starting at position 6.
        assertEquals(listOf("Emergency phone", "Swimming level", "Medical certificate"), (6..8).map(::title))
        // Rows 1 to 4 receive the personal text fields in order.
        listOf("Luis", "Mora", "Vega", "luis@example.com").forEachIndexed { i, text -> row(i + 1).findViewById<EditText>(R.id.descriptionEditText).append(text) }
        row(5).findViewById<ViewGroup>(R.id.optionsLineaLayout).getChildAt(0).performClick()
        row(6).findViewById<EditText>(R.id.descriptionEditText).setText("+56 9 4444 4444")
        // Option 1 of this question adds a follow-up row right after it, which pushes the later
        // rows down by one.
        row(7).findViewById<ViewGroup>(R.id.optionsLineaLayout).getChildAt(1).performClick()
        assertEquals("Previous club", title(8))
        row(8).findViewById<EditText>(R.id.descriptionEditText).setText("Club Sur")
        // Row 0's photo upload is the participant photo.
        row(0).findViewById<View>(R.id.photoImageView).performClick(); camera(form)
        row(9).findViewById<View>(R.id.linkButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        assertTrue(ShadowDialog.getLatestDialog() is FilePickerDialog)
        // The second tap uses the camera instead, so the certificate gets an uploaded image.
        row(9).findViewById<View>(R.id.linkButton).performClick(); camera(form)
        // The last two upload keys are the participant photo and then the certificate.
        val keys = backend.list("content_s3_objects").map { it.asJsonObject["key"].asString }.takeLast(2)
        // Participant photos go under the client's participant folder, named with a number and an
        // image index.
        assertTrue(keys[0].matches(Regex("${Constants.client}/participant/\\d+_Image-\\d+\\.jpg")))
        assertTrue(keys[1].matches(Regex("${Constants.client}/files/\\d+_Image-\\d+\\.jpg")))
        // The continue button sends the form on to the payment summary.
        row(10).findViewById<Button>(R.id.continueButton).performClick()
        open(ActivityPaymentResumeActivity::class.java).tap(R.id.continueButton)
        // The user is created only once the summary has been confirmed.
        waitFor { backend.find("users", "rut", "44444444-4") != null }
        assertEquals("Luis Mora Vega luis@example.com", backend.find("users", "rut", "44444444-4").run { "${this["fullname"].asString} ${this["email"].asString}" })
        val userId = backend.find("users", "rut", "44444444-4")["id"].asString
        val answers = backend.list("activity_registrations").single { it.asJsonObject["user_id"].asString == userId }.asJsonObject["answers"].asJsonObject
        // Choice answers are stored as arrays of option ids, and the certificate answer is its
        // upload key.
        assertEquals("{\"emergency_phone\":\"+56 9 4444 4444\",\"swimming_level\":[\"22\"],\"previous_club\":\"Club Sur\",\"medical_certificate\":\"${keys[1]}\"}", answers.toString())
    }

    @Test
    fun aQuestionOfAnUnknownTypeLeavesTheFormAndItsSaveRow() {
        // Adds a question whose type the form has no row for.
        val question = backend.insert("activity_registration_questions", JsonObject().apply {
            addProperty("activity_id", "1"); addProperty("name", "Team photo"); addProperty("code", "team_photo"); addProperty("type", "photo"); addProperty("required", "0")
        })
        try {
            val list = registrationForm("555555555").findViewById<RecyclerView>(R.id.listView)
            // The form still ends with its continue row.
            assertNotNull(list.row(list.adapter!!.itemCount - 1).findViewById<Button>(R.id.continueButton))
        } finally { backend.collection("activity_registration_questions").remove(question) }
    }

    @Test
    fun tappingAnOptionTwiceShowsItsFollowUpOnce() {
        val list = registrationForm("555555555").findViewById<RecyclerView>(R.id.listView)
        // Tapping the same option twice must not insert its follow-up twice.
        repeat(2) { list.row(7).findViewById<ViewGroup>(R.id.optionsLineaLayout).getChildAt(1).performClick() }
        // Exactly one follow-up row sits between the question and the next one.
        assertEquals(listOf("Swimming level", "Previous club", "Medical certificate"), (7..9).map { list.row(it).findViewById<TextView>(R.id.questionTextView).text.toString() })
    }

    @Test
    fun aChosenOptionStaysMarkedAfterAScroll() {
        val list = registrationForm("555555555").findViewById<RecyclerView>(R.id.listView)
        list.row(5).findViewById<ViewGroup>(R.id.optionsLineaLayout).getChildAt(0).performClick()
        // A 300-high list forces rows off screen, so scrolling recycles and rebinds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300); list.scrollBy(0, 20000); list.scrollBy(0, -20000)
        // The choice is kept in the data, not only in the recycled view.
        assertTrue(list.marked(5, 0))
    }

    @Test
    fun customersTabPagesAndChoosingOneReloadsTheHomeForIt() {
        // Every boolean field of Constants whose name ends in Permissions, made writable through
        // reflection.
        val flags = Constants::class.java.declaredFields.filter { it.name.endsWith("Permissions") && it.type == Boolean::class.javaPrimitiveType }.onEach { it.isAccessible = true }
        // The current values are saved so the finally block can restore them.
        val saved = flags.associateWith { it.getBoolean(Constants) }
        try {
            // Only customerPermissions is turned on, so the home shows just the customers tab.
            flags.forEach { it.setBoolean(Constants, it.name == "customerPermissions") }
            val home = start(GeneralHomeActivity::class.java, Intent().putExtra("menuType", 2).putExtra("isUnauthorized", false))
            val list = home.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralCustomers>().single().requireView().findViewById<RecyclerView>(R.id.listView)
            fun name(i: Int) = list.run { measure(0, 0); layout(0, 0, 1000, 20000); findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.nameTextView)?.text?.toString() }
            // The first page holds 11 customers.
            waitFor { list.adapter?.itemCount == 11 }
            // Binding the last row makes the list fetch the next page.
            name(10)
            // The next page adds one more customer, making 12.
            waitFor { list.adapter?.itemCount == 12 }
            assertEquals("CLUB ISLA", name(11))
            // Turning the device rebuilds the home with its customers tab.
            val rebuilt = Robolectric.buildActivity(GeneralHomeActivity::class.java, home.intent).setup().recreate().get()
            assertEquals(1, rebuilt.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralCustomers>().size)
            // Choosing a customer restarts the home for it rather than opening a detail.
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val next = home.next()!!
            // The restart is marked as not the initial start, with the usual menu type.
            assertEquals(false, next.getBooleanExtra("isInitial", true))
            assertEquals(2, next.getIntExtra("menuType", 0))
            assertEquals("sur", customersMemory?.subdomain)
            // The endpoint switches to the chosen customer's mainUrl.
            assertEquals(customersMemory?.mainUrl, Constants.endpoint)
        } finally { saved.forEach { (f, v) -> f.setBoolean(Constants, v) } }
    }

    @Test
    fun participantEditFromTheRegistrationsKeepsTheGenderAndShowsTheNewName() {
        userLogin = user("admin")
        val detailController = activityDetail(true)
        val detail = detailController.get()
        waitFor { detail.fragmentList.isNotEmpty() }
        val registrations = detail.fragmentList.filterIsInstance<FragmentActivityRegistrations>().single()
        // The registrations tab must be current for its list to show.
        detail.binding.tabHost.currentTab = detail.fragmentList.indexOf(registrations)
        // Waits until the view exists and at least two registrations are listed.
        waitFor { registrations.view != null && registrations.binding.listView.adapter!!.itemCount >= 2 }
        fun shownName() = registrations.binding.listView.row(1).findViewById<TextView>(R.id.participantNameTextView).text.toString()
        assertEquals("Marta Perez Lagos", shownName())
        registrations.binding.listView.row(1).performClick()
        // Builds the participant detail from the intent that tapping the row started.
        val userController = Robolectric.buildActivity(GeneralUserDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        userController.get().tap(R.id.editButton)
        val form = open(GeneralCreateUserActivity::class.java)
        val list = form.findViewById<RecyclerView>(R.id.listView)
        // Ten rows: the personal rows, the activity questions with their shown follow-up, and the
        // save row.
        waitFor { list.adapter!!.itemCount == 10 }
        assertEquals(listOf("Swimming level", "Previous club"), (6..7).map { list.row(it).findViewById<TextView>(R.id.questionTextView).text.toString() })
        // The earlier answers are loaded back into the form.
        assertEquals("Club Norte", list.row(7).findViewById<EditText>(R.id.descriptionEditText).text.toString())
        val female = list.row(4).findViewById<ViewGroup>(R.id.optionsLineaLayout).getChildAt(1).findViewById<android.widget.ImageView>(R.id.radioButton)
        // The stored gender is marked on option 1 of row 4.
        assertEquals(R.drawable.icon_activity_session_attendance_check, shadowOf(female.drawable).createdFromResId)
        assertEquals("+56 9 3333 3333", list.row(5).findViewById<EditText>(R.id.descriptionEditText).text.toString())
        // Option 1 of the swimming question is marked, which is why its follow-up row is shown.
        assertTrue(list.marked(6, 1))
        list.row(1).findViewById<EditText>(R.id.descriptionEditText).setText("Marina")
        // Row 8 uploads a new certificate through the camera.
        list.row(8).findViewById<View>(R.id.linkButton).performClick(); camera(form)
        list.row(9).findViewById<Button>(R.id.continueButton).performClick()
        waitFor { alert() == form.getString(R.string.create_user_edit_success_string) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the success alert closes the form.
        waitFor { form.isFinishing }
        // Cycling the lifecycle makes the detail screen show the saved name again.
        userController.pause().stop().restart().start().resume()
        assertEquals("Marina Perez Lagos", userController.get().findViewById<TextView>(R.id.nameTextView).text.toString())
        userController.get().tap(R.id.backButton)
        // The registrations list is refreshed the same way when its screen resumes.
        detailController.pause().stop().restart().start().resume()
        waitFor { shownName() == "Marina Perez Lagos" }
        // Editing only the first name left the stored gender as it was.
        assertEquals("F", backend.find("users", "id", "3")["gender"].asString)
        val answers = backend.list("activity_registrations").single { it.asJsonObject["id"].asString == "2" }.asJsonObject["answers"].asJsonObject
        // The certificate answer now holds the newest upload key.
        assertEquals(backend.list("content_s3_objects").last().asJsonObject["key"].asString, answers["medical_certificate"].asString)
        // The other answers are kept as they were: the phone, the chosen option id and the
        // follow-up text.
        assertEquals("+56 9 3333 3333 22 Club Norte", "${answers["emergency_phone"].asString} ${answers["swimming_level"].asJsonArray[0].asString} ${answers["previous_club"].asString}")
    }
}

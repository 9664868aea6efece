/*
 * Exercises the metaform screens under Robolectric against the `backend` inherited from
 * BackendTest: the supervision list, template choice, the page-by-page form and registration
 * evaluations, both with a connection and without one. Before every test, `signIn` fills the
 * static session globals from backend records, because the fragments and activities read their
 * user, activity and permissions from those globals. The RecyclerView helpers idle the main looper
 * and lay the list out to reach a row's view. `next` follows the intent that an activity just
 * started into a real activity. `host` attaches a fragment to a bare AppCompatActivity, and
 * `offline` repoints the endpoint and reloads Koin. `createSupervision` chains these helpers from
 * the list's add button through the create screen to a loaded form.
 */
package com.example.ligup.ligup.metaforms

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.data.entities.ActivityEntry
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.FragmentActivityRegistrationEvaluations
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.evaluations.ActivityEvaluationsActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.create.ActivityMetaformCreateActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form.ActivityMetaformFormActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.supervisions.FragmentActivitySupervisions
import com.example.ligup.ligup.ui.util.reloadKoin
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.util.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class MetaformsTest : BackendTest() {
    /**
     * A getter, so each use fetches the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Each backend record is converted to an entry class with Gson and then to the memory
        // object the screens use.
        userLogin = Gson().fromJson(backend.find("users", "username", "admin"), UserEntry::class.java).toEntityMemory()
        activityMemory = Gson().fromJson(backend.find("activities", "id", "1"), ActivityEntry::class.java).toEntityMemory()
        // If several permissions share a controller, the last one wins. If none matches, the
        // global keeps whatever value it held before.
        activityMemory!!.permissions?.forEach {
            if (it.controller == "activities.supervisions") supervisionPermissions = it
            if (it.controller == "activities.registrations.evaluations") evaluationsPermissions = it
        }
    }

    /**
     * Returns 0 while no adapter is attached, so `until` can poll before the list is ready.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0
    private fun RecyclerView.row(position: Int): View {
        // Idling first applies any pending adapter updates, so the row being asked for is bound.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An exact 1000x20000 box is tall enough to bind many rows at once. The `!!` below fails
        // if the position still has no holder.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // This consumes the intent, and the activity is built from it so that its extras reach the
        // new screen.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
    private fun host(fragment: androidx.fragment.app.Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // `commitNow` attaches the fragment synchronously, so its binding can be used as soon as
        // this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }
    private fun until(condition: () -> Boolean) = waitFor(30, condition)
    /**
     * This is the newest dialog, which may be an older one still showing, so callers compare its
     * text.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()
    private fun dialogText() = dialog()?.let { shadowOf(it).message?.toString() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The continue button sits in the last row, which is why the row index is `count() - 1`.
     */
    private fun continueOn(form: ActivityMetaformFormActivity) =
        form.binding.listView.row(form.binding.listView.count() - 1).findViewById<Button>(R.id.continueButton).performClick()
    /**
     * `index` picks the nth child of the options layout inside question row `row`.
     */
    private fun option(form: ActivityMetaformFormActivity, row: Int, index: Int) =
        form.binding.listView.row(row).findViewById<ViewGroup>(R.id.optionsLineaLayout).getChildAt(index).performClick()
    private fun offline(on: Boolean) {
        // `true` points requests at an unreachable local port, and `false` restores
        // `backend.url()`. `reloadKoin` then rebuilds the components, so the new endpoint takes
        // effect.
        Constants.endpoint = if (on) "http://127.0.0.1:1" else backend.url()
        reloadKoin(app)
    }

    private fun createSupervision(offline: Boolean = false): ActivityMetaformFormActivity {
        val fragment = FragmentActivitySupervisions()
        val host = host(fragment)
        // The add button is visible only because `signIn` set the supervision permissions.
        assertEquals(View.VISIBLE, fragment.binding.addButtonView.visibility)
        fragment.binding.addButton.performClick()
        val create = next(host, ActivityMetaformCreateActivity::class.java)
        // The spinner holds two entries once the templates have loaded.
        until { create.binding.metaformSpinner.adapter?.count == 2 }
        // The create screen is laid out at 1000x2000 before waiting for `metaformSelected`.
        create.binding.root.run { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 2000) }
        until { create.metaformSelected != null }
        create.binding.continueButton.performClick()
        // Without a connection, a no-network dialog comes first, and its positive button carries
        // on.
        if (offline) {
            until { dialogText() == app.getString(R.string.error_messages_no_net_error_continue_string) }
            dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // `peek` leaves the intent in place, so `next` can still consume and check it.
        until { shadowOf(create).peekNextStartedActivity() != null }
        // The first page of this template lays out as six list rows.
        return next(create, ActivityMetaformFormActivity::class.java).also { form -> until { form.binding.listView.count() == 6 } }
    }

    @Test
    fun supervisionsListPagesAndOpensTheForm() {
        val fragment = FragmentActivitySupervisions()
        val host = host(fragment)
        val list = fragment.binding.listView
        // The first page of the list holds 11 items. Scrolling to row 10 and binding it makes the
        // list load the rest, up to `total`.
        until { list.count() == 11 }
        // Counts all evaluations whose entity_name is "activitySupervisions".
        val total = backend.list("metaform_evaluations").count { it.asJsonObject["entity_name"].asString == "activitySupervisions" }
        assertEquals("Ana Rojas Soto", list.row(0).text(R.id.userTextView))
        list.scrollToPosition(10)
        list.row(10)
        until { list.count() == total }
        list.row(0).performClick()
        // Tapping the row set `entityEvaluationMemory`. Answers are keyed by question id, so "102"
        // is the question shown in row 2.
        val answers = backend.find("metaform_evaluations", "id", entityEvaluationMemory!!.id)["answers"].asJsonObject
        val form = next(host, ActivityMetaformFormActivity::class.java)
        until { form.binding.listView.count() == 6 }
        // An unanswered question is expected to show an empty field.
        assertEquals(answers["102"]?.asString ?: "", form.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).text.toString())
    }

    @Test
    fun createdSupervisionIsFilledPageByPageAndSavedAsFinal() {
        val form = createSupervision()
        // `created` is read again after saving, so this relies on `backend.list` returning the
        // stored objects that the save updates.
        val created = backend.list("metaform_evaluations").last().asJsonObject
        assertEquals("1", created["evaluation_form_id"].asString)
        continueOn(form)
        // Continuing with a required question blank shows a dialog naming that question.
        assertEquals(app.getString(R.string.metaform_missing_answer_string, "Instructor name"), dialogText())
        form.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).setText("Luis Mora")
        option(form, 3, 1)
        continueOn(form)
        // The section header of page 2 reads "Details".
        assertEquals(app.getString(R.string.metaform_page_string, "Details", "2"), form.binding.listView.row(0).text(R.id.sectionTextView))
        assertEquals(5, form.binding.listView.row(4).findViewById<ViewGroup>(R.id.optionsLineaLayout).childCount)
        option(form, 4, 2)
        continueOn(form)
        // On the last page, the continue button is labelled as save.
        assertEquals(app.getString(R.string.general_save_string), form.binding.listView.row(4).findViewById<Button>(R.id.continueButton).text.toString())
        continueOn(form)
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { form.isFinishing }
        val answers = created["answers"].asJsonObject
        assertEquals("Luis Mora", answers["102"].asString)
        // Choice answers are stored as arrays. The option tapped at index 1 in row 3 is saved as
        // "2".
        assertEquals("2", answers["103"].asJsonArray[0].asString)
        assertEquals("3", answers["204"].asString)
        assertTrue(created["published"].asBoolean)
    }

    @Test
    fun optionJumpsToItsPageAndDraftKeepsTheFormOpenForEditing() {
        val form = createSupervision()
        form.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).setText("Ana")
        // Option 0 jumps to the "Evidence" page, whereas option 1 goes to "Details".
        option(form, 3, 0)
        continueOn(form)
        assertEquals(app.getString(R.string.metaform_page_string, "Evidence", "2"), form.binding.listView.row(0).text(R.id.sectionTextView))
        continueOn(form)
        // The negative button keeps the form as a draft, so `published` is false while the chosen
        // answer is still saved.
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        until { form.isFinishing }
        val created = backend.list("metaform_evaluations").last().asJsonObject
        assertFalse(created["published"].asBoolean)
        assertEquals("1", created["answers"].asJsonObject["103"].asJsonArray[0].asString)
    }

    @Test
    fun changingToAnOptionWithoutAJumpGoesToTheNextPage() {
        val form = createSupervision()
        form.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).setText("Ana")
        option(form, 3, 0)
        // Choosing index 1 after index 0 must drop index 0's jump, so continuing lands on
        // "Details".
        option(form, 3, 1)
        continueOn(form)
        assertEquals(app.getString(R.string.metaform_page_string, "Details", "2"), form.binding.listView.row(0).text(R.id.sectionTextView))
    }

    @Test
    fun registrationFoundByNameShowsItsEvaluationsAndCreatesOne() {
        val fragment = FragmentActivityRegistrationEvaluations()
        val host = host(fragment)
        val list = fragment.binding.listView
        until { list.count() >= 2 }
        // The typed filter is applied when the edit view is closed, which leaves the one matching
        // registration.
        fragment.binding.findEditText.setText("pedro")
        fragment.binding.closeEditViewButton.performClick()
        until { list.count() == 1 }
        assertEquals("Pedro Perez Diaz", list.row(0).text(R.id.participantNameTextView))
        list.row(0).performClick()
        val evaluations = next(host, ActivityEvaluationsActivity::class.java)
        until { evaluations.binding.listView.count() == 1 }
        assertEquals(app.getString(R.string.metaform_published_string), evaluations.binding.listView.row(0).text(R.id.statusTextView))
        evaluations.binding.addButton.performClick()
        val create = next(evaluations, ActivityMetaformCreateActivity::class.java)
        until { shadowOf(create).peekNextStartedActivity() != null }
        val form = next(create, ActivityMetaformFormActivity::class.java)
        // The registration form's first page lays out as four rows.
        until { form.binding.listView.count() == 4 }
        val created = backend.list("metaform_evaluations").last().asJsonObject
        assertEquals("ActivityRegistration", created["entity_type"].asString)
        assertEquals("1", created["entity_id"].asString)
    }

    @Test
    fun offlineFormMadeFromSignInTemplatesIsKeptOnTheDevice() {
        // Loads the supervision templates while the endpoint still answers, as at sign-in. The
        // offline create below depends on them.
        val templates = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>>()
        KoinJavaComponent.get<ActivitiesUseCases>(ActivitiesUseCases::class.java)
            .getActivityEvaluationTemplatesUseCase(templates, "token-admin", "activitySupervisions", "Activity", "activity_supervision")
        until { templates.value is Result.OnSuccess }
        offline(true)
        // Taken before going offline, so the assertion can show that nothing new reached the
        // backend.
        val before = backend.list("metaform_evaluations").size
        val form = createSupervision(offline = true)
        form.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).setText("Offline")
        option(form, 3, 0)
        continueOn(form)
        continueOn(form)
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        until { dialogText() == app.getString(R.string.metaform_local_data_saved_successfully_string) }
        assertEquals(before, backend.list("metaform_evaluations").size)

        val fragment = FragmentActivitySupervisions()
        host(fragment)
        // With no connection, the list shows only the form kept on the device.
        until { fragment.binding.listView.count() == 1 }
        fragment.binding.listView.row(0).performClick()
        // Built without an intent, so the screen reopens from `entityEvaluationMemory`, which the
        // row tap just set.
        val reopened = Robolectric.buildActivity(ActivityMetaformFormActivity::class.java).setup().get()
        until { reopened.binding.listView.count() == 6 }
        assertEquals("Offline", reopened.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).text.toString())
    }

    @Test
    fun aRequiredPhotoDoesNotStopAFormFilledWithoutAConnection() {
        // Makes the first question of the third page required by editing the stored template in
        // place. The `finally` block undoes this for the other tests.
        val photo = backend.find("metaform_forms", "id", "1")["metaform"].asJsonObject["pages"].asJsonArray[2]
            .asJsonObject["questions"].asJsonArray[0].asJsonObject
        photo.addProperty("required", true)
        try {
            val templates = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>>()
            KoinJavaComponent.get<ActivitiesUseCases>(ActivitiesUseCases::class.java)
                .getActivityEvaluationTemplatesUseCase(templates, "token-admin", "activitySupervisions", "Activity", "activity_supervision")
            until { templates.value is Result.OnSuccess }
            offline(true)
            // A null active network makes the form show its no-internet view.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            val form = createSupervision(offline = true)
            assertEquals(View.VISIBLE, form.binding.noInternetView.visibility)
            form.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).setText("Offline")
            option(form, 3, 0)
            continueOn(form)
            continueOn(form)
            // Here the positive button is used, and the form is still saved locally despite the
            // required photo.
            dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            until { dialogText() == app.getString(R.string.metaform_local_data_saved_successfully_string) }
        } finally {
            photo.remove("required")
        }
    }

    @Test
    fun answersOfAFailedSaveAreKeptAndSentByALaterSave() {
        // A reference to the stored record, so later reads show whether any save reached the
        // backend.
        val evaluation: JsonObject = backend.find("metaform_evaluations", "id", "11")
        val fragment = FragmentActivitySupervisions()
        val host = host(fragment)
        until { fragment.binding.listView.count() == 11 }
        // Taps up to ten rows until the selected evaluation is id "11". Each wrong tap's intent is
        // discarded, so `next` below gets the right one.
        for (p in 0 until 10) {
            fragment.binding.listView.row(p).performClick()
            if (entityEvaluationMemory?.id == "11") break
            shadowOf(host).nextStartedActivity
        }
        assertEquals("11", entityEvaluationMemory?.id)
        val online = next(host, ActivityMetaformFormActivity::class.java)
        until { online.binding.listView.count() == 6 }
        // Tapping the saved option takes it back, so the required question holds the page.
        option(online, 3, 1)
        continueOn(online)
        assertEquals(app.getString(R.string.metaform_missing_answer_string, "Did the class start on time?"), dialogText())
        offline(true)
        // A fresh form built offline reloads the same evaluation from the globals.
        val form = Robolectric.buildActivity(ActivityMetaformFormActivity::class.java).setup().get()
        until { form.binding.listView.count() == 6 }
        form.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).setText("Changed offline")
        continueOn(form)
        continueOn(form)
        continueOn(form)
        // The negative save fails without a connection. Its follow-up dialog's positive button
        // then keeps the answers on the device.
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        until { dialogText() == app.getString(R.string.error_messages_no_net_error_continue_string) }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { dialogText() == app.getString(R.string.metaform_local_data_saved_successfully_string) }
        // The backend still holds the old answer.
        assertEquals("Instructor 11", evaluation["answers"].asJsonObject["102"].asString)

        offline(false)
        val again = Robolectric.buildActivity(ActivityMetaformFormActivity::class.java).setup().get()
        until { again.binding.listView.count() == 6 }
        // Back online, the reopened form shows the answers kept locally rather than the backend's.
        assertEquals("Changed offline", again.binding.listView.row(2).findViewById<EditText>(R.id.descriptionEditText).text.toString())
        continueOn(again)
        continueOn(again)
        continueOn(again)
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        until { again.isFinishing }
        // After the save succeeds online, the backend holds the answer changed offline.
        assertEquals("Changed offline", evaluation["answers"].asJsonObject["102"].asString)
    }
}

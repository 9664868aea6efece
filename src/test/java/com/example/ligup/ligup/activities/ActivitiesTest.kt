/*
 * Drives the activities screens end to end under Robolectric against the backend supplied by
 * BackendTest. Each test switches on the home module it needs through the Boolean "…Permissions"
 * fields of Constants and builds GeneralHomeActivity. It then waits with waitFor for lists to fill
 * from the backend, and taps through to the detail, ticket, message and registration screens.
 * Assertions cover both the views and the request log or collections the backend keeps. Screens
 * opened by a tap are rebuilt from the intent the previous screen started. Static session values
 * are cleared before each test and the reflected flags are written back after it, so one test's
 * login and module switches do not carry into the next.
 */
package com.example.ligup.ligup.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.domain.entities.ActivityPermissionMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.filters.GeneralControlFilterFragment
import com.example.ligup.ligup.ui.components.filters.detail.GeneralFilterFragment
import com.example.ligup.ligup.ui.components.findUser.verify.GeneralVerifyUserActivity
import com.example.ligup.ligup.ui.modules.activities.FragmentActivityActivities
import com.example.ligup.ligup.domain.util.toCurrencyLabel
import com.example.ligup.ligup.ui.components.splash.GeneralSplashScreenActivity
import com.example.ligup.ligup.ui.modules.activities.detail.ActivityDetailActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.FragmentActivityRegistrations
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.tickets.ActivityTicketsActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.information.FragmentActivityInformationDetail
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages.FragmentActivityMessages
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages.detail.ActivityMessageDetailActivity
import com.example.ligup.ligup.ui.modules.activityModules.FragmentActivityModules
import com.example.ligup.ligup.ui.modules.albums.FragmentGeneralAlbums
import com.example.ligup.ligup.ui.modules.subFilter.FragmentActivityPreFilter
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.util.Constants
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ActivitiesTest : BackendTest() {

    /**
     * Collects by reflection every primitive Boolean field of Constants whose name ends in
     * "Permissions", and makes each writable. These are the switches that home() turns on or off
     * per module.
     */
    private val flags = Constants::class.java.declaredFields.filter { it.name.endsWith("Permissions") && it.type == Boolean::class.javaPrimitiveType }
        .onEach { it.isAccessible = true }
    /**
     * JUnit builds a fresh instance for each test, so this snapshot of every flag is read before
     * the test changes any of them. restoreFlags writes it back.
     */
    private val saved = flags.associateWith { it.getBoolean(Constants) }

    @Before
    fun clearState() {
        // Starts each test signed out with no activity selected. deviceToken is pinned to
        // "device-1" because the follow test checks that value in the row the app stores.
        userLogin = null; activityMemory = null; nextActivityViewName = ""; deviceToken = "device-1"
        // Drops the session, participant and post permissions that an earlier test's detail screen
        // may have left set.
        sessionPermissions = null; participantPermissions = null; postPermissions = null
    }

    /**
     * Runs even when a test fails. The flags are static fields, so without this their last values
     * would stay set for later tests.
     */
    @After
    fun restoreFlags() = saved.forEach { (field, value) -> field.setBoolean(Constants, value) }

    /**
     * Sets exactly the named flags to true and every other flag to false, then creates, starts and
     * resumes the home screen with the optional intent. For example, home("activityPermissions")
     * leaves only that one module switched on.
     */
    private fun home(vararg modules: String, intent: Intent? = null): GeneralHomeActivity {
        flags.forEach { it.setBoolean(Constants, it.name in modules) }
        return Robolectric.buildActivity(GeneralHomeActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the "admin" row from the backend's users collection and maps it with Gson onto
     * UserEntry. The tests store its toEntityMemory result in userLogin to sign in.
     */
    private fun admin() = Gson().fromJson(backend.find("users", "username", "admin"), UserEntry::class.java).toEntityMemory()
    /**
     * Gives 0 while no adapter is attached yet, so waitFor conditions can poll before the list is
     * wired.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0
    /**
     * Requires the row at that position to already have a view holder; otherwise the !! throws.
     */
    private fun RecyclerView.text(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    /**
     * Scrolls to each position and idles the main looper so the RecyclerView binds that row before
     * its title is read. Rows still without a holder or title are dropped, so the result can be
     * shorter than count().
     */
    private fun RecyclerView.titles() = (0 until count()).mapNotNull {
        scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.activityTitle)?.text?.toString()
    }
    /**
     * Returns the activity-list fragments held directly by the home screen, in the manager's
     * order. The tests expect one with nobody signed in, and two with admin signed in: own
     * activities first, then all.
     */
    private fun lists(home: GeneralHomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<FragmentActivityActivities>()
    /** A ticket row's name, price and fee, each as the screen shows it (blank when hidden). */
    private fun ticketTexts(row: android.view.View) = listOf(R.id.nameTextView, R.id.priceTextView, R.id.feeTextView)
        .map { row.findViewById<TextView>(it).run { if (isShown) text.toString() else "" } }
    /**
     * Consumes the latest intent that from started and checks that it targets type. It then builds
     * that activity from the very same intent, so the extras arrive exactly as the app set them.
     * If nothing was started, the null intent makes this throw.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun listPagesAndNarrowsWithSearchAndFilterDialog() {
        // With only activityPermissions on and nobody signed in, home holds a single list.
        val fragment = lists(home("activityPermissions")).single()
        val list = fragment.binding.listView
        waitFor { list.count() == 6 }
        // Scrolling to the last of the first 6 rows makes the list load more; the wait then
        // expects 11 rows.
        list.scrollToPosition(5)
        waitFor { list.count() == 11 }

        val control = fragment.childFragmentManager.fragments.filterIsInstance<GeneralControlFilterFragment>().single()
        waitFor { control.binding.mainView.visibility == android.view.View.VISIBLE }
        control.binding.searchEditText.setText("swim")
        control.binding.searchButton.performClick()
        waitFor { list.count() == 2 && list.titles() == listOf("Swimming for kids", "Swimming for adults") }
        // The search text travels as the query parameter filters[1], with its brackets URL-encoded
        // as %5B and %5D.
        assertTrue(backend.log.any { it.contains("filters%5B1%5D=swim") })

        control.binding.filterButton.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("generalFilterFragment") != null }
        // The filter dialog is looked up by the tag it is shown with; its own list has two option
        // rows.
        val dialog = fragment.childFragmentManager.findFragmentByTag("generalFilterFragment") as GeneralFilterFragment
        waitFor { dialog.binding.listView.count() == 2 }
        // The dialog's spinners report their first selection on layout; let those requests answer first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // idleFor only moves the looper's clock, so the test also waits one real second before
        // simulating a selection.
        val settled = System.nanoTime() + 1_000_000_000
        waitFor { System.nanoTime() > settled }
        val sport = dialog.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TableRow>(R.id.optionsLineaLayout).getChildAt(0) as Spinner
        // Calls the first row's first spinner listener directly with position 3, the sport the
        // later request sends as filters[2]=yoga. When selectedView is still null before layout, a
        // new View is passed instead.
        sport.onItemSelectedListener!!.onItemSelected(sport, sport.selectedView ?: android.view.View(sport.context), 3, 3L)
        // Either an empty list or the visible no-data text satisfies this wait.
        waitFor { list.count() == 0 || fragment.binding.noDataTextView.visibility == android.view.View.VISIBLE }
        // City = Santiago keeps Sport = Yoga: both go in one request.
        (dialog.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TableRow>(R.id.optionsLineaLayout).getChildAt(1)).performClick()
        waitFor { backend.log.any { it.contains("filters%5B2%5D=yoga") && it.contains("filters%5B3%5D=Santiago") } }
        // The next choice must not race with this request, so the test waits until the progress
        // bar is gone.
        waitFor { fragment.binding.progressBar.visibility != android.view.View.VISIBLE } // its answer is in before the next choice
        // Choosing position 1 and pressing the dialog's search button brings back the two swimming
        // activities.
        sport.onItemSelectedListener!!.onItemSelected(sport, sport.selectedView ?: android.view.View(sport.context), 1, 1L)
        dialog.binding.searchButton.performClick()
        waitFor { list.titles() == listOf("Swimming for kids", "Swimming for adults") && fragment.binding.listView.visibility == android.view.View.VISIBLE }
    }

    @Test
    fun theOpenFilterDialogSurvivesARecreatedScreen() {
        // Flags are set by hand rather than through home(), because the test needs the controller
        // in order to recreate the screen.
        flags.forEach { it.setBoolean(Constants, it.name == "activityPermissions") }
        val controller = Robolectric.buildActivity(GeneralHomeActivity::class.java).setup()
        val fragment = lists(controller.get()).single()
        val control = fragment.childFragmentManager.fragments.filterIsInstance<GeneralControlFilterFragment>().single()
        waitFor { control.binding.mainView.visibility == android.view.View.VISIBLE }
        control.binding.filterButton.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("generalFilterFragment") != null }
        controller.recreate()
        // After recreation the home must hold exactly one list fragment: restoring the open dialog
        // must neither lose the list nor add a second one.
        assertEquals(1, lists(controller.get()).size)
    }

    @Test
    fun myActivitiesNeedTheUserAndFollowIsStored() {
        userLogin = admin()
        // Signed in as admin, the home screen has two lists, destructured here as own activities
        // and all activities.
        val (mine, all) = lists(home("activityPermissions"))
        waitFor { mine.binding.listView.count() == 2 }
        assertEquals(listOf("Swimming for kids", "Football school"), mine.binding.listView.titles())

        val list = all.binding.listView
        waitFor { list.count() == 6 }
        val fav = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(R.id.favImageView)
        fav.performClick()
        // Tapping the second row's star stores one follow. Its entity_id "2" and device_id
        // "device-1" are checked below, along with the checked icon.
        waitFor { backend.list("mobile_device_follows").size == 1 && fav.visibility == android.view.View.VISIBLE }
        val follow = backend.list("mobile_device_follows")[0].asJsonObject
        assertEquals("2", follow.get("entity_id").asString)
        assertEquals("device-1", follow.get("device_id").asString)
        assertEquals(R.drawable.icon_activity_favorite_check, shadowOf(fav.drawable).createdFromResId)

        // Counts the list GETs made so far, so that the wait below only passes once a new request
        // has gone out and finished.
        val reloads = backend.log.count { it.startsWith("GET /rest/activities?") }
        all.request()
        waitFor { backend.log.count { it.startsWith("GET /rest/activities?") } > reloads && all.binding.progressBar.visibility != android.view.View.VISIBLE }
        val reloaded = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(R.id.favImageView)
        // After reloading from the server, the row still shows as followed.
        assertEquals(R.drawable.icon_activity_favorite_check, shadowOf(reloaded.drawable).createdFromResId)
        reloaded.performClick()
        // A second tap removes the stored follow and switches the icon back to unchecked.
        waitFor { backend.list("mobile_device_follows").isEmpty() && reloaded.visibility == android.view.View.VISIBLE }
        assertEquals(R.drawable.icon_activity_favorite_uncheck, shadowOf(reloaded.drawable).createdFromResId)
    }

    @Test
    fun unknownTokenSignsTheUserOut() {
        // An api_token the backend does not know. The app answers by restarting home with
        // isUnauthorized=true and clearing userLogin.
        userLogin = admin().copy(api_token = "wrong")
        val homeActivity = home("activityPermissions")
        waitFor { shadowOf(homeActivity).peekNextStartedActivity() != null }
        val intent = shadowOf(homeActivity).nextStartedActivity
        assertEquals(GeneralHomeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isUnauthorized", false))
        assertNull(userLogin)
    }

    @Test
    fun detailInformationOffersRegisterOnlyWhereAllowed() {
        val list = lists(home("activityPermissions")).single().binding.listView
        waitFor { list.count() == 6 }
        // Tapping the first row opens its detail. With nobody signed in, only the four public tabs
        // are listed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next(list.context as Activity, ActivityDetailActivity::class.java)
        assertEquals("Swimming for kids", detail.binding.titleTextView.text.toString())
        assertEquals(listOf("FragmentActivityInformationDetail", "FragmentActivityMessages", "FragmentGeneralAlbums", "FragmentGeneralVideos"),
            detail.fragmentList.map { it.javaClass.simpleName })

        val info = detail.fragmentList.filterIsInstance<FragmentActivityInformationDetail>().single().binding
        assertEquals("Register", info.registerButton.text.toString())
        assertTrue(info.registerButton.isEnabled)
        // Shows the enrolled count against the limit for the first activity.
        assertEquals("8 of 20", info.limitTextView.text.toString())
        assertEquals(2, info.activityInformationTicketContainerView.childCount)
        // Prices are formatted with toCurrencyLabel, the same function the screen uses, so the
        // expected texts match whatever format it produces.
        assertEquals(listOf("Monthly", toCurrencyLabel(15000.0), toCurrencyLabel(5000.0)), ticketTexts(info.activityInformationTicketContainerView.getChildAt(0)))
        assertEquals(2, info.activityInformationActivityTimesContainerView.childCount)
        assertEquals("Monday", info.activityInformationActivityTimesContainerView.getChildAt(0).findViewById<TextView>(R.id.keyTextView).text.toString())
        assertEquals("10:00 - 11:30", info.activityInformationActivityTimesContainerView.getChildAt(0).findViewById<TextView>(R.id.valueTextView).text.toString())
        assertEquals("Ana Rojas Soto", info.activityInformationTeacherContainerView.getChildAt(0).findViewById<TextView>(R.id.teacherTextView).text.toString())
        assertEquals("Rules", info.activityInformationDocumentsContainerView.getChildAt(0).findViewById<TextView>(R.id.nameTextView).text.toString())

        info.moreButton.performClick()
        val more = next(detail, com.example.ligup.ligup.ui.modules.activities.detail.subViews.information.detail.ActivityInformationDetailActivity::class.java)
        assertEquals("Learn to swim in the municipal pool.", more.binding.descriptionTextView.text.toString().trim())

        val secondName = info.activityInformationTicketContainerView.getChildAt(1).findViewById<TextView>(R.id.nameTextView)
        // Idles the looper first so that layout is current, then returns the x position, in the
        // window, of the second ticket's name.
        fun secondNameLeft() = IntArray(2).also { shadowOf(Looper.getMainLooper()).idle(); secondName.getLocationInWindow(it) }[0]
        val left = secondNameLeft()
        info.activityInformationTicketContainerView.getChildAt(1).findViewById<android.view.View>(R.id.ticketButton).performClick()
        info.registerButton.performClick()
        // With the second ticket marked, Register shows a "Read-only ticket" alert and starts no
        // screen.
        assertEquals("Read-only ticket", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertNull(shadowOf(detail).peekNextStartedActivity())

        info.activityInformationTicketContainerView.getChildAt(0).findViewById<android.view.View>(R.id.ticketButton).performClick()
        // Marking the first ticket takes the mark off the second; this checks that the second
        // row's texts do not shift when that happens.
        assertEquals(left, secondNameLeft()) // the row's texts stay put once its mark is taken off
        info.registerButton.performClick()
        assertEquals(GeneralVerifyUserActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // Registering with the first ticket leads to user verification and stores ticket id "1" in
        // activityTicketMemory.
        assertEquals("1", activityTicketMemory?.id)
    }

    @Test
    fun adminAddingARegistrationSeesEachTicketsTexts() {
        userLogin = admin()
        val mine = lists(home("activityPermissions")).first().binding.listView
        waitFor { mine.count() == 2 }
        mine.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next(mine.context as Activity, ActivityDetailActivity::class.java)
        val registrations = detail.fragmentList.filterIsInstance<FragmentActivityRegistrations>().single()
        // Only the pager's current item is changed, so the registrations fragment gets its view
        // the way it would after a swipe.
        detail.binding.viewPager.currentItem = detail.fragmentList.indexOf(registrations) // the user swipes to Registrations
        waitFor { registrations.view != null }
        registrations.binding.addButton.performClick()
        val tickets = next(detail, ActivityTicketsActivity::class.java).binding.listView
        // The ticket list is measured and laid out by hand at 1080×1920 so its rows exist as
        // children before they are read.
        tickets.measure(0, 0); tickets.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Monthly", toCurrencyLabel(15000.0), toCurrencyLabel(5000.0)), ticketTexts(tickets.getChildAt(0)))
        // The second ticket shows "Free" as its price, and its fee view is hidden, so it reads as
        // blank.
        assertEquals(listOf("Guests", "Free", ""), ticketTexts(tickets.getChildAt(1)))
    }

    /** The app started from a push on an activity's messages: the detail it opens. */
    private fun pushedDetail(activityId: Int): ActivityDetailActivity {
        // A push payload whose action opens an activity's messages, with that activity's id as its
        // only context.
        val tag = "{\"action\":\"activities.show.post\",\"contexts\":[{\"entity_type\":\"Activity\",\"entity_id\":$activityId}]}"
        // The splash reads the "tag" extra and starts its next screen on the application, which is
        // why the intent is then taken from the application's shadow.
        Robolectric.buildActivity(GeneralSplashScreenActivity::class.java, Intent().putExtra("tag", tag)).setup()
        var started: Intent? = null
        // Assigns inside the condition so the consumed intent is kept once it appears.
        waitFor { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        // That intent is given to a home screen with activities switched on, and that home screen
        // must then start the detail.
        return next(home("activityPermissions", intent = started), ActivityDetailActivity::class.java)
    }

    @Test
    fun pushFromTheSplashOpensItsActivityOnMessages() {
        val detail = pushedDetail(4)
        waitFor { detail.binding.titleTextView.text.toString() == "Chess club" }
        // Because of the push action, the detail opens on its Messages tab.
        assertEquals(detail.fragmentList.indexOfFirst { it is FragmentActivityMessages }, detail.binding.viewPager.currentItem)
        val info = detail.fragmentList.filterIsInstance<FragmentActivityInformationDetail>().single()
        waitFor { info.view != null }
        // Activity 4's information tab shows a disabled "Registration closed" button.
        assertEquals("Registration closed", info.binding.registerButton.text.toString())
        assertFalse(info.binding.registerButton.isEnabled)
    }

    @Test
    fun pushForAnActivityThatFailsLeavesNoTabForTheNextStartOrTap() {
        // Id 99 is not in the backend, so loading the detail fails and the reload button is shown.
        val failed = pushedDetail(99)
        waitFor { failed.binding.reloadButton.visibility == android.view.View.VISIBLE }
        failed.binding.backButton.performClick()
        assertTrue(failed.isFinishing)
        val again = home("activityPermissions")
        val list = lists(again).single().binding.listView
        waitFor { list.count() == 6 }
        // A fresh home must not reopen the failed activity.
        assertNull(shadowOf(again).peekNextStartedActivity())
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = next(again, ActivityDetailActivity::class.java)
        // A plain tap opens the detail on Information, not on the Messages tab the failed push
        // asked for.
        assertEquals(detail.fragmentList.indexOfFirst { it is FragmentActivityInformationDetail }, detail.binding.viewPager.currentItem)
    }

    @Test
    fun reloadAfterAFailedLoadShowsTheActivityOnceTheServerHasIt() {
        val failed = pushedDetail(99)
        waitFor { failed.binding.reloadButton.visibility == android.view.View.VISIBLE }
        // Copies activity 4 under id 99; deepCopy keeps the stored activity 4 unchanged.
        val added = backend.find("activities", "id", "4")!!.deepCopy().apply { addProperty("id", 99) }
        backend.insert("activities", added)
        try {
            failed.binding.reloadButton.performClick()
            waitFor { failed.binding.titleTextView.text.toString() == "Chess club" }
            assertTrue(failed.fragmentList.isNotEmpty())
            assertEquals(android.view.View.VISIBLE, failed.binding.parentView.visibility)
        } finally {
            // Removes the inserted row even on failure, so that other tests still find no activity
            // 99.
            backend.collection("activities").remove(added)
        }
    }

    @Test
    fun adminWritesAMessageThatIsStoredAndShownFirst() {
        userLogin = admin()
        val mine = lists(home("activityPermissions")).first().binding.listView
        waitFor { mine.count() == 2 }
        mine.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Set before the detail is built, so that the detail opens on Messages, as the next
        // assertion checks.
        nextActivityViewName = "activities.show.post"
        // The detail is built with a controller rather than next() so that its lifecycle can be
        // cycled later.
        val detailController = Robolectric.buildActivity(ActivityDetailActivity::class.java, shadowOf(mine.context as Activity).nextStartedActivity).setup()
        val messages = detailController.get().fragmentList.filterIsInstance<FragmentActivityMessages>().single()
        assertEquals(detailController.get().fragmentList.indexOf(messages), detailController.get().binding.viewPager.currentItem)
        waitFor { messages.view != null && messages.binding.listView.count() == 2 }
        assertEquals("Remember to bring a swimming cap.", messages.binding.listView.text(0, R.id.descriptionTextView))
        assertEquals(android.view.View.VISIBLE, messages.binding.addButtonView.visibility)

        messages.binding.addButton.performClick()
        val write = next(detailController.get(), ActivityMessageDetailActivity::class.java)
        // The quotes check that the text reaches the backend unchanged.
        write.binding.messageEditText.setText("Class moved to \"Friday\"")
        write.binding.sendButton.performClick()
        waitFor { write.isFinishing }
        val stored = backend.list("activity_messages").last().asJsonObject
        assertEquals("Class moved to \"Friday\"", stored.get("content").asString)
        // The stored message's first context points at activity 1, the one that is open.
        assertEquals("1", stored.getAsJsonArray("message_contexts")[0].asJsonObject.get("entity_id").asString)

        // Cycles the detail through stop and restart as when returning from the writer. The list
        // then reloads with 3 messages, the new one first.
        detailController.pause().stop().restart().start().resume()
        waitFor { messages.binding.listView.count() == 3 && messages.binding.listView.findViewHolderForAdapterPosition(0) != null &&
            messages.binding.listView.text(0, R.id.descriptionTextView) == "Class moved to \"Friday\"" }
    }

    @Test
    fun eachDetailShowsOnlyItsOwnActivitysTabsAndAddButton() {
        userLogin = admin()
        // Adds an activities.photos permission with all three flags true to activity 1's
        // permissions array in the row the backend returns, before any detail is opened.
        backend.find("activities", "id", "1").getAsJsonArray("permissions").add(Gson().toJsonTree(ActivityPermissionMemory("activities.photos", true, true, true)))
        val mine = lists(home("activityPermissions")).first().binding.listView
        waitFor { mine.count() == 2 }
        // Opens the row's detail, switches to the albums tab, waits for its view and presses back.
        // It returns the tab class names and the albums add button's visibility.
        fun open(position: Int): Pair<List<String>, Int> {
            mine.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val detail = next(mine.context as Activity, ActivityDetailActivity::class.java)
            val albums = detail.fragmentList.filterIsInstance<FragmentGeneralAlbums>().single()
            detail.binding.viewPager.currentItem = detail.fragmentList.indexOf(albums)
            waitFor { albums.view != null }
            detail.binding.backButton.performClick()
            return detail.fragmentList.map { it.javaClass.simpleName } to albums.binding.addButtonView.visibility
        }
        // Activity 1 shows eight tabs and the add button; activity 2 shows only the four public
        // tabs with the button gone. Each detail therefore uses only its own activity's
        // permissions.
        assertEquals(listOf("FragmentActivitySession", "FragmentActivitySupervisions", "FragmentActivityRegistrationEvaluations", "FragmentActivityRegistrations",
            "FragmentActivityInformationDetail", "FragmentActivityMessages", "FragmentGeneralAlbums", "FragmentGeneralVideos") to android.view.View.VISIBLE, open(0))
        assertEquals(listOf("FragmentActivityInformationDetail", "FragmentActivityMessages", "FragmentGeneralAlbums", "FragmentGeneralVideos") to android.view.View.GONE, open(1))
    }

    @Test
    fun modulesAndGroupsOpenHomeOnTheirActivities() {
        val modulesHome = home("activityModulePermissions")
        val modules = modulesHome.supportFragmentManager.fragments.filterIsInstance<FragmentActivityModules>().single().binding.listView
        waitFor { modules.count() == 2 }
        assertEquals("SPORTS", modules.text(0, R.id.nameTextView))
        modules.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val moduleIntent = shadowOf(modulesHome).nextStartedActivity
        // Tapping the second module passes its id "2" as activityModuleId; a home built from that
        // intent lists that module's three activities.
        assertEquals("2", moduleIntent.getStringExtra("activityModuleId"))
        val moduleList = lists(Robolectric.buildActivity(GeneralHomeActivity::class.java, moduleIntent).setup().get()).single().binding.listView
        waitFor { moduleList.count() == 3 }
        assertEquals(listOf("Yoga in the park", "Chess club", "Basketball league"), moduleList.titles())

        val groupsHome = home("activitySubFilterPermissions")
        val groups = groupsHome.supportFragmentManager.fragments.filterIsInstance<FragmentActivityPreFilter>().single().binding.listView
        waitFor { groups.count() == 2 }
        // The second group's counter reads "3" and its intent carries the filter key "filters[4]",
        // under which a new home lists the same three activities.
        assertEquals("3", groups.text(1, R.id.counterTextView))
        groups.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val groupIntent = shadowOf(groupsHome).nextStartedActivity
        assertEquals("filters[4]", groupIntent.getStringExtra("subFilterKey"))
        val groupList = lists(Robolectric.buildActivity(GeneralHomeActivity::class.java, groupIntent).setup().get()).single().binding.listView
        waitFor { groupList.count() == 3 }
        assertEquals(listOf("Yoga in the park", "Chess club", "Basketball league"), groupList.titles())
    }
}

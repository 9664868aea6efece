/*
 * Robolectric tests drive the app's launch screen and home screen against the backend set up by
 * BackendTest, whose configuration map the tests fill and whose request log and stored records
 * they read back. Before each test the configuration is cleared, no user is signed in and recorded
 * dialogs are forgotten. After each test Constants.dateDefault is set back to 24, because one test
 * lowers it. Helpers build the splash or home activity, read the next started intent and the text
 * of the alert on screen, and pull the section pages and bottom grid names out of the home.
 * Actions whose results arrive later are checked by polling with waitFor.
 */
package com.example.ligup.ligup.shell

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.forceUpdate.ForceUpdateActivity
import com.example.ligup.ligup.ui.components.lateralMenu.GeneralControlLateralMenuFragment
import com.example.ligup.ligup.ui.components.splash.GeneralSplashScreenActivity
import com.example.ligup.ligup.ui.modules.sections.FragmentGeneralSections
import com.example.ligup.ligup.ui.modules.sections.sub_sections.GeneralSubSectionsActivity
import com.example.ligup.ligup.ui.util.staticVariables.deviceToken
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ShellTest : BackendTest() {

    /**
     * A getter, so each use returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // Keys such as app_disabled or update set by one test must not reach the next launch.
        backend.configuration.clear()
        // userLogin is static and outlives a test, so every test starts signed out unless it sets
        // a user itself.
        userLogin = null
        // Keeps getLatestDialog from returning a dialog left over from an earlier test.
        ShadowDialog.reset()
    }

    @After
    fun restore() {
        // 24 is the value the launch test expects to find once the served configuration has been
        // applied.
        Constants.dateDefault = 24
    }

    private fun splash(): GeneralSplashScreenActivity =
        Robolectric.buildActivity(GeneralSplashScreenActivity::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent from the queue, so each call returns the following
     * one and null once none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Yields the message only while the latest dialog is an AlertDialog that is still showing;
     * otherwise null, which is what waitFor polls on.
     */
    private fun alertText(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun home(): GeneralHomeActivity {
        // The same extras the launch hands to the home; the launch test asserts menuType 2.
        val home = Robolectric.buildActivity(GeneralHomeActivity::class.java,
            Intent().putExtra("menuType", 2).putExtra("isUnauthorized", false)).setup().get()
        // The pager fills only once the sections have loaded, so the home is returned only after
        // at least one section page exists.
        waitFor { sections(home).isNotEmpty() }
        return home
    }

    private fun pager(home: GeneralHomeActivity) = home.findViewById<ViewPager>(R.id.viewPager)

    /**
     * getItem is read at every position, and module pages are dropped by the type filter.
     */
    private fun sections(home: GeneralHomeActivity): List<FragmentGeneralSections> {
        val adapter = pager(home).adapter as TabsPagerAdapter
        return (0 until adapter.count).map { adapter.getItem(it) }.filterIsInstance<FragmentGeneralSections>()
    }

    private fun gridNames(home: GeneralHomeActivity): List<String> {
        val list = home.findViewById<android.view.ViewGroup>(R.id.bottomMenuView).findViewById<RecyclerView>(R.id.listView)
        // The RecyclerView creates no child views until it is measured and laid out, so childCount
        // would stay 0 without these calls.
        list.measure(0, 0)
        // A tall area, so rows past the first screenful also get views.
        list.layout(0, 0, 1080, 5000)
        // Children come back in adapter order, so list index and grid position match.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameTextView).text.toString() }
    }

    @Test
    fun homeWithTheLateralMenuOpenIsRebuiltWhenTheScreenIsRecreated() {
        // The controller is kept so the screen can be recreated later.
        val controller = Robolectric.buildActivity(GeneralHomeActivity::class.java,
            Intent().putExtra("menuType", 2).putExtra("isUnauthorized", false)).setup()
        waitFor { sections(controller.get()).isNotEmpty() }
        controller.get().findViewById<android.view.View>(R.id.menuButton).performClick()
        // Runs the posted work so the lateral menu is actually shown before the recreation.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Destroys the activity and builds a new one, as a configuration change would.
        controller.recreate()
        waitFor { sections(controller.get()).isNotEmpty() }
        assertTrue(gridNames(controller.get()).isNotEmpty())
    }

    @Test
    fun launchRegistersTheDeviceAppliesTheConfigurationAndOpensHome() {
        // A value other than 24, so the last assertion proves the launch overwrote it.
        Constants.dateDefault = 1
        splash()
        var next: Intent? = null
        // The intent is captured inside the poll, because reading it removes it from the queue.
        waitFor { next = nextStarted(); next != null }
        assertEquals(GeneralHomeActivity::class.java.name, next!!.component!!.className)
        assertEquals(2, next!!.getIntExtra("menuType", 0))
        // The launch registered this device under deviceToken, together with its app version.
        val device = backend.find("devices", "device_id", deviceToken!!)
        assertEquals("8.0.21", device.get("app_version").asString)
        // The endpoint now points at the test backend.
        assertEquals(backend.url(), Constants.endpoint)
        assertEquals("stand-in-key", Constants.awss3credentia1)
        assertEquals(24, Constants.dateDefault)
    }

    @Test
    fun aDisabledAppShowsItsAlertAndNoHome() {
        // With this key set, the launch stops at an alert instead of moving on.
        backend.configuration["app_disabled"] = "1"
        splash()
        waitFor { alertText() != null }
        assertEquals(app.getString(R.string.splash_screen_app_disabled_alert_string), alertText())
        // Nothing was started behind the alert.
        assertNull(nextStarted())
    }

    @Test
    fun updatesForceTheUpdateScreenOrOfferTheStore() {
        // forced_update sends the user to ForceUpdateActivity with no choice.
        backend.configuration["update"] = "forced_update"
        splash()
        var next: Intent? = null
        waitFor { next = nextStarted(); next != null }
        assertEquals(ForceUpdateActivity::class.java.name, next!!.component!!.className)

        // The second launch's dialog must be the latest one that alertText reads.
        ShadowDialog.reset()
        backend.configuration["update"] = "recommended_update"
        splash()
        waitFor { alertText() != null }
        assertEquals(app.getString(R.string.splash_screen_app_update_available_alert_string), alertText())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Declining the recommended update still continues to the home.
        waitFor { nextStarted()?.component?.className == GeneralHomeActivity::class.java.name }
    }

    @Test
    fun aClockThatWentBackShowsTheInconsistencyAlert() {
        // The stored last-run date lies far ahead of the clock, so the current time looks earlier
        // than the last run.
        app.getSharedPreferences("ligup.preferences", Context.MODE_PRIVATE).edit()
            .putString("dateFromLastTime", "2999-01-01 00:00:00").commit()
        splash()
        // Idling the main looper is enough here: the alert does not wait for the backend.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.error_messages_data_inconsistency_string), alertText())
        // Clears the stored date so later launches do not hit the same alert.
        app.getSharedPreferences("ligup.preferences", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Test
    fun homeShowsTheModulesAndTheServerSectionsInTheGridMenu() {
        val home = home()
        val names = gridNames(home)
        // The news module always leads the grid, ahead of the other modules and server sections.
        assertEquals(app.getString(R.string.general_bottom_menu_news_string), names.first())
        assertTrue(names.containsAll(listOf(app.getString(R.string.general_bottom_menu_championships_string),
            app.getString(R.string.general_bottom_menu_complexes_string), "About us", "Services")))
        val pager = pager(home)
        // Each grid item has exactly one pager page.
        assertEquals(names.size, pager.adapter!!.count)
        // The first page shows content; no page asks for a championship that nobody chose.
        val first = (pager.adapter as TabsPagerAdapter).getItem(pager.currentItem).requireView()
        waitFor { first.findViewById<android.view.View>(R.id.listView).visibility == android.view.View.VISIBLE }
        // An empty championship id would leave two slashes together in the request path.
        assertTrue(backend.log.none { it.contains("/championships//") })

        // More than four items: the expand button opens the grid to all its rows (83 dp each + 40).
        val menu = home.findViewById<android.view.View>(R.id.bottomMenuView)
        // The expand button opens the grid to all its rows.
        home.findViewById<android.view.View>(R.id.showHideMenuButton).performClick()
        // One second of main-looper time lets the posted resize work finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Ceiling division by four items per row: for example, 6 names give (6+3)/4 = 2 rows,
        // which is 2*83+40 = 206 dp, then scaled by density.
        val rows = (names.size + 3) / 4
        assertEquals(((rows * 83 + 40) * home.resources.displayMetrics.density).toInt(), menu.layoutParams.height)

        // Choosing a grid item shows its module.
        val list = home.findViewById<android.view.ViewGroup>(R.id.bottomMenuView).findViewById<RecyclerView>(R.id.listView)
        // The child index equals the adapter position, because the grid was laid out in full by
        // gridNames.
        list.getChildAt(names.indexOf("About us")).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The pager moved to the chosen item's page.
        assertEquals(names.indexOf("About us"), pager.currentItem)
    }

    @Test
    fun sectionsShowTheirBodyOrOpenTheirChildren() {
        val home = home()
        val adapter = pager(home).adapter as TabsPagerAdapter
        // Sections are told apart by the title in sectionMemory.
        val about = sections(home).first { it.sectionMemory?.title == "About us" }
        // The page index is found by comparing fragment identity with each adapter item.
        pager(home).currentItem = (0 until adapter.count).first { adapter.getItem(it) === about }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A section with a body shows it in its WebView.
        assertEquals(android.view.View.VISIBLE, about.view!!.findViewById<WebView>(R.id.webView).visibility)

        val services = sections(home).first { it.sectionMemory?.title == "Services" }
        pager(home).currentItem = (0 until adapter.count).first { adapter.getItem(it) === services }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = services.view!!.findViewById<RecyclerView>(R.id.listView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        // The Services section has children instead of a body; its first child is Courts.
        assertEquals("Courts", list.getChildAt(0).findViewById<TextView>(R.id.nameTextView).text.toString())
        list.getChildAt(0).performClick()
        val next = nextStarted()!!
        // Tapping a child opens the sub-sections screen, which the test then builds from the same
        // intent.
        assertEquals(GeneralSubSectionsActivity::class.java.name, next.component!!.className)
        val sub = Robolectric.buildActivity(GeneralSubSectionsActivity::class.java, next).setup().get()
        assertEquals("Courts", sub.findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    @Test
    fun lateralMenuShowsTheVersionAndSignsOut() {
        // The backend's admin record is turned into the app's user object through UserEntry, so
        // the menu shows its signed-in state.
        userLogin = com.google.gson.Gson().fromJson(backend.find("users", "username", "admin"),
            com.example.ligup.ligup.data.entities.UserEntry::class.java).toEntityMemory()
        val home = home()
        home.findViewById<android.view.View>(R.id.menuButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The lateral menu is a dialog fragment, so its views live in the dialog's window and not
        // in the activity.
        val menu = home.supportFragmentManager.fragments.filterIsInstance<GeneralControlLateralMenuFragment>().single()
        val view = menu.dialog!!.window!!.decorView
        assertEquals(app.getString(R.string.general_version_string, "8.0.21"), view.findViewById<TextView>(R.id.versionTextView).text.toString())
        // With a user set, the login entry offers sign-out.
        assertEquals(app.getString(R.string.general_lateral_menu_sing_out_string), view.findViewById<TextView>(R.id.loginTextView).text.toString())
        view.findViewById<android.view.View>(R.id.loginButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Signing out clears the static user and starts the home again.
        assertNull(userLogin)
        assertEquals(GeneralHomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}

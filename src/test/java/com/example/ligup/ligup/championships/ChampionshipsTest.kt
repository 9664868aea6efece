/*
 * Walks the championship screens against the backend from BackendTest. It opens a championship
 * from the championships list and follows its sports, events, event calendar and positions,
 * fixtures, and the delegation, sport, teams, athletes and athlete chain. Every screen a tap opens
 * is rebuilt from the intent the previous screen started. ViewPager tabs are found by stepping
 * through the pages until the wanted fragment is attached. Row reads go through waitRows, which
 * lays each list out at a fixed size while polling. Only championshipPermissions is switched on;
 * afterwards all flags and the static championship memories are reset.
 */
package com.example.ligup.ligup.championships

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.championships.FragmentChampionshipChampionships
import com.example.ligup.ligup.ui.modules.championships.delegations.FragmentChampionshipDelegations
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.FragmentChampionshipAthletes
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.FragmentChampionshipDelegationSportTeam
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification.FragmentChampionshipDelegationTeams
import com.example.ligup.ligup.ui.modules.championships.events.FragmentChampionshipEvents
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.FragmentChampionshipEventCalendar
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.position.FragmentChampionshipEventPosition
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams.FragmentChampionshipEventTeamFixtureTeams
import com.example.ligup.ligup.ui.modules.championships.sports.FragmentChampionshipSport
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.util.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ChampionshipsTest : BackendTest() {

    /**
     * Holds the same reflected "…Permissions" switches as the other UI tests; the snapshot below
     * is taken per test instance.
     */
    private val flags = Constants::class.java.declaredFields.filter { it.name.endsWith("Permissions") && it.type == Boolean::class.javaPrimitiveType }
        .onEach { it.isAccessible = true }
    private val saved = flags.associateWith { it.getBoolean(Constants) }

    @After
    fun restore() {
        // Restores every flag even after a failure, then clears each championship memory a tap may
        // have set.
        saved.forEach { (field, value) -> field.setBoolean(Constants, value) }
        championshipMemory = null; sportMemory = null; stageMemory = null; stagePhaseMemory = null
        collectiveMemory = null; teamMemory = null; playerMemory = null; championshipScheduleMemory = null
    }

    /**
     * Rebuilds the intent's component with setClass, so an empty Intent targets cls as well as one
     * passed on from next().
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, (intent ?: Intent()).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The activity that a tap started, built from the intent the app gave it. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Consuming the intent means a later call sees the one started after it.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    /**
     * Moves the pager to each page in turn and idles the looper so the page's fragment gets
     * attached, returning the first F found. The pager is left on that page. If no page yields F,
     * it throws naming the class.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): F {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        for (i in 0 until (pager.adapter?.count ?: 0)) {
            pager.currentItem = i
            shadowOf(android.os.Looper.getMainLooper()).idle()
            supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.let { return it }
        }
        throw AssertionError("no ${F::class.simpleName}")
    }

    /**
     * Needs the fragment's view to exist; requireView throws otherwise.
     */
    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.listView)
    /**
     * Reads the text of id in every row that has a view holder, skipping rows without one or
     * without that view.
     */
    private fun RecyclerView.rows(id: Int): List<String> = (0 until (adapter?.itemCount ?: 0)).mapNotNull {
        findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString()
    }
    /**
     * Clicks the first bound row whose text matches exactly, and throws if none does.
     */
    private fun RecyclerView.tap(text: String, id: Int) {
        for (i in 0 until (adapter?.itemCount ?: 0)) {
            val view = findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (view.findViewById<TextView>(id)?.text?.toString() == text) { view.performClick(); return }
        }
        throw AssertionError("no row $text")
    }
    private fun waitRows(list: RecyclerView, id: Int, text: String) = try {
        // Each poll lays the list out 5000 pixels tall so that many rows get bound. On timeout it
        // reports the rows it saw and the last four requests.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 5000); text in list.rows(id) }
    } catch (e: AssertionError) {
        throw AssertionError("no $text in ${list.rows(id)}; last requests ${backend.log.takeLast(4)}")
    }

    private fun openChampionship(name: String): GeneralHomeActivity {
        flags.forEach { it.setBoolean(Constants, it.name == "championshipPermissions") }
        // menuType 2 with isUnauthorized false makes home show the championships tabs; the same
        // extras are used in the first test.
        val home = start(GeneralHomeActivity::class.java, Intent().putExtra("menuType", 2).putExtra("isUnauthorized", false))
        val list = home.page<FragmentChampionshipChampionships>().list()
        waitRows(list, R.id.titleTextView, name)
        list.tap(name, R.id.titleTextView)
        // Tapping a championship opens that championship's own home screen.
        return next(home, GeneralHomeActivity::class.java)
    }

    @Test
    fun championshipListPagesAndOpensItsHome() {
        flags.forEach { it.setBoolean(Constants, it.name == "championshipPermissions") }
        val home = start(GeneralHomeActivity::class.java, Intent().putExtra("menuType", 2).putExtra("isUnauthorized", false))
        val list = home.page<FragmentChampionshipChampionships>().list()
        // 12 championships, 10 a page: the load-more row asks for page 2 as it shows.
        waitRows(list, R.id.titleTextView, "Regional Tournament 12")
        assertTrue(backend.log.any { it.startsWith("GET /rest/championships") && it.contains("page=2") })
        list.tap("National Games 2024", R.id.titleTextView)
        val championship = next(home, GeneralHomeActivity::class.java)
        // The tapped championship is kept in championshipMemory, and its modality is "delegation",
        // so its home must offer a delegations tab.
        assertEquals("delegation", championshipMemory?.modality)
        championship.page<FragmentChampionshipDelegations>()
    }

    @Test
    fun sportsOpenTheirEventsAndAnEventItsDetail() {
        val championship = openChampionship("National Games 2024")
        val sports = championship.page<FragmentChampionshipSport>().list()
        waitRows(sports, R.id.titleTextView, "Athletics")
        // Sports are listed in the order the backend returns them.
        assertEquals(listOf("Football", "Athletics", "Basketball"), sports.rows(R.id.titleTextView))
        sports.tap("Athletics", R.id.titleTextView)
        val eventsHome = next(championship, GeneralHomeActivity::class.java)
        val events = eventsHome.page<FragmentChampionshipEvents>()
        waitRows(events.list(), R.id.titleTextView, "100m Women")
        assertEquals(listOf("100m Women", "Long jump Men"), events.list().rows(R.id.titleTextView))
        events.list().tap("100m Women", R.id.titleTextView)
        // Tapping an event stores its stage with id 110 before the detail starts.
        assertEquals("110", stageMemory?.id)
        // A stage without phases: its calendar lists a day's heats; a heat opens the individual fixture.
        val detail = next(eventsHome, com.example.ligup.ligup.ui.modules.championships.events.eventDetail.ChampionshipEventDetailActivity::class.java)
        val calendar = detail.page<FragmentChampionshipEventCalendar>()
        // Waits until the calendar has requested a day's games before the journey spinner is moved
        // to its first entry.
        waitFor { backend.log.any { it.contains("/stages/110/days/2/games") } }
        calendar.requireView().findViewById<android.widget.Spinner>(R.id.journeysSpinner).setSelection(0)
        waitRows(calendar.list(), R.id.nameTextView, "100m Women - Heat 1")
        calendar.list().tap("100m Women - Heat 1", R.id.nameTextView)
        val fixture = next(detail, com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.individual.ChampionshipIndividualFixtureActivity::class.java)
        val results = fixture.findViewById<RecyclerView>(R.id.listView)
        waitRows(results, R.id.nameTextView, "Maria Diaz")
        assertEquals(listOf("Ana Torres", "Maria Diaz"), results.rows(R.id.nameTextView))
        // The first result row shows the value the screen puts in faultsTextView, here 11.42.
        assertEquals("11.42", results.rows(R.id.faultsTextView).first())
    }

    @Test
    fun calendarByJourneyPositionsAndTeamFixture() {
        val championship = openChampionship("National Games 2024")
        val sports = championship.page<FragmentChampionshipSport>().list()
        waitRows(sports, R.id.titleTextView, "Football")
        sports.tap("Football", R.id.titleTextView)
        val eventsHome = next(championship, GeneralHomeActivity::class.java)
        val events = eventsHome.page<FragmentChampionshipEvents>().list()
        waitRows(events, R.id.titleTextView, "Football Men")
        events.tap("Football Men", R.id.titleTextView)
        val detail = next(eventsHome, com.example.ligup.ligup.ui.modules.championships.events.eventDetail.ChampionshipEventDetailActivity::class.java)
        // Football Men has a phase, and its name is stored before the detail opens.
        assertEquals("Group phase", stagePhaseMemory?.name)
        val calendarPage = detail.page<FragmentChampionshipEventCalendar>()
        val calendar = calendarPage.list()
        // Every journey is past, so the spinner starts on the last one; the first holds the played games.
        waitRows(calendar, R.id.homeScoreTextView, "-")
        calendarPage.requireView().findViewById<android.widget.Spinner>(R.id.journeysSpinner).setSelection(0)
        waitRows(calendar, R.id.homeScoreTextView, "2")
        assertTrue("Group A" in calendar.rows(R.id.titleTextView))
        assertTrue("2" in calendar.rows(R.id.homeScoreTextView))
        val ranking = detail.page<FragmentChampionshipEventPosition>().list()
        waitRows(ranking, R.id.nameTextView, "North Football Men")
        // The leader of the group ranking has 3 points.
        assertEquals("3", ranking.rows(R.id.pointsTextView).first())
        // The consolidated tab (consolidated "1") ranks the stage: both groups together.
        val pager = detail.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = pager.currentItem + 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Both position fragments are now attached, so the consolidated one is the last found.
        val consolidated = detail.supportFragmentManager.fragments.filterIsInstance<FragmentChampionshipEventPosition>().last().list()
        waitRows(consolidated, R.id.nameTextView, "West Football Men")
        assertEquals(listOf("North Football Men", "East Football Men", "West Football Men", "South Football Men"), consolidated.rows(R.id.nameTextView))
        // Goes back to the calendar page so its rows are attached again before the home team's
        // name is tapped.
        detail.page<FragmentChampionshipEventCalendar>()
        calendar.tap("North Football Men", R.id.homeNameTextView)
        val fixture = next(detail, com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.ChampionshipEventTeamFixtureDetailActivity::class.java)
        assertEquals("2", fixture.findViewById<TextView>(R.id.scoreTeam1TextView).text.toString())
        val teams = fixture.page<FragmentChampionshipEventTeamFixtureTeams>()
        waitRows(teams.list(), R.id.nameTextView, "Juan Perez")
        // The second team button switches the roster list from the first team's players to the
        // second's.
        teams.requireView().findViewById<View>(R.id.team2Button).performClick()
        waitRows(teams.list(), R.id.nameTextView, "Pedro Soto")
    }

    @Test
    fun delegationSearchSportsTeamsAthletesAndDetail() {
        val championship = openChampionship("National Games 2024")
        val delegations = championship.page<FragmentChampionshipDelegations>()
        waitRows(delegations.list(), R.id.titleTextView, "Central")
        val find = delegations.requireView().findViewById<EditText>(R.id.findDelegationEditText)
        find.setText("zzz")
        // The search runs on the keyboard's search action; "zzz" matches nothing, so the no-data
        // text shows.
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { delegations.requireView().findViewById<View>(R.id.noDataTextView).visibility == View.VISIBLE }
        find.setText("nor")
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "nor" narrows the delegations to exactly North; the list is laid out on each poll so its
        // rows get bound.
        waitFor { delegations.list().let { it.measure(0, 0); it.layout(0, 0, 1080, 5000); it.rows(R.id.titleTextView) == listOf("North") } }
        delegations.list().tap("North", R.id.titleTextView)
        val detail = shadowOf(championship).nextStartedActivity
        // The target class is read from the started intent; the unchecked cast only fixes the
        // generic type for start().
        val delegation = start(Class.forName(detail.component!!.className) as Class<FragmentActivity>, detail)
        val sports = delegation.page<FragmentChampionshipDelegationSportTeam>().list()
        waitRows(sports, R.id.titleTextView, "Athletics")
        sports.tap("Athletics", R.id.titleTextView)
        val teamsScreen = shadowOf(delegation).nextStartedActivity.let { start(Class.forName(it.component!!.className) as Class<FragmentActivity>, it) }
        val teams = teamsScreen.page<FragmentChampionshipDelegationTeams>().list()
        // A delegation's teams show in the delegation cell (titleTextView).
        waitRows(teams, R.id.titleTextView, "North Athletics")
        teams.tap("North Athletics", R.id.titleTextView)
        val athletesScreen = shadowOf(teamsScreen).nextStartedActivity.let { start(Class.forName(it.component!!.className) as Class<FragmentActivity>, it) }
        val athletes = athletesScreen.page<FragmentChampionshipAthletes>().list()
        waitRows(athletes, R.id.nameTextView, "Ana Torres")
        // The athletes request filters players by teams.id.
        assertTrue(backend.log.any { it.contains("/players") && it.contains("teams.id") })
        athletes.tap("Ana Torres", R.id.nameTextView)
        val athlete = shadowOf(athletesScreen).nextStartedActivity.let { start(Class.forName(it.component!!.className) as Class<Activity>, it) }
        // On timeout, the error reports the progress and reload visibility and the last three
        // requests.
        try { waitFor { athlete.findViewById<View>(R.id.resultDataView).let { it is android.view.ViewGroup && it.childCount > 0 } } }
        catch (e: AssertionError) { throw AssertionError("progress ${athlete.findViewById<View>(R.id.progressBar).visibility} reload ${athlete.findViewById<View>(R.id.reloadButton).visibility}; ${backend.log.takeLast(3)}") }
        assertEquals(View.VISIBLE, athlete.findViewById<View>(R.id.mainView).visibility)
        val results = athlete.findViewById<android.view.ViewGroup>(R.id.resultDataView)
        // The first result row combines place, time and unit.
        assertEquals("1st - 11.42 s", results.getChildAt(0).findViewById<TextView>(R.id.valueTextView).text.toString())
        assertEquals("Ana Torres", athlete.findViewById<TextView>(R.id.nameTextView).text.toString())
        // Back on the main home, a single championship's Teams page lists its own teams, with no delegation's filter left.
        waitRows(openChampionship("City League").page<FragmentChampionshipDelegationTeams>().list(), R.id.nameTextView, "Rovers")
    }
}

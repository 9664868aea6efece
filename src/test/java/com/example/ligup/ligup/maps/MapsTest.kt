/*
 * Drives the home screen's map tabs under Robolectric against the `backend` inherited from
 * BackendTest. It checks the camera target, the parameters of the items request, the markers and
 * clusters, and the detail screen that a marker's row opens. Before each test, `onlyMapTabs`
 * rewrites the Boolean `Constants` flags by reflection, and `restore` puts them and `startPoint`
 * back afterwards. A test first calls `home()`, then `swipeToMap` to reach a tab and wait for its
 * markers. Most tests end with `openFromMarker`, which consumes the home's next started intent to
 * build the detail activity.
 */
package com.example.ligup.ligup.maps

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.ActivityDetailActivity
import com.example.ligup.ligup.ui.modules.maps.FragmentGeneralMaps
import com.example.ligup.ligup.util.Constants
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MapsTest : BackendTest() {

    /**
     * Holds the original value of each flag, keyed by field name, plus `Constants.startPoint`
     * under "startPoint", so `restore` can undo every global the tests change.
     */
    private val saved = mutableMapOf<String, Any?>()
    /**
     * Matches only fields whose type is the primitive boolean class, so boxed Boolean fields are
     * left alone. `declaredFields` also returns private fields, which is why each one is made
     * accessible before use.
     */
    private val flags = Constants::class.java.declaredFields.filter { it.type == Boolean::class.javaPrimitiveType && it.name.endsWith("Permissions") }

    @Before
    fun onlyMapTabs() {
        // The initial home with only the three map tabs: activities (0), businesses (1), places (2).
        flags.forEach {
            // The fields are static, so `get` and `setBoolean` take a null receiver.
            it.isAccessible = true
            // The value is read before the write below replaces it.
            saved[it.name] = it.get(null)
            // Sets the flag to true only if its name ends in "MapPermissions". Every other matched
            // flag, one ending just in "Permissions", becomes false.
            it.setBoolean(null, it.name.endsWith("MapPermissions"))
        }
        // Saved because the GPS test overwrites the start point.
        saved["startPoint"] = Constants.startPoint
    }

    @After
    fun restore() {
        flags.forEach { it.set(null, saved[it.name]) }
        Constants.startPoint = saved["startPoint"] as LatLng
    }

    /**
     * Copies the log while holding its monitor, so callers iterate a snapshot that later requests
     * do not change. Entries are matched by prefix, such as "GET /rest/sections".
     */
    private fun requests() = synchronized(backend.log) { backend.log.toList() }

    /** The home as the splash opens it; the remote sections rebuild the menu (back to tab 0), so they come first. */
    private fun home(): GeneralHomeActivity {
        // `setup()` runs the activity through create, start and resume before the requests are
        // awaited.
        val home = Robolectric.buildActivity(GeneralHomeActivity::class.java,
            android.content.Intent().putExtra("menuType", 2).putExtra("isUnauthorized", false)).setup().get()
        // This only shows that the sections request was sent. The menu rebuild it triggers resets
        // the pager, so a swipe made too early would be undone.
        waitFor { requests().any { it.startsWith("GET /rest/sections") } }
        // 300_000_000 ns is 0.3 s of real time for that rebuild to land before any swipe.
        val settled = System.nanoTime() + 300_000_000
        waitFor { System.nanoTime() > settled }
        return home
    }

    /** Swipes the home pager to the map tab and waits for the map's markers. */
    private fun swipeToMap(home: GeneralHomeActivity, index: Int, location: String): Pair<FragmentGeneralMaps, GoogleMap> {
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = index
        // The pager keeps more than one map page attached, so the fragment is picked by its
        // `location` string. `first` throws if no page has that location.
        val maps = home.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralMaps>().first { it.location == location }
        val mapFragment = maps.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // `googleMap` stays null until the map is ready. A non-empty marker list shows that the
        // items request has been answered.
        waitFor { mapFragment.googleMap?.markers?.isNotEmpty() == true }
        return Pair(maps, mapFragment.googleMap!!)
    }

    private fun rows(maps: FragmentGeneralMaps): List<String> {
        val list = maps.binding.listView
        // Robolectric does not lay the list out by itself. Measuring with unspecified specs (0)
        // and laying it out at 1080x1920 creates the child views, so only the rows that fit that
        // box are returned.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() }
    }

    /** Taps the marker, then its one row: the detail that row opens shows that item. */
    private fun openFromMarker(home: GeneralHomeActivity, maps: FragmentGeneralMaps, map: GoogleMap, title: String) {
        // `first` throws if no marker has that title.
        map.clickMarker(map.markers.first { it.title == title })
        // The tap filters the list, so it must hold exactly the one tapped title.
        waitFor { rows(maps) == listOf(title) }
        maps.binding.listView.getChildAt(0).performClick()
        // `nextStartedActivity` consumes the intent the row click started, so each call sees a new
        // one.
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { detail.binding.titleTextView.text.toString() == title }
    }

    @Test
    fun businessesTabShowsTheItemsAroundTheStartPoint() {
        val home = home()
        val (maps, map) = swipeToMap(home, 1, "businesses")

        // The camera starts on the start point, and the businesses request must carry those same
        // coordinates.
        assertEquals(LatLng(-33.4489, -70.6693), map.cameraPosition.target)
        val request = requests().first { it.startsWith("GET /rest/maps/businesses") }
        // The request line is passed as the failure message, so a mismatch prints what was
        // actually sent.
        assertTrue(request, request.contains("latitude=-33.4489") && request.contains("longitude=-70.6693") && request.contains("type=mobile"))
        assertEquals(setOf("Sports store Centro", "Bike repair shop"), map.markers.map { it.title }.toSet())
        openFromMarker(home, maps, map, "Bike repair shop")
    }

    @Test
    fun clusterTapListsItsActivitiesAndARowOpensTheDetail() {
        val home = home()
        // The activities map is reached by swiping back from the businesses tab rather than being
        // the first tab opened.
        swipeToMap(home, 1, "businesses")
        val (maps, map) = swipeToMap(home, 0, "activities")

        // Four activities within a few hundred metres make one cluster; the running group is apart.
        waitFor { map.markers.size == 2 }
        // A cluster marker's title is its item count, so "4" is the cluster of the four nearby
        // activities.
        val cluster = map.markers.first { it.title == "4" }
        map.clickMarker(cluster)
        waitFor { rows(maps).size == 4 }
        assertEquals(setOf("Football school", "Swimming for kids", "Yoga in the park", "Basketball league"), rows(maps).toSet())

        // Rows are looked up by title because only the set of rows is asserted, not their order.
        val swimming = (0 until maps.binding.listView.childCount).map { maps.binding.listView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleTextView).text == "Swimming for kids" }
        swimming.performClick()
        // This intent is consumed here, so the `openFromMarker` call below reads the intent of its
        // own row instead.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ActivityDetailActivity::class.java.name, started.component?.className)
        // The swimming activity is expected to carry id "1" in the "idActivity" extra.
        assertEquals("1", started.getStringExtra("idActivity"))

        openFromMarker(home, maps, map, "Running group")
    }

    @Test
    fun placeSearchMovesTheMapAndLoadsTheItemsThere() {
        val home = home()
        val (maps, map) = swipeToMap(home, 2, "places")
        assertEquals(setOf("Municipal stadium", "Central park courts"), map.markers.map { it.title }.toSet())

        // The user searches once the map has settled (its opening zoom animation takes 2 s).
        // Its requests run side by side and the last answer wins, so the one that zoom fires must be in.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // Beyond the 3 s of looper time above, this waits one real second (1_000_000_000 ns) for
        // work the looper clock does not drive.
        val settled = System.nanoTime() + 1_000_000_000
        waitFor { System.nanoTime() > settled }
        val search = maps.childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Simulates picking a place with an id, a name and coordinates, as the autocomplete widget
        // would.
        search.selectPlace(Place.builder().setId("vina").setName("Viña del Mar").setLatLng(LatLng(-33.0210, -71.5540)).build())

        // Matched on "-33.021" because Kotlin prints -33.0210 as "-33.021".
        waitFor { requests().any { it.startsWith("GET /rest/maps/places?latitude=-33.021") } }
        assertEquals(LatLng(-33.0210, -71.5540), map.cameraPosition.target)
        // Comparing lists requires exactly one marker, so the markers from the earlier position
        // must be gone.
        waitFor { map.markers.map { it.title } == listOf("Sausalito sports ground") }
        openFromMarker(home, maps, map, "Sausalito sports ground")
    }

    @Test
    fun withoutAStartPointTheGpsPositionIsUsed() {
        // A (0.0, 0.0) start point stands for "none", which sends the map to the device location.
        Constants.startPoint = LatLng(0.0, 0.0)
        val app = RuntimeEnvironment.getApplication()
        // Grants fine location, enables the GPS provider and feeds one fix, so the map's location
        // request returns this point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.0240; longitude = -71.5520 })

        val home = home()
        val (_, map) = swipeToMap(home, 1, "businesses")

        assertEquals(LatLng(-33.0240, -71.5520), map.cameraPosition.target)
        assertEquals(listOf("Coastal surf shop"), map.markers.map { it.title })
        // Maps that are closed no longer ask for the position.
        home.supportFragmentManager.beginTransaction().apply {
            // All map fragments are removed in a single transaction. `commitNow` runs it
            // synchronously, so the listener count below already reflects the removal.
            home.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralMaps>().forEach { remove(it) }
        }.commitNow()
        // Zero listeners means every removed map unregistered its location updates.
        assertEquals(0, shadowOf(locationManager).locationUpdateListeners.size)
    }
}

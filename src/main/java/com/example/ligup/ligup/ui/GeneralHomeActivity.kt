/*
 * Builds the home screen's pages from flags, pairs each page with a bottom-menu item, and shows
 * them either as a tab strip or as a grid menu. onCreate reads the intent extras into fields.
 * loadGraphicViews then wires the lateral menu and calls loadModules, which fills fragmentList and
 * principalMenuItemMemories in step through addFragment before both go to a TabsPagerAdapter. On
 * the initial screen the view model also loads remote sections, and their observer appends more
 * pages and rebuilds the menu. Pager, tab host and grid menu selections pass through
 * onPageSelected, onTabChanged and selectionGridItem, which keep the pager position and menu
 * selection aligned and use prevFragment to notify a videos page that is being left.
 */
package com.example.ligup.ligup.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralHomeBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.LateralMenuItemMemory
import com.example.ligup.ligup.domain.entities.SectionMemory
import com.example.ligup.ligup.ui.components.bottomMenu.GeneralControlBottomMenuFragment
import com.example.ligup.ligup.ui.components.lateralMenu.GeneralControlLateralMenuFragment
import com.example.ligup.ligup.ui.modules.activities.FragmentActivityActivities
import com.example.ligup.ligup.ui.modules.activities.detail.ActivityDetailActivity
import com.example.ligup.ligup.ui.modules.activityModules.FragmentActivityModules
import com.example.ligup.ligup.ui.modules.albums.FragmentGeneralAlbums
import com.example.ligup.ligup.ui.modules.championships.FragmentChampionshipChampionships
import com.example.ligup.ligup.ui.modules.championships.delegations.FragmentChampionshipDelegations
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.FragmentChampionshipAthletes
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification.FragmentChampionshipDelegationTeams
import com.example.ligup.ligup.ui.modules.championships.events.FragmentChampionshipEvents
import com.example.ligup.ligup.ui.modules.championships.sports.FragmentChampionshipSport
import com.example.ligup.ligup.ui.modules.complexes.FragmentComplexFinder
import com.example.ligup.ligup.ui.modules.customers.FragmentGeneralCustomers
import com.example.ligup.ligup.ui.modules.maps.FragmentGeneralMaps
import com.example.ligup.ligup.ui.modules.news.FragmentGeneralNews
import com.example.ligup.ligup.ui.modules.news.detail.GeneralNewsDetailActivity
import com.example.ligup.ligup.ui.modules.sections.FragmentGeneralSections
import com.example.ligup.ligup.ui.modules.subFilter.FragmentActivityPreFilter
import com.example.ligup.ligup.ui.modules.userHome.FragmentGeneralUserHome
import com.example.ligup.ligup.ui.modules.videos.FragmentGeneralVideos
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.customViews.ResizeAnimation
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.idPushNotification
import com.example.ligup.ligup.ui.util.staticVariables.nextActivityViewName
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.GeneralHomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the listener for its own pager, tab host, scroll callbacks and grid-menu
 * clicks, so every page-selection path ends in methods of this class.
 */
class GeneralHomeActivity : BaseActivity(), ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener, BaseActivity.OnScrollCustomListener, GeneralControlBottomMenuFragment.OnClickItemListener {
    /**
     * Assigned in onCreate before any other method runs; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: NActivityGeneralHomeBinding
    /**
     * Each nullable page reference is set only when loadModules enables that page, so null means
     * the page is not in fragmentList.
     */
    private var fragmentChampionshipEvents: FragmentChampionshipEvents? = null
    private var fragmentComplexFinder: FragmentComplexFinder? = null
    private var fragmentActivityActivities: FragmentActivityActivities? = null
    private var fragmentMyActivityActivities: FragmentActivityActivities? = null
    /**
     * This map page and the two below are the ones that onRequestPermissionsResult restarts
     * location for.
     */
    private var fragmentActivitiesMaps: FragmentGeneralMaps? = null
    /**
     * When both the sports block and the news block run, this holds the later "activities" news
     * page, while the earlier "championships" one stays only in fragmentList.
     */
    private var fragmentChampionshipNews: FragmentGeneralNews? = null
    private var fragmentGeneralUserHome: FragmentGeneralUserHome? = null
    private var fragmentGeneralAlbum: FragmentGeneralAlbums? = null
    private var fragmentGeneralVideos: FragmentGeneralVideos? = null
    private var fragmentChampionshipChampionships: FragmentChampionshipChampionships? = null
    private var fragmentGeneralCustomers: FragmentGeneralCustomers? = null
    private var fragmentActivityModules: FragmentActivityModules? = null
    private var fragmentActivityPreFilter: FragmentActivityPreFilter? = null
    private var fragmentPlacesMaps: FragmentGeneralMaps? = null
    private var fragmentBusinessesMaps: FragmentGeneralMaps? = null
    private var fragmentChampionshipDelegations: FragmentChampionshipDelegations? = null
    private var fragmentChampionshipSport: FragmentChampionshipSport? = null
    private var fragmentChampionshipDelegationTeams: FragmentChampionshipDelegationTeams? = null
    private var fragmentChampionshipAthletes: FragmentChampionshipAthletes? = null
    /**
     * Created in loadPrincipalMenuView before loadRemoteSections starts, so sectionsObserver can
     * call notifyDataSetChanged on it.
     */
    private lateinit var tabsPagerAdapter: TabsPagerAdapter
    private val viewModel: GeneralHomeViewModel by viewModel()
    /**
     * A value of 1 builds the tab host and 2 builds the grid menu; any other value builds neither,
     * though the pages still exist.
     */
    private var menuType = 1
    /**
     * Index i here and in principalMenuItemMemories describe the same page; addFragment is the
     * only method that appends, and it appends to both, which keeps the lengths and order equal.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    private val principalMenuItemMemories: MutableList<BottomMenuItemMemory> = ArrayList()
    private val lateralMenuItemMemories: MutableList<LateralMenuItemMemory> = ArrayList()
    /**
     * Index into fragmentList of the page being left, set through updatePrevFragment; it starts at
     * 0, so at least one page must exist before a tab or grid selection runs.
     */
    private var prevFragment = 0
    /**
     * Defaults to true, and loadLocalVariables reads it again from the intent with the same
     * default.
     */
    private var isInitial = true
    private var mapsPermissions = false
    /**
     * loadLocalVariables overwrites every flag in this group except videosPermissions, replacing a
     * missing extra with false, so only the videos initializer takes effect; on a non-initial
     * screen the videos condition in loadModules is therefore always false.
     */
    private var newsPermissions = true
    private var sportPermissions = false
    private var eventPermissions = true
    private var complexPermissions = true
    private var galleryPermissions = true
    private var userHomePermissions = true
    private var videosPermissions = false
    private var activityPermissions = true
    private var customerPermissions = true
    private var championshipPermissions = true
    private var delegationPermissions = false
    private var activityModulePermissions = true
    private var activitySubFilterPermissions = true
    /**
     * A constant true, so the find-participant menu item depends only on
     * Constants.findParticipantPermissions and a logged-in user.
     */
    private val findParticipantPermissions = true
    /**
     * Guards showHideMenuButtonPress so that only one resize animation runs at a time;
     * onAnimationEnd clears it.
     */
    private var isMenuAnimationOn = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before loadGraphicViews, because loadModules reads isInitial, menuType and the
        // permission flags set here.
        loadLocalVariables()
        loadGraphicViews()
        // Runs last, after the binding and the pages exist, because it shows the progress bar and
        // reads isInitial.
        checkPushNotification()
    }

    override fun onStop() {
        super.onStop()
        // isAdded limits stop() to a videos page that is attached to a FragmentManager; a page
        // that was created but never attached is skipped.
        if (fragmentGeneralVideos != null && fragmentGeneralVideos!!.isAdded) {
            fragmentGeneralVideos!!.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (fragmentGeneralVideos != null && fragmentGeneralVideos!!.isAdded) {
            fragmentGeneralVideos!!.reload()
        }
    }

    private fun loadGraphicViews() {
        // Gives the layout binding the same menu mode that loadPrincipalMenuView uses to choose
        // between the tab host and the grid.
        binding.menuType = menuType
        loadLateralMenu()
        loadPrincipalMenuView()
    }

    private fun loadLocalVariables() {
        // The alert's button handler is empty, so the only effect of the alert is to inform the
        // user.
        if (intent.getBooleanExtra("isUnauthorized", false)) showAlertView(this, getString(R.string.error_unauthorized_alert_title_string), getString(R.string.error_unauthorized_alert_body_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
        // If the extra is absent the screen counts as initial, and loadModules then takes its
        // module flags from Constants.
        isInitial = intent.getBooleanExtra("isInitial", true)
        menuType = intent.getIntExtra("menuType", 1)
        // Each permission extra falls back to false, so a caller that omits a flag hides that
        // module on a non-initial screen.
        mapsPermissions = intent.getBooleanExtra("mapsPermissions", false)
        newsPermissions = intent.getBooleanExtra("newsPermissions", false)
        eventPermissions = intent.getBooleanExtra("eventPermissions", false)
        sportPermissions = intent.getBooleanExtra("sportPermissions", false)
        galleryPermissions = intent.getBooleanExtra("galleryPermissions", false)
        activityPermissions = intent.getBooleanExtra("activityPermissions", false)
        customerPermissions = intent.getBooleanExtra("customerPermissions", false)
        userHomePermissions = intent.getBooleanExtra("userHomePermissions", false)
        delegationPermissions = intent.getBooleanExtra("delegationPermissions", false)
        championshipPermissions = intent.getBooleanExtra("championshipPermissions", false)
        activityModulePermissions = intent.getBooleanExtra("activityModulePermissions", false)
        activitySubFilterPermissions = intent.getBooleanExtra("activitySubFilterPermissions", false)
        complexPermissions = intent.getBooleanExtra("complexPermissions", false)
    }

    override fun onBackPressed() {
        // super is never called: on the initial screen Back does nothing, and on any other screen
        // it only finishes this activity.
        if (!isInitial) finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Reacts only when request code 1 returns with its first result granted; a denial or an
        // empty result leaves the maps unchanged.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (fragmentActivitiesMaps != null) {
                // firstTime is reset to 0 before getLocation_2 is called on each map page that was
                // created; map pages that were never created are skipped.
                fragmentActivitiesMaps!!.firstTime = 0
                fragmentActivitiesMaps!!.getLocation_2()
            }
            if (fragmentBusinessesMaps != null) {
                fragmentBusinessesMaps!!.firstTime = 0
                fragmentBusinessesMaps!!.getLocation_2()
            }
            if (fragmentPlacesMaps != null) {
                fragmentPlacesMaps!!.firstTime = 0
                fragmentPlacesMaps!!.getLocation_2()
            }
        }
    }

    private fun loadLateralMenu() {
        // On the initial screen the button opens the lateral menu; on any other screen it shows a
        // back icon and closes this activity.
        if (isInitial) {
            binding.menuButton.setOnClickListener { loadLateralMenuFragment() }
        } else {
            binding.menuImageView.setImageResource(R.drawable.client_banner_back_icon)
            binding.menuButton.setOnClickListener { finish() }
        }
        // The find-user item is added only when the Constants flag is on and userLogin is non-null
        // at setup time; a later login does not add it here.
        if (Constants.findParticipantPermissions && findParticipantPermissions && userLogin != null) {
            lateralMenuItemMemories.add(LateralMenuItemMemory(R.drawable.icon_general_lateral_menu_find_users, getString(R.string.general_lateral_menu_find_user_string)))
        }
    }

    private fun loadLateralMenuFragment() {
        // The container is made visible and a new dialog fragment with an empty tag is created on
        // every click.
        binding.lateralMenuView.visibility = View.VISIBLE
        GeneralControlLateralMenuFragment(lateralMenuItemMemories).show(supportFragmentManager, "")
    }

    private fun loadPrincipalMenuView() {
        // The pages must be listed before the adapter is built, because TabsPagerAdapter receives
        // fragmentList itself.
        loadModules()
        // Keeps one page on each side of the current page alive in the pager.
        binding.viewPager.offscreenPageLimit = 1
        tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = tabsPagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        if (menuType == 1) {
            loadTabHost(this, this, principalMenuItemMemories, binding.viewPager, binding.horizontalScrollView, binding.tabHost)
        } else if (menuType == 2) {
            loadGridView()
        }
        // Remote sections are loaded only on the initial screen, so sub-screens show only the
        // pages from their intent flags.
        if (isInitial) loadRemoteSections()
    }

    // The initial screen enables modules from Constants; other screens use the permissions passed in the intent.
    private fun loadModules() {
        val newsSelectedIcon = R.drawable.icon_general_bottom_menu_news_selected
        val newsIcon = R.drawable.icon_general_bottom_menu_news
        // The order of these blocks fixes each page's index. For example, with sports, home and
        // events enabled and no user logged in, the pages are sports 0, news 1, home 2, events 3.
        if ((!isInitial && sportPermissions) || (isInitial && Constants.sportPermissions)) {
            fragmentChampionshipSport = FragmentChampionshipSport(this)
            addFragment(getString(R.string.general_bottom_menu_sports_string), R.drawable.icon_general_bottom_menu_sport, "", R.drawable.icon_general_bottom_menu_sport_selected, "", fragmentChampionshipSport!!)
            fragmentChampionshipNews = FragmentGeneralNews(this, "championships")
            addFragment(getString(R.string.general_bottom_menu_news_string), newsIcon, "", newsSelectedIcon, "", fragmentChampionshipNews!!)
        }
        // On a non-initial screen "my activities" also requires
        // Constants.activitySubFilterPermissions to be off; on the initial screen either the
        // Constants activity flag or the sub-filter flag is enough. Both cases need a logged-in
        // user.
        if ((!isInitial && activityPermissions && userLogin != null && !Constants.activitySubFilterPermissions) || (isInitial && (Constants.activityPermissions || Constants.activitySubFilterPermissions) && userLogin != null)) {
            // true marks this instance as the user's own list, unlike the general list further
            // down, which passes false.
            fragmentMyActivityActivities = FragmentActivityActivities(true, "", "", "", this)
            addFragment(getString(R.string.general_bottom_menu_my_activities_string), R.drawable.icon_general_bottom_menu_my_activity, "", R.drawable.icon_general_bottom_menu_my_activity_selected, "", fragmentMyActivityActivities!!)
        }
        if ((!isInitial && userHomePermissions) || (isInitial && Constants.userHomePermissions)) {
            fragmentGeneralUserHome = FragmentGeneralUserHome()
            val description = getString(R.string.general_bottom_menu_home_string)
            addFragment(description, R.drawable.icon_general_bottom_menu_home, "", R.drawable.icon_general_bottom_menu_home_selected, "", fragmentGeneralUserHome!!)
        }
        if ((!isInitial && eventPermissions) || (isInitial && Constants.eventPermissions)) {
            fragmentChampionshipEvents = FragmentChampionshipEvents(this)
            addFragment(getString(R.string.general_bottom_menu_events_string), R.drawable.icon_general_bottom_menu_championship, "", R.drawable.icon_general_bottom_menu_championship_selected, "", fragmentChampionshipEvents!!)
        }
        if ((!isInitial && newsPermissions) || (isInitial && Constants.newsPermissions)) {
            fragmentChampionshipNews = FragmentGeneralNews(this, "activities")
            addFragment(getString(R.string.general_bottom_menu_news_string), newsIcon, "", newsSelectedIcon, "", fragmentChampionshipNews!!)
        }
        if ((!isInitial && activityPermissions) || (isInitial && Constants.activityPermissions)) {
            // An extra that is missing becomes ""; an extra that is present must hold a non-null
            // string, or the !! below throws.
            val activityModule = if (intent.hasExtra("activityModuleId")) intent.getStringExtra("activityModuleId") else ""
            val subFilterKey = if (intent.hasExtra("subFilterKey")) intent.getStringExtra("subFilterKey") else ""
            val subFilterValue = if (intent.hasExtra("subFilterValue")) intent.getStringExtra("subFilterValue") else ""
            fragmentActivityActivities = FragmentActivityActivities(false, activityModule!!, subFilterKey!!, subFilterValue!!, this)
            addFragment(getString(R.string.general_bottom_menu_activities_string), R.drawable.icon_general_bottom_menu_activity, "", R.drawable.icon_general_bottom_menu_activity_selected, "", fragmentActivityActivities!!)
        }
        if ((!isInitial && activitySubFilterPermissions) || (isInitial && Constants.activitySubFilterPermissions)) {
            fragmentActivityPreFilter = FragmentActivityPreFilter(this)
            addFragment(getString(R.string.general_bottom_menu_activities_string), R.drawable.icon_general_bottom_menu_activity, "", R.drawable.icon_general_bottom_menu_activity_selected, "", fragmentActivityPreFilter!!)
        }
        // Only the activities map can be enabled by intent; the businesses and places maps below
        // exist only on the initial screen.
        if ((!isInitial && mapsPermissions) || (isInitial && Constants.activitiesMapPermissions)) {
            fragmentActivitiesMaps = FragmentGeneralMaps("activities", this)
            addFragment(getString(R.string.general_bottom_menu_map_activities_string), R.drawable.icon_general_bottom_menu_map, "", R.drawable.icon_general_bottom_menu_map_selected, "", fragmentActivitiesMaps!!)
        }
        if (isInitial && Constants.businessesMapPermissions) {
            fragmentBusinessesMaps = FragmentGeneralMaps("businesses", this)
            addFragment(getString(R.string.general_bottom_menu_map_businesses_string), R.drawable.icon_general_bottom_menu_business, "", R.drawable.icon_general_bottom_menu_business_selected, "", fragmentBusinessesMaps!!)
        }
        if (isInitial && Constants.placesMapPermissions) {
            fragmentPlacesMaps = FragmentGeneralMaps("places", this)
            addFragment(getString(R.string.general_bottom_menu_map_places_string), R.drawable.icon_general_bottom_menu_place, "", R.drawable.icon_general_bottom_menu_place_selected, "", fragmentPlacesMaps!!)
        }
        // The flags only open this block; which pages appear depends on
        // championshipMemory.modality. "single" adds teams and players, "delegation" and "club"
        // add one delegations page each, and any other value, including null, adds nothing.
        if ((!isInitial && delegationPermissions) || (isInitial && Constants.delegationPermissions) || (isInitial && championshipMemory?.id != null && championshipMemory?.modality != null)) {
            when (championshipMemory?.modality) {
                "delegation" -> {
                    fragmentChampionshipDelegations = FragmentChampionshipDelegations(this)
                    addFragment(getString(R.string.general_bottom_menu_delegations_string), R.drawable.icon_general_bottom_menu_club, "", R.drawable.icon_general_bottom_menu_club_selected, "", fragmentChampionshipDelegations!!)
                }
                "single" -> {
                    fragmentChampionshipDelegationTeams = FragmentChampionshipDelegationTeams(this, "team")
                    addFragment(getString(R.string.general_bottom_menu_teams_string), R.drawable.icon_general_bottom_menu_team, "", R.drawable.icon_general_bottom_menu_team_selected, "", fragmentChampionshipDelegationTeams!!)
                    fragmentChampionshipAthletes = FragmentChampionshipAthletes(this, "")
                    addFragment(getString(R.string.general_bottom_menu_players_string), R.drawable.icon_general_bottom_menu_participant, "", R.drawable.icon_general_bottom_menu_participant_selected, "", fragmentChampionshipAthletes!!)
                }
                "club" -> {
                    fragmentChampionshipDelegations = FragmentChampionshipDelegations(this)
                    addFragment(getString(R.string.general_bottom_menu_clubs_string), R.drawable.icon_general_bottom_menu_club, "", R.drawable.icon_general_bottom_menu_club_selected, "", fragmentChampionshipDelegations!!)
                }
            }
        }
        if ((!isInitial && activityModulePermissions) || (isInitial && Constants.activityModulePermissions)) {
            fragmentActivityModules = FragmentActivityModules(this)
            addFragment(getString(R.string.general_bottom_menu_activities_string), R.drawable.icon_general_bottom_menu_activity, "", R.drawable.icon_general_bottom_menu_activity_selected, "", fragmentActivityModules!!)
        }
        if ((!isInitial && championshipPermissions) || (isInitial && Constants.championshipPermissions)) {
            fragmentChampionshipChampionships = FragmentChampionshipChampionships(this)
            addFragment(getString(R.string.general_bottom_menu_championships_string), R.drawable.icon_general_bottom_menu_championship, "", R.drawable.icon_general_bottom_menu_championship_selected, "", fragmentChampionshipChampionships!!)
        }
        if ((!isInitial && complexPermissions) || (isInitial && Constants.complexPermissions)) {
            fragmentComplexFinder = FragmentComplexFinder()
            addFragment(getString(R.string.general_bottom_menu_complexes_string), R.drawable.icon_general_bottom_menu_complex, "", R.drawable.icon_general_bottom_menu_complex_selected, "", fragmentComplexFinder!!)
        }
        if ((!isInitial && customerPermissions) || (isInitial && Constants.customerPermissions)) {
            fragmentGeneralCustomers = FragmentGeneralCustomers(this)
            addFragment(getString(R.string.general_bottom_menu_clients_string), R.drawable.icon_general_bottom_menu_activity, "", R.drawable.icon_general_bottom_menu_activity_selected, "", fragmentGeneralCustomers!!)
        }
        if ((!isInitial && galleryPermissions) || (isInitial && Constants.galleryPermissions)) {
            // A stored championship takes priority and shows the album of its first stage, passing
            // a null id when it has no stages; otherwise Constants.albumHome chooses the album.
            if (championshipMemory?.id != null) {
                fragmentGeneralAlbum = FragmentGeneralAlbums("championships", "2", "ChampionshipStage", championshipMemory?.stages?.getOrNull(0)?.id, "1", null, this)
            } else if (Constants.albumHome != null) {
                when (Constants.albumHome) {
                    "home" -> fragmentGeneralAlbum = FragmentGeneralAlbums("home", "3", "ActivityModule", null, "normal", null, this)
                    "championships" -> fragmentGeneralAlbum = FragmentGeneralAlbums("championships", "2", "ActivityModule", null, "normal", null, this)
                    "activities" -> fragmentGeneralAlbum = FragmentGeneralAlbums("activities", "1", "ActivityModule", null, "normal", null, this)
                }
            }
            // fragmentGeneralAlbum must have been set by one of the branches above; with no
            // championship and an albumHome of null or an unmatched value, the !! throws.
            addFragment(getString(R.string.general_bottom_menu_gallery_string), R.drawable.icon_general_bottom_menu_gallery, "", R.drawable.icon_general_bottom_menu_gallery_selected, "", fragmentGeneralAlbum!!)
        }
        if ((!isInitial && videosPermissions) || (isInitial && Constants.videosPermissions)) {
            fragmentGeneralVideos = FragmentGeneralVideos("", "", this)
            addFragment(getString(R.string.general_bottom_menu_videos_string), R.drawable.icon_general_bottom_menu_video, "", R.drawable.icon_general_bottom_menu_video_selected, "", fragmentGeneralVideos!!)
        }
    }

    /**
     * Local modules pass drawable ids with empty URLs, and remote sections pass null ids with
     * their icon URLs.
     */
    private fun addFragment(name: String, icon: Int?, icon_url: String, icon_selected: Int?, icon_selected_url: String, fragment: Fragment) {
        // Each item gets its index before the append and starts unselected; for example, the third
        // call stores index 2 and leaves the list with three items.
        principalMenuItemMemories.add(BottomMenuItemMemory(name, icon, icon_url, icon_selected, icon_selected_url, false, principalMenuItemMemories.size))
        fragmentList.add(fragment)
    }

    /**
     * replace keeps a single grid fragment in bottomMenuView even when sectionsObserver rebuilds
     * the grid.
     */
    private fun loadGridView() {
        val fragment = GeneralControlBottomMenuFragment(this, principalMenuItemMemories)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.bottomMenuView, fragment)
        fragmentTransaction.commit()
        // Jumps to page 0 without animation and marks item 0 selected; this requires at least one
        // page, or the index access throws.
        binding.viewPager.setCurrentItem(0, false)
        principalMenuItemMemories[0].is_selected = true
        // Removing before adding keeps one registration, because loadPrincipalMenuView has already
        // added this listener.
        binding.viewPager.removeOnPageChangeListener(this)
        binding.viewPager.addOnPageChangeListener(this)
    }

    /**
     * Marks exactly one item as selected, then moves to that page through selectionGridItem.
     */
    private fun setSelected(position: Int) {
        for (i in principalMenuItemMemories.indices) {
            principalMenuItemMemories[i].is_selected = i == position
        }
        selectionGridItem(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // The bottom menu container's visibility decides which menu follows the pager: GONE
        // updates the tab host, VISIBLE updates the grid, and INVISIBLE updates neither.
        if (binding.bottomMenuView.visibility == View.GONE) {
            binding.tabHost.currentTab = position
        } else if (binding.bottomMenuView.visibility == View.VISIBLE) {
            selectionGridItem(position)
            setSelected(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onTabChanged(tabId: String) {
        // Reads the pager's current item and prevFragment before selectTabHostItem is called with
        // the tab host's new index.
        if (fragmentList[binding.viewPager.currentItem] is FragmentGeneralMaps) {
            (fragmentList[binding.viewPager.currentItem] as FragmentGeneralMaps).hideDataView()
            (fragmentList[binding.viewPager.currentItem] as FragmentGeneralMaps).startMap()
        }
        if (fragmentList[prevFragment] is FragmentGeneralVideos) {
            // Uses the field instead of the list entry; both refer to the same object, because at
            // most one videos page is added.
            fragmentGeneralVideos?.request()
        }
        val position = binding.tabHost.currentTab
        selectTabHostItem(this, position, binding.viewPager, binding.horizontalScrollView, binding.tabHost)
    }

    private fun loadRemoteSections() {
        // The request is issued before the observer is registered, and results reach
        // sectionsObserver through sectionsLiveData.
        viewModel.getSections()
        observe(viewModel.sectionsLiveData, ::sectionsObserver)
    }

    private fun sectionsObserver(result: Result<GeneralHeaderMemory<List<SectionMemory>>>) {
        // Acts only on a success whose header has error == false and whose list is non-empty;
        // failures, error headers, null data and empty lists leave the menu unchanged.
        if (result is Result.OnSuccess) {
            if (result.value?.error == false) {
                if (result.value?.data?.isNotEmpty() == true) {
                    if (result.value?.data != null) {
                        for (i in result.value!!.data!!.indices) {
                            // Sections are appended after all local pages; with four local pages
                            // and two sections, the sections take indices 4 and 5. Each later
                            // successful delivery appends the sections again after the existing
                            // set.
                            val fragment = FragmentGeneralSections(result.value!!.data!![i], this)
                            addFragment(result.value!!.data!![i].title ?: "", null, result.value!!.data!![i].icon ?: "", null, result.value!!.data!![i].icon_selected ?: "", fragment)
                        }
                    }
                    // The adapter is notified before the menu is rebuilt, so the tab host or grid
                    // covers the new pages.
                    tabsPagerAdapter.notifyDataSetChanged()
                    if (menuType == 1) {
                        loadTabHost(this, this, principalMenuItemMemories, binding.viewPager, binding.horizontalScrollView, binding.tabHost)
                    } else if (menuType == 2) {
                        loadGridView()
                    }
                }
            }
        }
    }

    override fun scrollToTop() {
        // Passes this screen's parent, banner, pager container and banner images to the
        // BaseActivity helper of the same name.
        scrollToTop(binding.parentView, binding.bannerView, binding.pagerParentView, binding.bannerImageView, binding.logoBannerImageView)
    }

    override fun scrollToBottom() {
        scrollToBottom(binding.parentView, binding.bannerView, binding.pagerParentView, binding.bannerImageView, binding.logoBannerImageView)
    }

    private fun checkPushNotification() {
        // Acts only on the initial screen while the shared route string is non-empty; the route is
        // split on literal dots.
        if (isInitial && nextActivityViewName != "") {
            binding.progressBar.visibility = View.VISIBLE
            // For example, "activities.x" opens the activity detail, and "championships.news"
            // opens the news detail; in both cases idPushNotification is passed as the id.
            val lines = nextActivityViewName.split("\\.".toRegex()).toTypedArray()
            if (lines.isNotEmpty()) {
                if (lines[0] == "activities") {
                    val intent = Intent().setClass(this@GeneralHomeActivity, ActivityDetailActivity::class.java)
                    intent.putExtra("idActivity", idPushNotification)
                    startActivity(intent)
                } else {
                    // Any other first segment needs "news" as its second segment, and this branch
                    // also checks that the activity is not finishing.
                    if (lines.size > 1 && lines[1] == "news" && !isFinishing) {
                        val intent = Intent().setClass(this@GeneralHomeActivity, GeneralNewsDetailActivity::class.java)
                        intent.putExtra("idNews", idPushNotification)
                        startActivity(intent)
                    }
                }
                // Cleared so the same notification is not opened again, except when the activity
                // detail still reads a third segment (its tab): the detail clears it when it opens.
                if (lines[0] != "activities" || lines.size < 3) nextActivityViewName = ""
            }
        }
    }

    override fun bottomMenuHeight(): Int {
        // Returns the measured height, which is 0 before the first layout pass.
        return binding.bottomMenuView.height
    }

    override fun isMenuAnimationOn(): Boolean {
        return isMenuAnimationOn
    }

    override fun updatePrevFragment(position: Int) {
        prevFragment = position
    }

    override fun selectionGridItem(position: Int) {
        // When the page being shown is a map, its data view is hidden and the map is started
        // again.
        if (fragmentList[binding.viewPager.currentItem] is FragmentGeneralMaps) {
            (fragmentList[binding.viewPager.currentItem] as FragmentGeneralMaps).hideDataView()
            (fragmentList[binding.viewPager.currentItem] as FragmentGeneralMaps).startMap()
        }
        // A videos page that is being left gets request() called on it.
        if (fragmentList[prevFragment] is FragmentGeneralVideos) {
            (fragmentList[prevFragment] as FragmentGeneralVideos).request()
        }
        // A section with a non-empty href opens in a browser-category launcher intent with that
        // URL as its data, and returns without moving the pager; a section without an href is
        // shown as a normal page.
        if (fragmentList[position] is FragmentGeneralSections) {
            val webPage = (fragmentList[position] as FragmentGeneralSections).sectionMemory?.href
            if (!webPage.isNullOrEmpty()) {
                val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                startActivity(intent.setData(Uri.parse(webPage)))
                return
            }
        }
        binding.viewPager.currentItem = position
    }

    /**
     * Ignored while an animation runs. toHeight is in dp and is converted to pixels; for example,
     * 60 at density 2.0 animates from the current height to 120 px over 500 ms.
     */
    override fun showHideMenuButtonPress(toHeight: Int) {
        if (!isMenuAnimationOn) {
            isMenuAnimationOn = true
            val displayMetrics = this@GeneralHomeActivity.resources.displayMetrics
            val anim: Animation = ResizeAnimation(
                    binding.bottomMenuView,
                    binding.bottomMenuView.height.toFloat(),
                    toHeight * displayMetrics.density
            )
            anim.duration = 500.toLong()
            binding.bottomMenuView.startAnimation(anim)
            // The listener is attached right after startAnimation, and onAnimationEnd releases the
            // guard so the next call can animate.
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    isMenuAnimationOn = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }
}

/*
 * Shows one championship fixture between two teams: a header built from the shared sport and
 * schedule memory, and a swipeable pager with statistics and teams tabs below it. onCreate
 * inflates the binding and calls loadGraphicElements, which fills the header and then builds the
 * pager through loadPrincipalMenuView. The tab labels and the fragments are kept in two parallel
 * lists, so a tab index and a page index point to the same module. The tab host and the view pager
 * are kept in step through the page-change and tab-change callbacks.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team

import android.os.Bundle
import android.view.View
import android.widget.TabHost

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityChampionshipEventTeamFixtureDetailBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.modules.activities.detail.OnFragmentInteractionListener
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.statistics.FragmentChampionshipEventTeamFixtureStatistics
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams.FragmentChampionshipEventTeamFixtureTeams
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.staticVariables.getChampionshipScheduleMemory
import com.example.ligup.ligup.ui.util.staticVariables.getSportMemory
import com.example.ligup.ligup.util.Constants
import com.squareup.picasso.Picasso

class ChampionshipEventTeamFixtureDetailActivity: BaseActivity(), OnFragmentInteractionListener, ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener, BaseActivity.OnScrollCustomListener
{
    lateinit var binding: NActivityChampionshipEventTeamFixtureDetailBinding
    private lateinit var tabsPagerAdapter: TabsPagerAdapter
    // Filled in step with principalMenuItemMemories, so index i holds the fragment for tab label
    // i.
    private var fragmentList = mutableListOf<Fragment>()
    private val principalMenuItemMemories = mutableListOf<BottomMenuItemMemory>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = NActivityChampionshipEventTeamFixtureDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because it writes to the views of the inflated binding.
        loadGraphicElements()
    }

    private fun loadGraphicElements()
    {
        binding.titleTextView.text = getSportMemory()?.name ?: ""
        binding.dateTextView.text = getChampionshipScheduleMemory()?.formatDate ?: ""
        binding.timeTextView.text = getChampionshipScheduleMemory()?.formatTime ?: ""
        binding.backButton.setOnClickListener { finish() }
        loadPrincipalMenuView()
        // A "disabled" schedule shows the suspended label and a fixed local banner. Any other
        // status, including a missing schedule, hides the label and loads the sport banner
        // remotely.
        if(getChampionshipScheduleMemory()?.status == "disabled")
        {
            binding.statusTextView.visibility = View.VISIBLE
            binding.statusTextView.text = getString(R.string.championship_suspended_string)
            binding.backgroundImageView.setImageResource(R.drawable.banner_championship_fixture_disabled)
        }
        else
        {
            binding.statusTextView.visibility = View.GONE
            // The banner path is built from the endpoint and the sport key. If loading fails, the
            // default fixture banner is shown instead.
            Picasso.get().load(Constants.endpoint + "/imagecache/activity_preview/general/sport_banner/"+getSportMemory()?.key+".jpg")
                .centerCrop().fit()
                .error(R.drawable.banner_championship_fixture)
                .into(binding.backgroundImageView)
        }
        // The collective with is_home fills the team 1 slots, and every other collective fills
        // team 2. If the schedule or its list is null, the views keep their layout values.
        getChampionshipScheduleMemory()?.collectives?.forEach { collective ->
            if(collective.is_home)
            {
                binding.nameTeam1TextView.text = collective.entity?.fullname ?: ""
                binding.scoreTeam1TextView.text = getChampionshipScheduleMemory()?.score_home
                getImgPicasso("/imagecache/profile/",collective.entity?.logo,binding.photoTeam1ImageView, R.drawable.logo_championship_team)
            }
            else
            {
                binding.nameTeam2TextView.text = collective.entity?.fullname
                binding.scoreTeam2TextView.text = getChampionshipScheduleMemory()?.score_foreign
                getImgPicasso("/imagecache/profile/",collective.entity?.logo,binding.photoTeam2ImageView, R.drawable.logo_championship_team)
            }
        }
    }

    private fun loadPrincipalMenuView()
    {
        //Adiciona tabs
        loadModules()
        //configura view pager
        binding.viewPager.setOffscreenPageLimit(1)
        // The adapter is created only after loadModules, so it receives both fragments.
        tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = tabsPagerAdapter
        // Registers this activity so that onPageSelected can move the tab host when the user
        // swipes.
        binding.viewPager.addOnPageChangeListener(this)
        //adiciona tab host
        loadTabHost(this, this, principalMenuItemMemories.toList(), binding.viewPager, binding.horizontalScrollView, binding.tabHost)
    }

    private fun loadModules()
    {
        // The order of these calls sets the order of the tabs: statistics comes first at index 0
        // and teams second at index 1.
        addFragment(getString(R.string.general_bottom_menu_statistics_string), FragmentChampionshipEventTeamFixtureStatistics(this))
        addFragment(getString(R.string.general_bottom_menu_teams_string), FragmentChampionshipEventTeamFixtureTeams(this))
    }

    private fun addFragment(name: String, fragment: Fragment)
    {
        // The position is the list size before the add, so it equals the index the fragment gets
        // on the next line.
        principalMenuItemMemories.add(BottomMenuItemMemory(name, null, "", null, "", false, principalMenuItemMemories.size))
        fragmentList.add(fragment)
    }

    override fun onTabChanged(tabId: String)
    {
        // Passes the newly selected tab index on so the pager and the scroll view follow a tab
        // tap.
        selectTabHostItem(this,binding.tabHost.currentTab,binding.viewPager,binding.horizontalScrollView,binding.tabHost)
    }

    override fun onPageSelected(position: Int)
    {
        // Mirrors a swiped page onto the tab host, using the same index in both lists.
        binding.tabHost.currentTab = position
    }

    // Scroll progress is not used; only the final page selection is handled.
    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    // Required by OnScrollCustomListener but not used on this screen.
    override fun scrollToBottom() { }

    override fun scrollToTop() { }
}

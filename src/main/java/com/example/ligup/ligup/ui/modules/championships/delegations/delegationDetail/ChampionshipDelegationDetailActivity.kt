/*
 * Shows a header filled from collectiveMemory and a tab strip over a ViewPager whose pages depend
 * on three boolean intent extras. onCreate inflates the binding and calls loadGraphicElements,
 * which sets the header and then calls loadPrincipalMenuView. That method runs loadModules first,
 * because the adapter and tab host read the two lists it fills. Tab changes move the pager through
 * selectTabHostItem, and page swipes set the current tab, so the strip and the pager stay in step.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail

import android.os.Bundle
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityChampionshipDelegationDetailBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.modules.activities.detail.OnFragmentInteractionListener
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.FragmentChampionshipAthletes
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.FragmentChampionshipDelegationSportTeam
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification.FragmentChampionshipDelegationTeams
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory

class ChampionshipDelegationDetailActivity: BaseActivity(), OnFragmentInteractionListener, ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener, BaseActivity.OnScrollCustomListener {

    lateinit var binding: NActivityChampionshipDelegationDetailBinding
    private lateinit var tabsPagerAdapter: TabsPagerAdapter
    /**
     * Pages for the pager, kept index-aligned with principalMenuItemMemories because addFragment
     * appends to both lists together.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Tab entries handed to loadTabHost as a copy; entry i labels fragmentList page i.
     */
    private val principalMenuItemMemories: MutableList<BottomMenuItemMemory> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityChampionshipDelegationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            finish()
        }
        loadGraphicElements()
    }

    private fun loadGraphicElements(){
        binding.titleTextView.text = collectiveMemory?.name
        getImgPicasso("/imagecache/small-square/",collectiveMemory?.logo,binding.photoImageView,R.drawable.logo_championship_team)
        getImgPicasso("/imagecache/activity_preview/jdnp/photos/member_banners/",collectiveMemory?.region_id + ".jpg", binding.backgroundImageView,R.drawable.banner_championship_fixture)
        loadPrincipalMenuView()
    }

    private fun loadPrincipalMenuView() {
        loadModules()
        // Keeps one page on each side of the visible one alive while swiping.
        binding.viewPager.offscreenPageLimit = 1
        tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = tabsPagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        loadTabHost(
            this,
            this,
            principalMenuItemMemories.toList(),
            binding.viewPager,
            binding.horizontalScrollView,
            binding.tabHost
        )
    }

    private fun loadModules(){
        // A missing extra counts as false. For example, with only teamsPermissions and
        // individualPermissions set, page 0 is teams and page 1 is athletes. With no extras set,
        // both lists stay empty and the pager has no pages.
        if (intent.getBooleanExtra("teamsPermissions",false)){
            addFragment(getString(R.string.championship_team_title_string),FragmentChampionshipDelegationTeams(this,"team"))
        }
        if (intent.getBooleanExtra("categoryPermissions",false)){
            addFragment(getString(R.string.championship_team_title_string),FragmentChampionshipDelegationSportTeam(this))
        }
        if (intent.getBooleanExtra("individualPermissions",false)){
            addFragment(getString(R.string.championship_athletes_title_string),FragmentChampionshipAthletes(this,""))
        }
    }

    private fun addFragment(name:String,fragment: Fragment) {
        // The size is taken before the add, so the first item gets 0 and the second gets 1,
        // matching the fragment's index in fragmentList.
        principalMenuItemMemories.add(
            BottomMenuItemMemory(name, null, "", null, "", false, principalMenuItemMemories.size)
        )
        fragmentList.add(fragment)
    }

    override fun onTabChanged(tabId: String) {
        // Reads the tab host's index instead of tabId, since tab positions match pager positions.
        val position = binding.tabHost.currentTab
        selectTabHostItem(
            this,
            position,
            binding.viewPager,
            binding.horizontalScrollView,
            binding.tabHost
        )
    }

    /**
     * This and onPageScrolled have empty bodies because only page selection needs handling here.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.tabHost.currentTab = position
    }

    /**
     * scrollToTop and scrollToBottom have empty bodies and do nothing when called.
     */
    override fun scrollToTop() {
    }

    override fun scrollToBottom() {
    }
}

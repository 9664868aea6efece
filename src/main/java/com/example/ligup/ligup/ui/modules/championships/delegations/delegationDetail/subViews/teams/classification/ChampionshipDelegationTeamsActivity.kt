/*
 * Shows a single-page pager of teams under a back button and a title taken from the shared
 * delegationSport. onCreate inflates the binding, then loadGraphicElements wires the header and
 * builds the pager. loadModules fills fragmentList before TabsPagerAdapter receives it, so every
 * fragment has to be added before the adapter is created. The page-change and scroll callbacks do
 * nothing.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityChampionshipDelegationTeamBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.staticVariables.delegationSport

class ChampionshipDelegationTeamsActivity: BaseActivity(), ViewPager.OnPageChangeListener, BaseActivity.OnScrollCustomListener{
    lateinit var binding: NActivityChampionshipDelegationTeamBinding
    private lateinit var tabsPagerAdapter: TabsPagerAdapter
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Kept in step with fragmentList. Each entry's last argument is its index, taken from the list
     * size before the entry is added.
     */
    private val principalMenuItemMemories: MutableList<BottomMenuItemMemory> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityChampionshipDelegationTeamBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        loadGraphicElements()
    }
    private fun loadGraphicElements(){
        binding.backButton.setOnClickListener{finish()}
        // The safe call sets the title text to null when delegationSport is null.
        binding.titleTextView.text = delegationSport?.name
        loadPrincipalMenuView()
    }
    private fun loadPrincipalMenuView(){
        loadModules()
        binding.viewPager.offscreenPageLimit = 1
        tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = tabsPagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
    }
    private fun loadModules(){
        // Only this one page is registered, so the pager holds a single fragment.
        addFragment(getString(R.string.championship_team_title_string), FragmentChampionshipDelegationTeams(this, "delegation"))
    }
    private fun addFragment(name: String, fragment: Fragment){
        principalMenuItemMemories.add(BottomMenuItemMemory(name, null, "", null, "", false, principalMenuItemMemories.size))
        fragmentList.add(fragment)
    }
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun scrollToTop() {}

    override fun scrollToBottom() {}
}

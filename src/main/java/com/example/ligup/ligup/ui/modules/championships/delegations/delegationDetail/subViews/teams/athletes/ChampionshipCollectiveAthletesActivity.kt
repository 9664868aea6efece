/*
 * Shows a championship collective team's athletes, with a header and a ViewPager that holds one
 * athletes fragment. The header's name, logo and banner come from the shared collectiveMemory and
 * teamMemory values, each read as nullable with fallbacks. onCreate inflates the binding, then
 * loadGraphicElements fills the header and calls loadPrincipalMenuView. That call fills
 * fragmentList through loadModules and addFragment before giving it to TabsPagerAdapter. The
 * page-change and scroll callbacks do nothing.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.athletes

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityChampionshipDelegationTeamAthletesBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.FragmentChampionshipAthletes
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.ui.util.staticVariables.teamMemory

class ChampionshipCollectiveAthletesActivity : BaseActivity(), ViewPager.OnPageChangeListener, BaseActivity.OnScrollCustomListener {
    lateinit var binding: NActivityChampionshipDelegationTeamAthletesBinding
    private lateinit var tabsPagerAdapter : TabsPagerAdapter
    /**
     * Must already hold the pager's fragments when loadPrincipalMenuView builds the adapter from
     * it.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Grows one entry per addFragment call, in step with fragmentList.
     */
    private val principalMenuItemMemories: MutableList<BottomMenuItemMemory> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityChampionshipDelegationTeamAthletesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadGraphicElements()

        // This runs after loadGraphicElements has handed the earlier list to the adapter.
        fragmentList = ArrayList()
        // Replaces the title set in loadGraphicElements; a null fullname leaves the text empty.
        binding.titleTextView.text = teamMemory?.fullname

        val championshipAdminTeamAthletes = FragmentChampionshipAthletes(this, "team");
        fragmentList.add(championshipAdminTeamAthletes)
    }

    private fun loadGraphicElements(){
        binding.backButton.setOnClickListener{
            finish()
        }

        // Falls back from the collective's name, to the team's collective_name, to a string
        // resource.
        binding.titleTextView.text = collectiveMemory?.name?:teamMemory?.collective_name?:getString(R.string.championship_no_collective_name_string)

        binding.title2TextView.text = collectiveMemory?.name?:teamMemory?.collective_name?:getString(R.string.championship_no_collective_name_string)
        var photo :String? = null
        var banner :String? = null

        // Kotlin interpolation writes a null region_id as the text "null", giving "null.jpg".
        banner = "${collectiveMemory?.region_id}.jpg"
        getImgPicasso("/imagecache/activity_preview/jdnp/photos/member_banners/",banner,binding.backgroundImageView,R.drawable.banner_championship_fixture)

        // Prefers the collective's logo, then the team's; if both are null, no image is requested.
        if (collectiveMemory?.logo != null){
            photo = collectiveMemory?.logo
            getImgPicasso("/imagecache/profile/",photo,binding.photoImageView,R.drawable.logo_championship_team)
        } else if (teamMemory?.collective_logo != null){
            photo = teamMemory?.collective_logo
            getImgPicasso("/imagecache/profile/",photo,binding.photoImageView,R.drawable.logo_championship_team)
        }

        // Sets the banner again: a region_id of 7 gives "7.jpg", otherwise the team's
        // collective_logo plus ".jpg".
        if (collectiveMemory?.region_id != null){
            banner = "${collectiveMemory?.region_id}.jpg"
            getImgPicasso("/imagecache/activity_preview/jdnp/photos/member_banners/",banner,binding.backgroundImageView,R.drawable.banner_championship_fixture)
        } else if (teamMemory?.collective_logo != null){
            banner = "${teamMemory?.collective_logo}.jpg"
            getImgPicasso("/imagecache/activity_preview/jdnp/photos/member_banners/",banner,binding.backgroundImageView,R.drawable.banner_championship_fixture)
        }

        loadPrincipalMenuView()
    }

    // Carga del menu principal
    private fun loadPrincipalMenuView() {
        loadModules()
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1

        tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = tabsPagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
    }

    private fun loadModules() {
        var title = getString(R.string.championship_team_title_string)

        addFragment(title, FragmentChampionshipAthletes(this, "team"))
    }

    private fun addFragment(title: String, fragment: Fragment) {
        // The new item's index is the list size before the add, so the first item gets 0.
        principalMenuItemMemories.add(
            BottomMenuItemMemory(title, null, "", null, "", false, principalMenuItemMemories.size)
        )
        fragmentList.add(fragment)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Registered as the pager's listener, but all its page callbacks are empty.
     */
    override fun onPageSelected(position: Int) {

    }
    override fun onPageScrollStateChanged(state: Int) {}
    override fun scrollToTop() {}
    override fun scrollToBottom() {}
}

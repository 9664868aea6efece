/*
 * Shows one championship stage as a header plus a swipeable set of tabs, with an optional phase
 * picker above them. onCreate inflates the layout, then loadModules and addFragment build the
 * pages and their tab descriptors as two lists kept in the same order. Those lists drive both the
 * pager adapter and the tab host. selectPhase then sets the shared stagePhaseMemory, and each
 * spinner choice reloads the calendar and positions pages. The screen reads the sportMemory,
 * stageMemory and championshipMemory globals, so when they are null the titles are blank and the
 * optional tabs are left out.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TabHost
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityChampionshipEventDetailBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.modules.activities.detail.OnFragmentInteractionListener
import com.example.ligup.ligup.ui.modules.albums.FragmentGeneralAlbums
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.FragmentChampionshipAthletes
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification.FragmentChampionshipDelegationTeams
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.FragmentChampionshipEventCalendar
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.position.FragmentChampionshipEventPosition
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.sportMemory
import com.example.ligup.ligup.ui.util.staticVariables.stageMemory
import com.example.ligup.ligup.ui.util.staticVariables.stagePhaseMemory

class ChampionshipEventDetailActivity:BaseActivity(), OnFragmentInteractionListener,
    ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener,BaseActivity.OnScrollCustomListener {

    /* Variables */
    lateinit var binding: NActivityChampionshipEventDetailBinding
    /**
     * Kept as a field so the phase spinner can call loadView on this page when the phase changes.
     */
    private var fragmentChampionshipEventCalendar:FragmentChampionshipEventCalendar? = null
    private var fragmentChampionshipEventPosition:FragmentChampionshipEventPosition? = null

    /* Elementos */
    private lateinit var tabsPagerAdapter: TabsPagerAdapter

    /**
     * Page order is tab order: fragmentList[i] is shown under principalMenuItemMemories[i].
     */
    private var fragmentList = mutableListOf<Fragment>()

    private val principalMenuItemMemories : MutableList<BottomMenuItemMemory> = mutableListOf()

    /* Eventos */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityChampionshipEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pages must exist before selectPhase, because the spinner listener it installs reloads
        // the calendar and position fragments.
        loadGraphicElements()

        selectPhase()

    }


    /* Metodos para formar la vista */
    private fun loadGraphicElements(){

        binding.titleTextView.text = sportMemory?.name ?: ""
        binding.title2TextView.text = stageMemory?.fullname ?: ""

        binding.backButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })

        loadPrincipalMenuView()
    }
    private fun loadPrincipalMenuView(){

        loadModules()

        // Keeps one page on each side of the current one attached while swiping.
        binding.viewPager.offscreenPageLimit = 1
        // The adapter receives fragmentList after loadModules has filled it, so every tab has its
        // page from the start.
        tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = tabsPagerAdapter
        binding.viewPager.addOnPageChangeListener(this)

        // The tab host gets a copy of the descriptors, built in the same order as the pager pages.
        loadTabHost(this, this, principalMenuItemMemories.toList(), binding.viewPager, binding.horizontalScrollView, binding.tabHost)

    }
    /**
     * Tabs are added in a fixed order: calendar, delegations, athletes (only for "single"
     * modality), positions, consolidated positions (only when consolidated is "1"), and gallery.
     * For example, a single-modality consolidated stage gets 6 tabs, and a stage with neither gets
     * 4.
     */
    private fun loadModules(){

        //Calendario
        fragmentChampionshipEventCalendar = FragmentChampionshipEventCalendar(this)
        addFragment(
            getString(R.string.general_bottom_menu_calendar_string),
            fragmentChampionshipEventCalendar!!
        )


        //Delegaciones participantes:
        addFragment(
            getString(R.string.general_bottom_menu_teams_string),
            FragmentChampionshipDelegationTeams(this, "delegation")
        )


        //Deportistas (solo en modalidad individual):
        if(championshipMemory?.modality == "single"){

            addFragment(
                getString(R.string.general_bottom_menu_players_string),
                FragmentChampionshipAthletes(this, "sport")
            )

        }


        //Posiciones
        fragmentChampionshipEventPosition = FragmentChampionshipEventPosition(
            this,
            "ranking"
        )
        addFragment(
            getString(R.string.general_bottom_menu_positions_string),
            fragmentChampionshipEventPosition!!
        )


        //Posiciones consolidadas
        if(stageMemory?.consolidated =="1"){

            addFragment(
                getString(R.string.general_bottom_menu_consolidate_positions_string),
                FragmentChampionshipEventPosition(
                    this,
                    "rankingConsolidated"
                )
            )

        }


        //Galeria
        addFragment(
            getString(R.string.general_bottom_menu_gallery_string),
            FragmentGeneralAlbums("championships",
                "2",
                "ChampionshipStage",
                stageMemory?.id,
                "normal",
                null,
                null
            )
        )

    }
    /**
     * Adding to both lists in one place keeps their indexes aligned.
     */
    private fun addFragment(name:String, fragment:Fragment){

        // The position is the list size before the add, so the first tab gets 0, the second 1, and
        // so on.
        principalMenuItemMemories.add(
            BottomMenuItemMemory(
                name, null, "", null, "",
                false, principalMenuItemMemories.size
            )
        )

        fragmentList.add(fragment)
    }

    private fun selectPhase(){


        // Zero when stageMemory or its children list is null.
        val totalStagePhase:Int = stageMemory?.children?.size ?: 0

        // With no phases, the spinner row is hidden and stagePhaseMemory is cleared, so no phase
        // is selected for this stage.
        if(totalStagePhase < 1){
            binding.spinnerLinearLayout.visibility = View.GONE
            stagePhaseMemory = null
        } else {
            loadSpinner()
        }
    }
    private fun loadSpinner(){

        // Obtén la lista de elementos para el Spinner
        val items = stageMemory?.children?.map { it.name ?: "" }?.toMutableList()

        if(items != null){

            // Preselects the first phase to match the spinner's default first row, before any
            // selection callback runs.
            stagePhaseMemory = stageMemory?.children?.getOrNull(0)

            /// Crea un ArrayAdapter usando el array de elementos y el diseño predeterminado del Spinner
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, items)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            // Asigna el adaptador al Spinner
            binding.phaseSpinner.adapter = adapter

            // Configura el listener para el Spinner
            binding.phaseSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The position indexes children directly, which works because items was mapped
                // from the same list. getOrNull yields null instead of throwing if the list
                // changed.
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                    // The same tint is applied in both callbacks, so the spinner looks the same
                    // whether or not a row is chosen.
                    binding.phaseSpinner.background.setColorFilter(ContextCompat.getColor(application, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)

                    val children = stageMemory?.children
                    val children0 = children?.getOrNull(position)

                    stagePhaseMemory = children0

                    // The consolidated positions page has no stored reference, so it is not
                    // reloaded here.
                    fragmentChampionshipEventCalendar?.loadView()

                    fragmentChampionshipEventPosition?.loadView()

                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    binding.phaseSpinner.background.setColorFilter(ContextCompat.getColor(application, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)
                }
            }


        }
    }

    /* Eventos */
    override fun onTabChanged(tabId: String) {
        // Moves the pager and the horizontal tab strip to the tab the user chose.
        selectTabHostItem(this, binding.tabHost.currentTab, binding.viewPager, binding.horizontalScrollView, binding.tabHost)
    }
    /**
     * Scroll progress, scroll state and the scroll listener callbacks need no action here, so
     * their bodies are empty.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    override fun onPageSelected(position: Int) {
        // Keeps the selected tab in step with the page the user swiped to.
        binding.tabHost.currentTab = position
    }
    override fun onPageScrollStateChanged(state: Int) {
    }
    override fun scrollToBottom(){
    }
    override fun scrollToTop() {
    }

}

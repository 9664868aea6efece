/*
 * Runs a four-step rent flow for the complex in memory, shown one step per page of a ViewPager:
 * time selection, facilities selection, user check, then a resume. On creation it clears
 * complexRentTimeTagMemory and shows the complex name. It then builds the step fragments in order
 * and hands them to the pager adapter. Fragments move the flow forward through nextPage, while the
 * back button steps backward or closes the activity. A restart while on the user check step with a
 * user in memory skips ahead.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.ligup.ligup.databinding.NActivityComplexRentBinding
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.FragmentComplexRentComplexFacilitiesSelection
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.FragmentComplexRentResume
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.FragmentComplexRentTimeSelection
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.FragmentComplexRentUserCheck
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.staticVariables.complexMemory
import com.example.ligup.ligup.ui.util.staticVariables.complexRentTimeTagMemory
import com.example.ligup.ligup.ui.util.staticVariables.userMemory

/**
 * Acts as the step fragments' interaction listener: the first three steps are given this activity
 * when built, and nextPage is the forward move it exposes.
 */
class ComplexRentActivity : AppCompatActivity(), ViewPager.OnPageChangeListener,
    OnFragmentInteractionListener {
    lateinit var binding: NActivityComplexRentBinding
    /**
     * Order here is step order, so an index in this list equals the pager position of that step (0
     * time, 1 facilities, 2 user check, 3 resume).
     */
    private val fragmentList = mutableListOf<Fragment>()
    private var fragmentComplexRentTimeSelection: FragmentComplexRentTimeSelection? = null
    private var fragmentComplexRentComplexFacilitiesSelection: FragmentComplexRentComplexFacilitiesSelection? =
        null
    private var fragmentComplexRentUserCheck: FragmentComplexRentUserCheck? = null
    private var fragmentComplexRentResume: FragmentComplexRentResume? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityComplexRentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Clean memories before put new one
        complexRentTimeTagMemory = null

        //Show name complex fragment
        val complexMemory = complexMemory
        if (complexMemory != null) {
            val textView = binding.complexNameTextView
            textView.text = complexMemory.name
        }

        //Fragments
        fragmentComplexRentTimeSelection = FragmentComplexRentTimeSelection(this)
        fragmentList.add(fragmentComplexRentTimeSelection!!)

        fragmentComplexRentComplexFacilitiesSelection =
            FragmentComplexRentComplexFacilitiesSelection(this)
        fragmentList.add(fragmentComplexRentComplexFacilitiesSelection!!)

        fragmentComplexRentUserCheck = FragmentComplexRentUserCheck(this)
        fragmentList.add(fragmentComplexRentUserCheck!!)

        fragmentComplexRentResume = FragmentComplexRentResume()
        fragmentList.add(fragmentComplexRentResume!!)


        // With the limit set to the page count (4), every step stays attached. nextPage relies on
        // this when it looks up supportFragmentManager.fragments by the pager position.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.adapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.addOnPageChangeListener(this)

        binding.backButton.setOnClickListener {
            backButtonPress()
        }
    }

    /**
     * Runs on every return from the stopped state; a return to the user check step with a user in
     * memory moves one step further.
     */
    override fun onRestart() {
        super.onRestart()

        //User logged in
        if (userMemory != null && fragmentList.getOrNull(binding.viewPager.currentItem) == fragmentComplexRentUserCheck) {
            nextPage()
        }
    }

    private fun backButtonPress() {
        // On position 2 this goes back to 1. On position 0 there is no earlier step, so the
        // activity closes instead.
        if (binding.viewPager.currentItem > 0)
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        else
            finish()
    }

    /**
     * These page-change callbacks are required by the listener interface and do nothing; paging
     * logic lives in nextPage and backButtonPress.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Advances at most one step and never past the last index. It then asks the fragment at the
     * new position to load its views, if that fragment is one of the three types checked below.
     * For example, from 0 it moves to 1 and the facilities step loads. On 3 it stays, and the
     * resume step loads again.
     */
    override fun nextPage() {

        //Next page if not is last
        if (binding.viewPager.currentItem < fragmentList.size - 1)
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1

        //Invoke graphic elements of the active fragment
        if (supportFragmentManager.fragments[binding.viewPager.currentItem] is FragmentComplexRentComplexFacilitiesSelection)
            (supportFragmentManager.fragments[binding.viewPager.currentItem] as FragmentComplexRentComplexFacilitiesSelection).loadGraphicElements()

        // The time selection step has no branch here, so reaching position 0 never triggers a
        // load.
        if (supportFragmentManager.fragments[binding.viewPager.currentItem] is FragmentComplexRentUserCheck) {
            (supportFragmentManager.fragments[binding.viewPager.currentItem] as FragmentComplexRentUserCheck).loadGraphicElements()
        }

        if (supportFragmentManager.fragments[binding.viewPager.currentItem] is FragmentComplexRentResume) {
            (supportFragmentManager.fragments[binding.viewPager.currentItem] as FragmentComplexRentResume).loadGraphicElements()
        }
        binding.viewPager.currentItem
    }
}

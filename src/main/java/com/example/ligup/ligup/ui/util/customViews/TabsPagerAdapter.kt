package com.example.ligup.ligup.ui.util.customViews

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// The pages of a ViewPager. It keeps the list it is given, so fragments added to that list later
// show after notifyDataSetChanged.
class TabsPagerAdapter(fragmentManager: FragmentManager, private val fragmentList: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]
}

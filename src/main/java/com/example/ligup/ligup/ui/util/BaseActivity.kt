/*
 * Shared Activity helpers. Four methods toggle a progress bar, empty label, data view and reload
 * button so that one of them shows. Two methods resize a banner and body inside a LinearLayout,
 * with animations guarded by isScrollLocked. Two more build a TabHost, highlight its tabs and keep
 * it in step with a ViewPager. The banner methods answer OnScrollCustomListener calls that
 * BaseFragment.onCustomScrolled makes as its content scrolls, and the GPSTracker in gps is
 * replaced by each setLocation call and stopped in onDestroy.
 */
package com.example.ligup.ligup.ui.util

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.example.ligup.ligup.R
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.util.customViews.GPSTracker

open class BaseActivity : AppCompatActivity() {

    /**
     * Replaced by setLocation, which stops the previous tracker first, and stopped again in
     * onDestroy.
     */
    var gps: GPSTracker? = null
    /**
     * True from the start of a banner resize until the banner image's animation ends; scroll
     * requests that arrive in between are ignored.
     */
    var isScrollLocked = false

    /**
     * Each of these four state methods makes one view VISIBLE and the other three GONE; null views
     * are skipped.
     */
    protected fun onLoading(progressBar: View?, noDataLabel: View?, dataView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        dataView?.visibility = View.GONE
        reloadButton?.visibility = View.GONE
    }

    protected fun onError(progressBar: View?, noDataLabel: View?, dataView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        dataView?.visibility = View.GONE
        reloadButton?.visibility = View.VISIBLE
    }

    protected fun onNoData(progressBar: View?, noDataLabel: View?, dataView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        dataView?.visibility = View.GONE
        reloadButton?.visibility = View.GONE
    }

    protected fun onSuccess(progressBar: View?, noDataLabel: View?, dataView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        dataView?.visibility = View.VISIBLE
        reloadButton?.visibility = View.GONE
    }

    /**
     * Expands the banner: its weight becomes 20 at once, while the body's weight is set to 80 only
     * when the fade-in ends, so the body keeps its earlier weight, such as 91 after
     * scrollToBottom, until then.
     */
    fun scrollToTop(parentView: LinearLayout, bannerView: View, bodyView: View, bannerImageView: View?, logoBannerImageView: View?) {
        if (!isScrollLocked) {
            // CHANGING must be enabled for weight changes of the children to animate.
            parentView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            parentView.layoutTransition.setDuration(250)
            isScrollLocked = true
            changeViewWeight(bannerView, 20f)
            logoBannerImageView?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_maximize_banner))
            val animation = AnimationUtils.loadAnimation(this, R.anim.animation_fade_in_view)
            animation.setAnimationListener(object: Animation.AnimationListener{
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    isScrollLocked = false
                    changeViewWeight(bodyView, 80f)
                }
            })
            bannerImageView?.startAnimation(animation)
        }
    }

    /**
     * Collapses the banner to weight 9 and the body to 91 together, then unlocks when the fade-out
     * ends.
     */
    fun scrollToBottom(parentView: LinearLayout, bannerView: View, bodyView: View, bannerImageView: View?, logoBannerImageView: View?) {
        if (!isScrollLocked) {
            parentView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            parentView.layoutTransition.setDuration(250)
            isScrollLocked = true
            changeViewWeight(bannerView, 9f)
            changeViewWeight(bodyView, 91f)
            logoBannerImageView?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_minimize_banner))
            val animation = AnimationUtils.loadAnimation(this, R.anim.animation_fade_out_view)
            animation.setAnimationListener(object: Animation.AnimationListener{
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) { isScrollLocked = false }
            })
            bannerImageView?.startAnimation(animation)
        }
    }

    /**
     * setup must run before addTab. Each item becomes a tab tagged with its name, or an empty tag
     * when the name is null. The content is an empty FakeContent view, and the method ends by
     * selecting index 0.
     */
    fun loadTabHost(context: Context, listener: TabHost.OnTabChangeListener, items: List<BottomMenuItemMemory>,  viewPager: ViewPager, horizontalScrollView: HorizontalScrollView, tabHost: TabHost) {
        tabHost.setup()
        tabHost.setOnTabChangedListener(listener)
        for (item in items) {
            tabHost.addTab(tabHost.newTabSpec(item.name ?: "").setIndicator(item.name).setContent(FakeContent(context)))
        }
        selectTabHostItem(context, 0, viewPager, horizontalScrollView, tabHost)
    }

    /**
     * Moves the ViewPager and TabHost to index and scrolls the strip so the chosen tab sits about
     * a third of a screen from the left. The offset is the current tab's width times index, which
     * treats all tabs as equally wide: width 200, index 3 and screen 1080 give 600 - 360 = 240 px.
     * With no current tab view the strip scrolls to 0.
     */
    fun selectTabHostItem(context: Context, index: Int,  viewPager: ViewPager, horizontalScrollView: HorizontalScrollView, tabHost: TabHost) : Int {
        viewPager.currentItem = index
        val tabWidth = tabHost.currentTabView?.width?.times(index)
        val containerWidth = getScreenDimensions(context).widthPixels
        horizontalScrollView.smoothScrollTo(tabWidth?.minus(containerWidth / 3) ?: 0, 0)
        val count = tabHost.tabWidget.childCount
        // Resets every tab to a white background and a darker gray title before the selected one
        // is recolored.
        for (i in 0 until count) {
            tabHost.tabWidget
                .getChildAt(i).setBackgroundColor(Color.parseColor("#FFFFFF"))
            val tv = tabHost.tabWidget
                .getChildAt(i).findViewById<TextView>(android.R.id.title)
            tv.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
        }
        tabHost.currentTab = index
        tabHost.tabWidget.getChildAt(tabHost.currentTab)
            ?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        tabHost.tabWidget.getChildAt(tabHost.currentTab)?.findViewById<TextView?>(android.R.id.title)
            ?.setTextColor(ContextCompat.getColor(context, R.color.mainColor))
        // Returns what the TabHost reports as current, not the requested index.
        return tabHost.currentTab
    }

    /**
     * Returns true only when both coordinates of the new tracker are nonzero, so a reading with
     * either coordinate exactly 0.0 counts as no location.
     */
    fun setLocation(context: Context): Boolean{
        gps?.stop()
        gps = GPSTracker(context)
        return if (gps != null) {
            if (gps!!.getLatitude() != 0.0 && gps!!.getLongitude() != 0.0) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        gps?.stop()
    }

    /**
     * Placeholder tab content with zero minimum size; the ViewPager shows the pages.
     */
    class FakeContent(val context: Context) : TabHost.TabContentFactory {
        override fun createTabContent(tab: String): View {
            val v = View(context)
            v.minimumHeight = 0
            v.minimumWidth = 0
            return v
        }
    }

    /**
     * BaseFragment.onCustomScrolled calls this once each time its list moves between the top and a
     * scrolled position.
     */
    interface OnScrollCustomListener {
        fun scrollToTop()
        fun scrollToBottom()
    }
}

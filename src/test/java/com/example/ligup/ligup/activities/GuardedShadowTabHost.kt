package com.example.ligup.ligup.activities

import android.widget.TabHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTabHost

/** Robolectric's TabHost shadow calls the change listener even when the tab stays the same; the framework does not. */
@Implements(TabHost::class)
class GuardedShadowTabHost : ShadowTabHost() {
    @Implementation
    override fun setCurrentTab(index: Int) {
        if (index != currentTab) super.setCurrentTab(index)
    }
}

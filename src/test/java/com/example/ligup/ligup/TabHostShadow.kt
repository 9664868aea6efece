package com.example.ligup.ligup

import android.widget.TabHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTabHost

/** Robolectric's TabHost calls its listener even when the tab stays; Android's returns early. */
@Implements(TabHost::class)
class TabHostShadow : ShadowTabHost() {
    @Implementation
    override fun setCurrentTab(index: Int) {
        if (index != getCurrentTab()) super.setCurrentTab(index)
    }
}

/*
 * Builds and keeps the bottom menu adapter, and initAdapter must run before adapter is read.
 */
package com.example.ligup.ligup.viewModels.components.bottomMenu

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.components.bottomMenu.GeneralControlBottomMenuAdapter

class GeneralControlBottomMenuViewModel : ViewModel() {

    /**
     * Reading this before initAdapter throws UninitializedPropertyAccessException, and each call
     * replaces the previous adapter.
     */
    lateinit var adapter: GeneralControlBottomMenuAdapter

    fun initAdapter(items: List<BottomMenuItemMemory>, listener: GeneralControlBottomMenuAdapter.OnClickItemListener, context: Context?){
        this.adapter = GeneralControlBottomMenuAdapter(items, listener, context)
    }
}

/*
 * Holds the sections list adapter, which initAdapter builds from an empty list. initAdapter must
 * run before adapter is read.
 */
package com.example.ligup.ligup.viewModels.modules.sections

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.ui.modules.sections.GeneralSectionsAdapter

class SectionsViewModel : ViewModel() {

    lateinit var adapter: GeneralSectionsAdapter

    fun initAdapter(listener: GeneralSectionsAdapter.OnClickItemListener, context: Context?){
        adapter = GeneralSectionsAdapter(listOf(), listener, context)
    }
}

/*
 * Loads filter headers for a location and platform into filtersLiveData through the use case, and
 * shows the first header's filter options in a list adapter. The adapter is lateinit, so
 * initAdapter must run before updateFilters. A caller that observes filtersLiveData can pass a
 * loaded result to updateFilters.
 */
package com.example.ligup.ligup.viewModels.modules.subFilter

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.FilterUseCases
import com.example.ligup.ligup.ui.modules.subFilter.ActivityPreFilterAdapter

class ActivityPreFilterViewModel constructor(
    private val filterUseCases: FilterUseCases
): ViewModel() {

    lateinit var adapter: ActivityPreFilterAdapter

    val filtersLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<FilterPlacementHeaderMemory>>>>()

    fun getFilters(location: String, platform: String){
        filterUseCases.getFilterUseCase(
            filtersLiveData, location, platform
        )
    }

    fun initAdapter(listener: ActivityPreFilterAdapter.OnClickItemListener, context: Context?){
        adapter = ActivityPreFilterAdapter(
            itemList = mutableListOf(), listener = listener, context = context
        )
    }

    fun updateFilters(result: GeneralHeaderMemory<List<FilterPlacementHeaderMemory>>){
        // Only the first header is read. If its filter or options are null, the method returns and
        // leaves the adapter's current items as they are.
        adapter.setData(result.data[0].filter?.options ?: return)
    }
}

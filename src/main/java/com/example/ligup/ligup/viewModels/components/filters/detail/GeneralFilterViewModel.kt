/*
 * Builds the filter detail adapter from all placements plus any already selected, and initAdapter
 * must run before adapter is read.
 */
package com.example.ligup.ligup.viewModels.components.filters.detail

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.ui.components.filters.detail.GeneralFilterAdapter

class GeneralFilterViewModel: ViewModel() {

    lateinit var adapter: GeneralFilterAdapter

    fun initAdapter(result: List<FilterPlacementHeaderMemory>, listener: GeneralFilterAdapter.OnClickItemListener, selectedFilter: List<FilterPlacementHeaderMemory>?, context: Context?){
        // Both lists are copied into new mutable lists apart from the caller's, and a null
        // selectedFilter is passed on as null.
        this.adapter = GeneralFilterAdapter(mutableListOf<FilterPlacementHeaderMemory>().apply { addAll(result) }, listener, selectedFilter?.toMutableList(), context)
    }

}

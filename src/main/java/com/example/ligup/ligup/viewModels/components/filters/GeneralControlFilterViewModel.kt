/*
 * Loads filter placements for a location and platform: getFilters passes filtersLiveData to the
 * filter use case, and the UI observes that LiveData for the Result.
 */
package com.example.ligup.ligup.viewModels.components.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.FilterUseCases

class GeneralControlFilterViewModel(private val filterUseCases: FilterUseCases) : ViewModel() {

    val filtersLiveData: MutableLiveData<Result<GeneralHeaderMemory<List<FilterPlacementHeaderMemory>>>> = MutableLiveData()

    /**
     * Both strings are forwarded unchanged, and nothing is returned here.
     */
    fun getFilters(location: String, platform: String){
        this.filterUseCases.getFilterUseCase(this.filtersLiveData, location, platform)
    }
}

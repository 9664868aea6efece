/*
 * Holds the home screen's section list: getSections hands sectionsLiveData to the section use
 * case, and the UI observes that LiveData for the Result.
 */
package com.example.ligup.ligup.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SectionMemory
import com.example.ligup.ligup.domain.useCases.SectionUseCases

class GeneralHomeViewModel(private val sectionUseCases: SectionUseCases) : ViewModel() {

    val sectionsLiveData: MutableLiveData<Result<GeneralHeaderMemory<List<SectionMemory>>>> = MutableLiveData()

    /**
     * Each call reuses the same LiveData, so existing observers stay attached.
     */
    fun getSections(){
        sectionUseCases.getSectionUseCase(sectionsLiveData)
    }
}

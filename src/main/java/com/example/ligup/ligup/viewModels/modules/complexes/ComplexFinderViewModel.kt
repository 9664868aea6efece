/*
 * Requests the complex tags by giving the use case complexLiveData, so the screen gets the tags by
 * observing it.
 */
package com.example.ligup.ligup.viewModels.modules.complexes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ComplexUseCases

class ComplexFinderViewModel(
    private val complexUseCases: ComplexUseCases
) : ViewModel() {

    /**
     * Each tag is held as a string key with a string value.
     */
    val complexLiveData = MutableLiveData<Result<GeneralHeaderMemory<Map<String, String>>>>()

    fun getComplexTags() {
        complexUseCases.getComplexTagsUseCase(complexLiveData)
    }
}

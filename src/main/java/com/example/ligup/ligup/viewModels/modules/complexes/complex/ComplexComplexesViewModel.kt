/*
 * Loads pages of complexes filtered by tag, date and start time, and fills an adapter whose items
 * send clicks to a listener. getNews builds the query from page and from shared static values, and
 * gives the use case complexLiveData to deliver to. updateComplex then merges each result into the
 * adapter. initAdapter must run first.
 */
package com.example.ligup.ligup.viewModels.modules.complexes.complex

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ComplexMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ComplexUseCases
import com.example.ligup.ligup.ui.modules.complexes.complexes.ComplexComplexesAdapter
import com.example.ligup.ligup.ui.util.staticVariables.date
import com.example.ligup.ligup.ui.util.staticVariables.tagId
import com.example.ligup.ligup.ui.util.staticVariables.time

class ComplexComplexesViewModel(
    private val complexUseCases: ComplexUseCases,
    var page: Int
) : ViewModel() {

    lateinit var adapter: ComplexComplexesAdapter
    val complexLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<ComplexMemory>>>>()

    /**
     * tagId, date and time are read when this is called, so they must be set beforehand. end_time
     * is fixed, so the search runs from the chosen time to 23:59. With page 3, the query carries
     * "page" to "3".
     */
    fun getNews() {
        complexUseCases.getComplexUseCase(complexLiveData, mapOf(
            "page" to "$page",
            "tag_id" to tagId,
            "date" to date,
            "start_time" to time,
            "end_time" to "23:59"
        ))
    }

    fun initAdapter(listener: ComplexComplexesAdapter.OnClickItemListener, context: Context?) {
        adapter = ComplexComplexesAdapter(ArrayList(), listener, context)
    }

    fun updateComplex(result: GeneralHeaderMemory<List<ComplexMemory>>) {
        // The first page replaces the list; later pages are appended
        if (page == 1) adapter.setData(result) else adapter.addData(result)
    }
}

/*
 * Loads the time-selection step of the rental flow in two stages. It first fetches the available
 * time ranges, then fetches the time tags inside the range the user picks, which fill the tag
 * adapter. Both queries take the complex, tag id, date and start time from shared global
 * variables, so these must be set before either call.
 */
package com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ComplexUseCases
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.ComplexRentTimeTagsAdapter
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.OnComplexRentTimeTagsListener
import com.example.ligup.ligup.ui.util.staticVariables.complexMemory
import com.example.ligup.ligup.ui.util.staticVariables.date
import com.example.ligup.ligup.ui.util.staticVariables.tagId
import com.example.ligup.ligup.ui.util.staticVariables.time

class ComplexRentTimeSelectionViewModel(private val complexUseCases: ComplexUseCases): ViewModel() {
    val complexTimeRangesLiveData = MutableLiveData<Result<GeneralHeaderMemory<Map<String,String>>>>()
    val complexTimeTagsLiveData = MutableLiveData<Result<GeneralHeaderMemory<Map<String,ComplexRentTimeTagMemory>>>>()
    lateinit var adapter: ComplexRentTimeTagsAdapter

    fun getComplexTimeRanges()
    {
        // end_time is fixed at 23:59, so the query runs from the chosen start time to the end of
        // that day; for example, a time of 18:00 asks for 18:00 to 23:59.
        complexUseCases.getComplexTimeRangesUseCase(complexTimeRangesLiveData, complexMemory?.id ?: "", mapOf("tag_id" to tagId ,
                "date" to date,
                "start_time" to time,
                "end_time" to "23:59")
        )
    }

    fun getComplexTimeTags(timeRange: String)
    {
        // Uses the same filter as getComplexTimeRanges plus time_range, which narrows the tags to
        // the range the user chose from the first result.
        complexUseCases.getComplexTimeTagsUseCase(complexTimeTagsLiveData, complexMemory?.id ?: "", mapOf("tag_id" to tagId,
                "date" to date,
                "start_time" to time,
                "end_time" to "23:59",
                "time_range" to timeRange)
        )
    }

    fun updateComplexTimeTags(result: GeneralHeaderMemory<Map<String,ComplexRentTimeTagMemory>>)
    {
        // Throws UninitializedPropertyAccessException if initAdapter has not run yet, since
        // adapter is lateinit.
        adapter.setData(result)
    }

    fun initAdapter(listener: OnComplexRentTimeTagsListener, context: Context?)
    {
        adapter = ComplexRentTimeTagsAdapter(
                mapOf(),
                listener,
                context
        )
    }
}

/*
 * Keeps the page number and list adapter for activity modules. getActivityModules passes the use
 * case a LiveData to fill and a query map built from the current page. updateActivityModules then
 * feeds a result of that LiveData's payload type into the adapter. initAdapter must run before any
 * update, because reading the lateinit adapter earlier throws.
 */
package com.example.ligup.ligup.viewModels.modules.activityModules

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ActivityModuleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivityModuleUseCases
import com.example.ligup.ligup.ui.modules.activityModules.ActivityModulesAdapter

class ActivityModulesViewModel(
    private val activityModuleUseCases: ActivityModuleUseCases,
    var page: Int
) : ViewModel() {

    val activityModulesLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<List<ActivityModuleMemory>>>>()

    lateinit var adapter: ActivityModulesAdapter

    fun getActivityModules() {
        activityModuleUseCases.getActivityModuleUseCase(
            activityModulesLiveData,
            mapOf(
                "page" to "$page"
            )
        )
    }

    fun initAdapter(listener: ActivityModulesAdapter.OnClickItemListener, context: Context?){
        val activityModuleList = ArrayList<ActivityModuleMemory?>()
        adapter = ActivityModulesAdapter(activityModuleList, listener, context)
    }

    fun updateActivityModules(result: GeneralHeaderMemory<List<ActivityModuleMemory>>){
        // Page 1 goes to setData and any other value, including 0 or a negative number, goes to
        // addData, so page must not change between the fetch and this call.
        if(page == 1)
            adapter.setData(result)
        else
            adapter.addData(result)
    }
}

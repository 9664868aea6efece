/*
 * Loads the registrations of the activity held in activityMemory page by page, filtered by a
 * search text, for a list adapter. getActivityRegistrations asks the activities use case to post
 * results to activityRegistrationsLiveData. Each result then goes to updateActivityRegistrations,
 * which uses page to decide whether to replace or append. initAdapter has to run before that
 * update, since adapter is lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.ActivityRegistrationEvaluationsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

class ActivityRegistrationEvaluationsViewModel(
    private val activitiesUseCases: ActivitiesUseCases,
    private val generalUseCases: GeneralUseCases,
    var page: Int
) : ViewModel() {

    val activityRegistrationsLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<List<ActivityRegistrationMemory>>>>()

    lateinit var adapter: ActivityRegistrationEvaluationsAdapter


    fun getActivityRegistrations(searchString: String) {
        val api_token = userLogin?.api_token ?: ""
        val activity_id = activityMemory?.id ?: ""
        // One filters[] entry matches searchString with like against name, both last names and
        // rut. For example, searchString "ana" on page 2 sends page=2 and a filter ending in
        // ",like,ana".
        val query = mapOf("page" to page.toString(), "filters[]" to "users.name|users.f_lastname|users.m_lastname|users.rut,like,$searchString")
        activitiesUseCases.getActivityRegistrationsUseCase(activityRegistrationsLiveData,api_token, activity_id, query)
    }



    fun initAdapter(listener: ActivityRegistrationEvaluationsAdapter.OnClickItemListener, context: Context?){
        val list = mutableListOf<ActivityRegistrationMemory?>()
        adapter = ActivityRegistrationEvaluationsAdapter(list, listener, context)
    }

    fun updateActivityRegistrations(result: GeneralHeaderMemory<List<ActivityRegistrationMemory>>) {
        // Page 1 replaces the adapter's list, and any higher page appends to the rows already
        // shown.
        if (page == 1) {
            adapter.setData(result)
        } else {
            adapter.addData(result)
        }
    }

    fun deleteUserLogged(): Boolean {
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }

}

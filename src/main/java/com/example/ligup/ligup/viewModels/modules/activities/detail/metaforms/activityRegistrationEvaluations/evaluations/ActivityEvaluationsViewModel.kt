/*
 * Loads the evaluation metaforms of one entity page by page for a list adapter.
 * getActivityMetaforms sends the caller's entity identifiers plus the logged-in user to the
 * activities use case, which posts results to metaformsLiveData. updateActivityMetaforms then
 * fills the adapter, replacing on page 1 and appending after that. initAdapter must run first,
 * since adapter is lateinit and an update before it throws UninitializedPropertyAccessException.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations.evaluations

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.evaluations.ActivityEvaluationsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

class ActivityEvaluationsViewModel(
    private val activitiesUseCases: ActivitiesUseCases,
    private val generalUseCases: GeneralUseCases,
    var page: Int
) : ViewModel() {

    val metaformsLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<List<EntityEvaluationMemory>>>>()

    lateinit var adapter: ActivityEvaluationsAdapter


    fun getActivityMetaforms(entityName: String, entityType: String, entityKey: String, entityId: String) {
        val api_token = userLogin?.api_token ?: ""

        // The use case takes entityId before entityKey, the reverse of this method's parameter
        // order. Only page goes in the query, with no search filter.
        activitiesUseCases.getActivityMetaformsUseCase(metaformsLiveData,api_token,entityName, entityType, entityId, entityKey, userLogin , mapOf("page" to page.toString()))
    }



    fun initAdapter(listener: ActivityEvaluationsAdapter.OnClickItemListener, context: Context?){
        val list = mutableListOf<EntityEvaluationMemory?>()
        adapter = ActivityEvaluationsAdapter(list, listener, context)
    }

    fun updateActivityMetaforms(result: GeneralHeaderMemory<List<EntityEvaluationMemory>>) {
        // With page 1 the adapter's list is replaced. Page 2 or higher adds the result after the
        // rows already loaded.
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

/*
 * Holds the state of a paged list of supervision metaforms for the current activity.
 * getActivityMetaforms asks the use case to load the page held in page into metaformsLiveData. The
 * caller then passes a successful result to updateActivityMetaforms. initAdapter must run before
 * any update, because adapter is lateinit, and page must not change between the request and the
 * update.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.supervisions

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.supervisions.ActivitySupervisionsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.getActivityMemory
import com.example.ligup.ligup.ui.util.staticVariables.getUserLogin
import com.example.ligup.ligup.ui.util.staticVariables.setUserLogin

class ActivitySupervisionsViewModel(
    private val activitiesUseCases: ActivitiesUseCases,
    private val generalUseCases: GeneralUseCases,
    var page: Int) : ViewModel() {

    /**
     * The use case posts the outcome of getActivityMetaforms here.
     */
    val metaformsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<EntityEvaluationMemory>>>>()

    /**
     * A missing login or activity becomes an empty string, so the call still runs; page 3 is sent
     * as mapOf("page" to "3").
     */
    fun getActivityMetaforms(entityName: String, entityType: String, entityKey: String) =
            activitiesUseCases.getActivityMetaformsUseCase(metaformsLiveData, getUserLogin()?.api_token ?: "", entityName, entityType, getActivityMemory()?.id ?: "", entityKey, getUserLogin(), mapOf("page" to page.toString()))

    fun initAdapter(listener: ActivitySupervisionsAdapter.OnClickItemListener, context: Context?) {
        adapter = ActivitySupervisionsAdapter(ArrayList(), listener, context)
    }

    fun updateActivityMetaforms(result: GeneralHeaderMemory<List<EntityEvaluationMemory>>) {
        // Page 1 replaces the adapter's rows and every other page appends, so a refresh has to set
        // page back to 1 first.
        if (page == 1) {
            adapter.setData(result)
        } else {
            adapter.addData(result)
        }
    }

    /**
     * The let only sequences the steps: the stored login is cleared before the logged user is
     * deleted through the use case.
     */
    fun deleteUserLogged() = (null.setUserLogin()).let {
        generalUseCases.deleteUserLoggedUseCase()
    }

    /**
     * Reading adapter before initAdapter throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ActivitySupervisionsAdapter
}

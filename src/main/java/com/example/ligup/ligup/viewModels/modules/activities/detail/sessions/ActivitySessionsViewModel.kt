/*
 * Holds the state of a paged list of sessions for the current activity. getActivitySessions loads
 * the page held in page into activitySessionsLiveData. The caller then hands the result to
 * updateActivitySessions, which fills the adapter created by initAdapter. Because adapter is
 * lateinit, initAdapter must come first.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.sessions

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.ActivitySessionsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.getActivityMemory
import com.example.ligup.ligup.ui.util.staticVariables.getUserLogin
import com.example.ligup.ligup.ui.util.staticVariables.setUserLogin

class ActivitySessionsViewModel(
        private val activitiesUseCases: ActivitiesUseCases,
        private val generalUseCases: GeneralUseCases,
        var page: Int) : ViewModel() {

    /**
     * The use case posts the outcome of getActivitySessions here.
     */
    val activitySessionsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<ActivitySessionMemory>>>>()

    /**
     * The stored activity is passed whole, possibly null, while a missing token or user id becomes
     * an empty string.
     */
    fun getActivitySessions() = activitiesUseCases.getActivitySessionsUseCase(activitySessionsLiveData,
            getUserLogin()?.api_token ?: "", getUserLogin()?.id ?: "", getActivityMemory(), mapOf("page" to page.toString()))

    fun initAdapter(listener: ActivitySessionsAdapter.OnClickItemListener, context: Context?) {
        adapter = ActivitySessionsAdapter(ArrayList(), listener, context)
    }

    fun updateActivitySessions(result: GeneralHeaderMemory<List<ActivitySessionMemory>>) {
        // Page 1 replaces the adapter's rows and later pages append, so the caller must raise page
        // only after the previous page has been applied.
        if (page == 1) {
            adapter.setData(result)
        } else {
            adapter.addData(result)
        }
    }

    /**
     * Clears the stored login, then removes the logged user through the use case.
     */
    fun deleteUserLogged() = (null.setUserLogin()).let {
        generalUseCases.deleteUserLoggedUseCase()
    }

    /**
     * Reading adapter before initAdapter throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ActivitySessionsAdapter
}

/*
 * Loads an activity's registrations one page at a time and shows them in a list adapter.
 * getActivityRegistrations sends the logged-in user's token, the stored activity id and the
 * current page, with activityRegistrationsLiveData as the result target. The caller then passes
 * the result to updateActivityRegistrations. initAdapter must run before that call, because
 * adapter is lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.ActivityRegistrationsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.getActivityMemory
import com.example.ligup.ligup.ui.util.staticVariables.getUserLogin

class ActivityRegistrationsViewModel(
    private val activitiesUseCases: ActivitiesUseCases,
    var page: Int
) : ViewModel() {

    val activityRegistrationsLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<List<ActivityRegistrationMemory>>>>()

    lateinit var adapter: ActivityRegistrationsAdapter

    fun getActivityRegistrations() {
        activitiesUseCases.getActivityRegistrationsUseCase(
            activityRegistrationsLiveData,
            getUserLogin()?.api_token.orEmpty(),
            getActivityMemory()?.id.orEmpty(),
            mapOf("page" to page.toString())
        )
    }

    fun initAdapter(
        listener: ActivityRegistrationsAdapter.OnClickItemListener,
        context: Context?
    ) {
        // Starts from an empty list, so nothing shows until updateActivityRegistrations delivers
        // the first page.
        adapter = ActivityRegistrationsAdapter(
            ArrayList(),
            listener,
            context = context
        )
    }

    // The first page replaces the adapter's data, later pages are appended
    fun updateActivityRegistrations(result: GeneralHeaderMemory<List<ActivityRegistrationMemory>>) {
        if (page == 1) {
            adapter.setData(result)
        } else {
            adapter.addData(result)
        }
    }
}

/*
 * Displays an activity's sessions page by page and routes taps to a detail screen. onCreateView
 * links the view model's adapter to this fragment, observes the sessions LiveData and requests the
 * current page. The observer switches the progress bar, no-data text, list and reload button
 * between loading, success, no-data and error states. Only page 1 shows the loading and no-data
 * states, so the list stays on screen while later pages load. loadMoreData raises the view model's
 * page, and reload resets it to 1; both then call request.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentActivitySessionsBinding
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail.ActivitySessionDetailActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.activitySessionMemory
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.ActivitySessionsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentActivitySession : BaseFragment(), ActivitySessionsAdapter.OnClickItemListener {
    lateinit var binding: NFragmentActivitySessionsBinding
    private val viewModel: ActivitySessionsViewModel by viewModel()

    //region FRAGMENT METHODS
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers this fragment as the adapter's listener for taps and load-more requests.
        viewModel.initAdapter(this, context)
        binding = NFragmentActivitySessionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.reloadButton.setOnClickListener { reload() }

        // The observer is registered before the first request so that every state emitted for it
        // is handled.
        observe(viewModel.activitySessionsLiveData, ::activitySessionsObserver)
        request()

        return binding.root
    }

    //endregion
    //region OBSERVERS
    private fun activitySessionsObserver(result: Result<GeneralHeaderMemory<List<ActivitySessionMemory>>>) {
        // The view model's page number decides whether a loading or empty result replaces the list
        // (page 1) or leaves it in place (later pages).
        when (result) {
            is Result.OnLoading -> if (viewModel.page == 1) onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess -> {
                // A response flagged as an error, or one with no items, shows the no-data state
                // on the first page instead of updating the list; later pages keep the list shown.
                if (result.value?.error == false && !result.value?.data.isNullOrEmpty()) {
                    // Only a non-error, non-empty response is handed to the view model to update
                    // the list.
                    viewModel.updateActivitySessions(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if (viewModel.page > 1) {
                    // An empty or error later page leaves the existing list visible and only
                    // clears the progress state.
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnUnauthorized -> onResponseUnauthorized()
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    private fun onResponseUnauthorized() {
        // Opens the home screen only when the view model reports that the logged user was deleted.
        // The extras menuType = 2 and isUnauthorized = true go with it.
        if (viewModel.deleteUserLogged()) {
            context?.apply { startActivity(Intent().setClass(this, GeneralHomeActivity::class.java).putExtra("menuType", 2).putExtra("isUnauthorized", true)) }
        }
    }
    //endregion
    //region ADAPTER EVENTS
    override fun loadMoreData() {
        // The page is raised before requesting, so going from page 1 to 2 fetches page 2, and the
        // observer treats its result as a later page.
        viewModel.page = viewModel.page + 1
        request()
    }

    override fun click(item: ActivitySessionMemory) {
        // The detail screen gets the tapped session through this shared static variable, not
        // intent extras, so it must be set before the activity starts.
        activitySessionMemory = item
        startActivity(Intent(context, ActivitySessionDetailActivity::class.java))
    }
    //endregion
    //region REQUEST
    fun reload() {
        // Resetting to page 1 makes the observer show the loading and no-data states again for the
        // fresh request.
        viewModel.page = 1
        request()
    }

    fun request() {
        viewModel.getActivitySessions()
    }
    //endregion
}

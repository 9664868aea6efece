/*
 * Shows a searchable, paged list of activity registrations. onCreateView gives the view model's
 * adapter this fragment as its click listener, inflates the data-bound layout, sets up the button
 * and search handlers, observes the registrations LiveData and sends the first request. Paging
 * state lives in viewModel.page: reload and a changed search reset it to 1, and loadMoreData
 * raises it and asks again with the last search text. The observer turns each Result into a
 * loading, success, no-data or error state across the progress bar, empty text, list and reload
 * button. An unauthorized result logs the user out and opens the home screen.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentActivityRegistrationEvaluationsBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.evaluations.ActivityEvaluationsActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.hideKeyboard
import com.example.ligup.ligup.ui.util.staticVariables.setActivityRegistrationMemory
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations.ActivityRegistrationEvaluationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentActivityRegistrationEvaluations : BaseFragment(),
                                                ActivityRegistrationEvaluationsAdapter.OnClickItemListener {

    private val viewModel: ActivityRegistrationEvaluationsViewModel by viewModel()

    lateinit var binding: NFragmentActivityRegistrationEvaluationsBinding

    /**
     * Holds the search text last sent, so paging repeats the same query and an unchanged search
     * sends nothing.
     */
    private var lastSearchString: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before the layout is inflated, so the adapter already exists when the
        // data-bound viewModel is attached to the binding.
        viewModel.initAdapter(this, context)
        binding = NFragmentActivityRegistrationEvaluationsBinding.inflate(inflater,container,false).apply {
            lifecycleOwner = this@FragmentActivityRegistrationEvaluations
            viewModel = this@FragmentActivityRegistrationEvaluations.viewModel
            listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            reloadButton.setOnClickListener { _ -> reload() }
        }

        loadButtonActions()
        observe(viewModel.activityRegistrationsLiveData, ::activitySupervisionObserver)
        request()
        return binding.root
    }

    private fun loadButtonActions(){
        // This replaces the reload listener set while inflating; both call reload.
        binding.reloadButton.setOnClickListener {
            reload()
        }

        binding.closeEditViewButton.setOnClickListener {
            findButtonPress()
        }

        binding.findEditText.isSelected = false
        // Returning false passes the touch on to the EditText, so it still takes focus and places
        // the cursor.
        binding.findEditText.setOnTouchListener { _, _ ->
            binding.closeEditViewButton.visibility = View.VISIBLE
            false
        }

        // Because && binds tighter than ||, the search is submitted by a non-null Enter key event
        // or by the keyboard's Done action.
        binding.findEditText.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ||
                actionId == EditorInfo.IME_ACTION_DONE) {
                findButtonPress()
            }
            false
        }
    }

    private fun activitySupervisionObserver(result: Result<GeneralHeaderMemory<List<ActivityRegistrationMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                // Only the first page shows the full loading state, so the list stays visible
                // while later pages load.
                if (viewModel.page == 1)
                    onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnSuccess -> {
                // Non-empty data is merged through the view model. If page 3 comes back empty with
                // no error, the list stays as it is. An empty first page or an error result shows
                // the no-data state instead.
                if (result.value?.error == false && result.value?.data?.isNotEmpty() == true) {
                    viewModel.updateActivityRegistrations(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if (viewModel.page > 1 && result.value?.error == false) {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnUnauthorized -> onResponseUnauthorized()
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    private fun onResponseUnauthorized(){
        // Navigation happens only when deleteUserLogged returns true.
        if (viewModel.deleteUserLogged()) {
            context?.let { currentContext ->
                startActivity(
                    Intent().setClass(currentContext, GeneralHomeActivity::class.java)
                        .putExtra("menuType", 2)
                        .putExtra("isUnauthorized", true)
                )
            }
        }
    }

    /**
     * The page is raised before the request, so the view model fetches the next page of the
     * current search.
     */
    override fun loadMoreData() {
        viewModel.page = viewModel.page + 1
        request(lastSearchString)
    }

    override fun click(item: ActivityRegistrationMemory) {
        // The tapped item is stored in static state before ActivityEvaluationsActivity starts,
        // because the Intent carries no extras.
        setActivityRegistrationMemory(item)
        startActivity(Intent(context, ActivityEvaluationsActivity::class.java))
    }


    fun reload() {
        // Resets to the first page and sends a request with no search text.
        viewModel.page = 1
        request()
    }

    fun request(searchString: String = "") {
        viewModel.getActivityRegistrations(searchString)
    }

    private fun findButtonPress() {
        activity?.hideKeyboard()
        binding.closeEditViewButton.visibility = View.GONE
        // Pressing Done twice on "abc" sends only one request, and a new query starts again at
        // page 1.
        if (lastSearchString != binding.findEditText.text.toString()) {
            lastSearchString = binding.findEditText.text.toString()
            viewModel.page = 1
            request(lastSearchString)
        }
    }

}

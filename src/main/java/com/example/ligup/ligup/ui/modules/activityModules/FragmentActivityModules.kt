/*
 * Shows the paged list of activity modules and opens the home screen for the one tapped.
 * onCreateView hands the view model this fragment as adapter listener, binds the layout, then
 * observes activityModulesLiveData and makes the first request. The view model's page field drives
 * paging: loadMoreData raises it, reload sets it back to 1, and the observer uses it to decide
 * whether loading and empty results replace the list. Results move the progress bar, no-data text,
 * list and reload button between states through the BaseFragment helpers.
 */
package com.example.ligup.ligup.ui.modules.activityModules

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentActivityModulesBinding
import com.example.ligup.ligup.domain.entities.ActivityModuleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.setActivityModuleMemory
import com.example.ligup.ligup.viewModels.modules.activityModules.ActivityModulesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentActivityModules(var listener: BaseActivity.OnScrollCustomListener? = null) : BaseFragment(), ActivityModulesAdapter.OnClickItemListener {

    private val viewModel: ActivityModulesViewModel by viewModel()
    lateinit var binding: NFragmentActivityModulesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Runs before the binding is created, so the view model holds its adapter, with this
        // fragment as listener, before the layout is bound to the view model.
        viewModel.initAdapter(this, context)

        binding = NFragmentActivityModulesBinding.inflate(inflater, container, false)
        // Needed for the layout's LiveData expressions to update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        binding.reloadButton.setOnClickListener { reload() }

        binding.listView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll deltas reach the host only when a scroll listener was passed in.
                listener?.let { onCustomScrolled(dy, it) }
            }
        })

        observe(viewModel.activityModulesLiveData, ::activityModulesObserver)
        request()
        return binding.root
    }

    private fun activityModulesObserver(result: Result<GeneralHeaderMemory<List<ActivityModuleMemory>>>?) {
        if (result is Result.OnLoading) {
            // Only the first page switches to the loading state; later pages keep the list on
            // screen while they load.
            if(viewModel.page == 1)
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
        else if (result is Result.OnSuccess) {
            result.value?.let {
                // An error flag, null data or an empty first page falls through to the no-data
                // state; an empty later page keeps the loaded list.
                if (!it.error && it.data?.isNotEmpty() == true) {
                    viewModel.updateActivityModules(it)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    return
                } else if (viewModel.page > 1 && !it.error) {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    return
                }
            }
            onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
        else if (result is Result.OnError) {
            onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
        else {
            onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    override fun loadMoreData() {
        // The page is advanced before the request, so getActivityModules runs with the next page
        // already set.
        viewModel.page++
        request()
    }

    override fun click(item: ActivityModuleMemory)
    {
        // Stored even when context is null and no activity starts.
        setActivityModuleMemory(item)
        context?.let{
            // Opens GeneralHomeActivity with only the activity permission on, menu type 0 and the
            // tapped module's id.
            startActivity(Intent().setClass(it, GeneralHomeActivity::class.java)
                .putExtra("isUnauthorized", false)
                .putExtra("isInitial", false)
                .putExtra("mapsPermissions", false)
                .putExtra("newsPermissions", false)
                .putExtra("eventPermissions", false)
                .putExtra("sportPermissions", false)
                .putExtra("galleryPermissions", false)
                .putExtra("customerPermissions", false)
                .putExtra("userHomePermissions", false)
                .putExtra("activityPermissions", true)
                .putExtra("delegationPermissions", false)
                .putExtra("championshipPermissions", false)
                .putExtra("activityModulePermissions", false)
                .putExtra("complexPermissions", false)
                .putExtra("activitySubFilterPermissions", false)
                .putExtra("menuType", 0)
                .putExtra("activityModuleId", item.id))
        }
    }

    private fun reload() {
        // Back to page 1 so the observer treats the answer as a first page: the loading state is
        // shown and an empty result leads to no data.
        viewModel.page = 1
        request()
    }

    fun request() {
        viewModel.getActivityModules()
    }
}

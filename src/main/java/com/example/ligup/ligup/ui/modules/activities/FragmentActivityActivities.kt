/*
 * Shows a paged, filterable list of activities backed by ActivitiesViewModel, and handles opening
 * an activity's details and following or unfollowing it. onCreateView sets up the adapter, the
 * binding, scroll forwarding and a child filter fragment, then makes the first request. Every
 * later load goes through request(), which reads the viewModel's page and selectedFilter as shared
 * state. loadMoreData advances the page, while reload and filterChanges reset it to 1 before
 * requesting. List results arrive through one LiveData observed for the view's lifetime, and each
 * follow change has its own LiveData that reports back to the caller's OnFollowerResponseListener.
 */
package com.example.ligup.ligup.ui.modules.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentActivityActivitiesBinding
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MobileDeviceFollowMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.filters.GeneralControlFilterFragment
import com.example.ligup.ligup.ui.modules.activities.detail.ActivityDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.staticVariables.setActivityMemory
import com.example.ligup.ligup.viewModels.modules.activities.ActivitiesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * isAdmin is passed to the adapter, to every request, to the detail screen and, as text, to the
 * filter fragment's tag. The module id and the sub-filter key and value go unchanged into each
 * request.
 */
class FragmentActivityActivities(
        private var isAdmin: Boolean = false, private val activityModuleId: String = "", private val subFilterKey: String = "",
        private val subFilterValue: String = "", var listener: BaseActivity.OnScrollCustomListener? = null
) : BaseFragment(), ActivityActivitiesAdapterKotlin.OnClickItemListener, GeneralControlFilterFragment.OnClickItemListener,
        OnFollowerListener {
    lateinit var binding: NFragmentActivityActivitiesBinding


    /**
     * Koin supplies the view model scoped to this fragment, so it outlives view recreation and
     * keeps page and selectedFilter across it.
     */
    private val viewModel: ActivitiesViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment is passed for both listener arguments, since it implements the adapter's
        // click callback and the follower callback.
        viewModel.initAdapter(this, this, isAdmin)
        binding = NFragmentActivityActivitiesBinding.inflate(inflater, container, false)
        binding.apply {
            // Without a lifecycle owner, data-binding expressions that read LiveData from the view
            // model would not update.
            lifecycleOwner = this@FragmentActivityActivities
            this.viewModel = this@FragmentActivityActivities.viewModel
        }
        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.reloadButton.setOnClickListener { reload() }
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta is forwarded, and only when a scroll listener was
                // supplied.
                listener?.let { onCustomScrolled(dy, it) }
            }
        })
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        observe(viewLifecycleOwner, viewModel.activitiesLiveData, ::activityObserver)
        // The first request reads whatever page and selectedFilter the view model already holds.
        request()
        configureFilterControl()
        return binding.root
    }

    private fun configureFilterControl() {
        // Passing the current selectedFilter lets the filter control show the selection that is
        // already applied.
        val filterFragment = GeneralControlFilterFragment("activities.index", this, viewModel.selectedFilter)
        childFragmentManager.beginTransaction().add(R.id.filterFragment, filterFragment, "$isAdmin").commit()
        // Tapping the background behind the open filter closes it
        binding.filterBackgroundButton.setOnClickListener { filterFragment.hideFilter() }
    }


    private fun activityObserver(res: Result<GeneralHeaderMemory<List<ActivityMemory>>>?) {
        // The loading state only replaces the list on page 1, so loading page 2 or later keeps the
        // existing rows visible.
        when (res) {
            is Result.OnLoading -> if (viewModel.page == 1) onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess -> {
                // An error flag, a null body or an empty first page fall through to the no-data
                // state; an empty later page keeps the loaded list.
                if (res.value?.error != true && res.value?.data?.isNotEmpty() == true) {
                    viewModel.updateActivities(res.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
                else if (viewModel.page > 1 && res.value?.error != true && res.value?.data?.isEmpty() == true)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                else onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnUnauthorized -> onResponseUnauthorized()
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    private fun onResponseUnauthorized(){
        // Navigation happens only when deleteUserLogged reports true. The home screen gets
        // menuType 2 and an unauthorized flag.
        if(viewModel.deleteUserLogged())
            context?.let {
                startActivity(Intent().setClass(it, GeneralHomeActivity::class.java).putExtra("menuType", 2).putExtra("isUnauthorized", true))
            }
    }

    override fun loadMoreData() {
        // The page is raised before the request, so the view model fetches the next page, for
        // example 2 after 1.
        viewModel.page++
        request()
    }

    override fun click(item: ActivityMemory) {
        context?.let {
            firebaseAnalyticsEvent(it, "activity_opened_by_list")
        }
        // The detail screen reads the chosen item from this shared holder, so it must be set
        // before the activity starts.
        setActivityMemory(item)
        startActivity(Intent(context, ActivityDetailActivity::class.java).putExtra("isAdmin", isAdmin))
    }

    private fun reload() {
        // Resetting to page 1 brings back the first-page loading state and the no-data handling.
        viewModel.page = 1
        request()
    }

    fun request() {
        viewModel.getActivities(isAdmin, activityModuleId, subFilterKey, subFilterValue)
    }

    override fun showBackgroundFilterButton() {
        binding.filterBackgroundButton.visibility = View.VISIBLE
    }

    override fun hideBackgroundFilterButton() {
        binding.filterBackgroundButton.visibility = View.GONE
    }

    override fun filterChanges(filterFatherMemories: List<FilterPlacementHeaderMemory>?, parent: String?) {
        viewModel.selectedFilter = filterFatherMemories
        // A changed filter restarts paging. Otherwise the new filter would be applied from the
        // current page onward.
        viewModel.page = 1
        request()
    }

    override fun followButtonPress(activityId: String, listener: OnFollowerResponseListener) {
        // Each press creates a new LiveData tied to the fragment's lifecycle, so results stop
        // arriving once the fragment is destroyed.
        viewModel.setFollower(activityId).observe(this, Observer { res ->
            setFollowerObserver(res, listener)
        })
    }

    override fun unFollowButtonPress(activityId: String, followerId: String?, listener: OnFollowerResponseListener) {
        viewModel.destroyFollower(activityId, followerId).observe(this, Observer { res ->
            destroyFollowerObserver(res, listener)
        })
    }

    private fun setFollowerObserver(res: Result<GeneralHeaderMemory<MobileDeviceFollowMemory>>, listener: OnFollowerResponseListener){
        when(res){
            is Result.OnLoading ->{}
            is Result.OnSuccess -> {
                // A null body or a null error flag also counts as failure, because only an
                // explicit false passes.
                if (res.value?.error != false){
                    listener.followingFailure()
                }else{
                    context?.let {
                        firebaseAnalyticsEvent(it, "activity_followed")
                    }
                    // If the response has no id, the listener gets neither success nor failure.
                    res.value?.data?.id?.let{followerId ->
                        listener.followingSuccess(followerId)
                    }
                }
            }
            else -> {
                listener.followingFailure()
            }
        }
    }

    private fun destroyFollowerObserver(res: Result<GeneralHeaderMemory<SimpleResponseMemory<List<String>>>>, listener: OnFollowerResponseListener){
        when(res){
            is Result.OnLoading ->{}
            is Result.OnSuccess -> {
                // As with following, only an explicit false error flag is treated as success.
                if (res.value?.error != false){
                    listener.followingFailure()
                }else{
                    context?.let {
                        firebaseAnalyticsEvent(it, "activity_un_followed")
                    }
                    // A null follower id tells the listener the activity is no longer followed.
                    listener.followingSuccess(null)
                }
            }
            else -> {
                listener.followingFailure()
            }
        }
    }


}

/*
 * Shows a vertical list of filter options loaded through ActivityPreFilterViewModel and opens
 * GeneralHomeActivity when an option is picked. Creating the view wires the adapter, binding and
 * scroll forwarding, registers filtersObserver and then fires the first request; the reload button
 * repeats that request. filtersObserver switches the progress, empty, list and reload views by
 * result state and, on usable data, remembers the first header's filter id in subFilterId. click
 * later combines that id with the picked option's value into the extras it sends.
 */
package com.example.ligup.ligup.ui.modules.subFilter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentActivityPreFilterBinding
import com.example.ligup.ligup.domain.entities.FilterOptionMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.setMultipleIntentExtra
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.modules.subFilter.ActivityPreFilterViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The optional listener is copied into the mutable listener property, so it can also be set or
 * replaced after construction.
 */
class FragmentActivityPreFilter(listener: BaseActivity.OnScrollCustomListener? = null) : BaseFragment(), ActivityPreFilterAdapter.OnClickItemListener {

    private val viewModel: ActivityPreFilterViewModel by viewModel()

    lateinit var binding: NFragmentActivityPreFilterBinding
    var listener: BaseActivity.OnScrollCustomListener? = listener
    /**
     * Stays empty until a successful load with data arrives, so a click before that sends the key
     * "filters[]".
     */
    private var subFilterId = ""

    /**
     * Initial value of component
     * @param inflater inflater of activity
     * @param container view group
     * @param savedInstanceState saved instance
     * @return created view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing this registers the fragment as the adapter's OnClickItemListener, which is how
        // click is reached.
        viewModel.initAdapter(this, context)
        binding = NFragmentActivityPreFilterBinding.inflate(inflater, container, false)
        // Needed so the layout's LiveData bindings to viewModel refresh with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.reloadButton.setOnClickListener { reload() }
        // Only the vertical delta dy is forwarded, and nothing is forwarded when listener is null
        // at scroll time.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                listener?.let { onCustomScrolled(dy, it) }
            }
        })

        // The observer is attached before request so the states produced by that request reach
        // filtersObserver.
        observe(viewModel.filtersLiveData, ::filtersObserver)

        request()

        return binding.root
    }

    /**
     *  observe on filters live data
     *  @param result result model of all observed values
     */
    private fun filtersObserver(result: Result<GeneralHeaderMemory<List<FilterPlacementHeaderMemory>>>) {
        // Order matters: success cases are split by the error flag and data. A null error flag
        // counts as failure, because null != false is true, so it shows the no-data state.
        when {
            result is Result.OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            result is Result.OnSuccess && result.value?.error == false
                    && !result.value?.data.isNullOrEmpty() -> {

                if (result.value?.data.isNullOrEmpty()) loadNextViewEmptySubFilter()
                else {
                    // Only the first header decides the id: if data[0].filter.id is 5, this stores
                    // "5". A null filter stores the text "null".
                    subFilterId = result.value!!.data!![0].filter?.id.toString()
                    viewModel.updateFilters(result.value!!)
                }
                onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            result is Result.OnSuccess && (result.value?.error != false || result.value?.data.isNullOrEmpty()) -> {
                onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            result is Result.OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    /**
     * On item clicked listener
     * @param item clicked item
     */
    override fun click(item: FilterOptionMemory) {
        context?.let {
            val intent = Intent().setClass(it, GeneralHomeActivity::class.java)
            // Of the fourteen booleans only the ninth is true, and the trailing int is 0. With
            // subFilterId "5", the key sent is "filters[5]" together with the option's
            // option_value.
            startActivity(setMultipleIntentExtra(intent, false, false, false, false, false, false, false,
                    false, true, false, false, false, false, false, 0)
                    .putExtra("subFilterKey", "filters[$subFilterId]")
                    .putExtra("subFilterValue", item.option_value)
                    .putExtra("isUnauthorized", false))
        }
    }

    /**
     * Open the home screen if sub filters are empty
     */
    private fun loadNextViewEmptySubFilter() {
        context?.let {
            val intent = Intent().setClass(it, GeneralHomeActivity::class.java)
            startActivity(setMultipleIntentExtra(intent, true,
                    Constants.activitiesMapPermissions,
                    Constants.newsPermissions,
                    Constants.eventPermissions,
                    Constants.sportPermissions,
                    Constants.galleryPermissions,
                    Constants.customerPermissions,
                    Constants.userHomePermissions,
                    Constants.activityPermissions,
                    Constants.delegationPermissions,
                    Constants.championshipPermissions,
                    Constants.activityModulePermissions,
                    Constants.complexPermissions,
                    Constants.activitySubFilterPermissions,
                    2))
        }
    }

    /**
     * Reload view and request again
     */
    private fun reload() {
        request()
    }

    /**
    *   request the activity filters
    */
    fun request(){
        // Both arguments are fixed, so every request and reload asks for the same filter group.
        viewModel.getFilters("activities.groups.index", "Android")
    }

}

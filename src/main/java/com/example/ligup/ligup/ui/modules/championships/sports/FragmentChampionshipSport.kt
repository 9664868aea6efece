/*
 * Shows a championship's sports as a paged list and opens the home activity for the sport the user
 * picks. onCreateView builds the binding, wires scrolling and the reload button, subscribes to the
 * view model's LiveData and sends the first request. Every request reads the championship and its
 * first stage from shared static state. The fragment acts as the adapter's listener: load-more
 * raises the view model's page and requests again, while reload resets the page to 1.
 */
package com.example.ligup.ligup.ui.modules.championships.sports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentChampionshipSportBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.sportMemory
import com.example.ligup.ligup.viewModels.modules.championships.sports.ChampionshipSportsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The scroll listener is optional; without one, scrolling the list forwards nothing.
 */
class FragmentChampionshipSport(var listenerScroll: BaseActivity.OnScrollCustomListener? = null) : BaseFragment(), ChampionshipSportsAdapter.OnClickItemListener {
    
    private val viewModel: ChampionshipSportsViewModel by viewModel()
    
    lateinit var binding: NFragmentChampionshipSportBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter is set up before the binding exists, with this fragment passed as its
        // listener for clicks and load-more.
        this.viewModel.initAdapter(this)
    
        this.binding = NFragmentChampionshipSportBinding.inflate(inflater, container, false)
        // Setting a lifecycle owner lets the data-bound layout observe LiveData from the view
        // model and refresh itself.
        this.binding.lifecycleOwner = this
        this.binding.viewModel = viewModel
    
        // Each vertical scroll delta goes to onCustomScrolled only when a scroll listener was
        // supplied.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (listenerScroll != null) {
                    onCustomScrolled(dy, listenerScroll!!)
                }
            }
        })
    
        val layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        this.binding.listView.layoutManager = layoutManager
        this.binding.reloadButton.setOnClickListener { reload() }
    
        // Observing with viewLifecycleOwner ties the subscription to this view, so results stop
        // arriving once the view is destroyed.
        observe(viewLifecycleOwner, this.viewModel.championshipSportsLiveData, ::championshipDelegationObserver)
    
        // The first request uses whatever page the view model currently holds.
        this.request()
    
        return binding.root
    }
    
    private fun championshipDelegationObserver(result: Result<GeneralHeaderMemory<List<SportMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
        
            is Result.OnSuccess -> {
                val value = result.value
                // An error flag, a null value or empty data all lead to the no-data state. This
                // holds on every page, except that an empty load-more page keeps the loaded list.
                if (value != null && !value.error && !value.data.isNullOrEmpty()) {
                    
                    // Only a page that carries data is passed to the view model; the other success
                    // cases just switch the visible views.
                    this.viewModel.updateChampionshipSports(value)
                    
                    onSuccess(
                        this.binding.progressBar,
                        this.binding.noDataTextView,
                        this.binding.listView,
                        this.binding.reloadButton
                    )
                    
                } else if (this.viewModel.page > 1 && value != null && !value.error) {
                    onSuccess(
                        this.binding.progressBar,
                        this.binding.noDataTextView,
                        this.binding.listView,
                        this.binding.reloadButton
                    )
                } else {
                    onNoData(
                        this.binding.progressBar,
                        this.binding.noDataTextView,
                        this.binding.listView,
                        this.binding.reloadButton
                    )
                }
            }
        
            is Result.OnError -> {
                onError(
                    this.binding.progressBar,
                    this.binding.noDataTextView,
                    this.binding.listView,
                    this.binding.reloadButton
                )
            }
        
            else -> {
                // Any Result subtype other than loading, success or error is shown the same way as
                // an error.
                onError(
                    this.binding.progressBar,
                    this.binding.noDataTextView,
                    this.binding.listView,
                    this.binding.reloadButton
                )
            }
        }
    }
    
    override fun loadMoreData() {
        // Example: page 1 becomes 2, and the request then fetches that page for the same
        // championship and stage.
        this.viewModel.page = this.viewModel.page.inc()
        this.request()
    }
    
    override fun click(item: SportMemory) {
        context?.let {
            // The chosen sport is stored in shared static state before the activity starts.
            sportMemory = item
    
            val intent = Intent()
                .setClass(
                    it,
                    GeneralHomeActivity::class.java
                )
            // Of the permission extras set below, only eventPermissions is true.
            intent.putExtra("isInitial", false)
            intent.putExtra("mapsPermissions", false)
            intent.putExtra("newsPermissions", false)
            intent.putExtra("eventPermissions", true)
            intent.putExtra("sportPermissions", false)
            intent.putExtra("galleryPermissions", false)
            intent.putExtra("customerPermissions", false)
            intent.putExtra("userHomePermissions", false)
            intent.putExtra("activityPermissions", false)
            intent.putExtra("delegationPermissions", false)
            intent.putExtra("championshipPermissions", false)
            intent.putExtra("activityModulePermissions", false)
            intent.putExtra("complexPermissions", false)
            intent.putExtra("activitySubFilterPermissions", false)
            intent.putExtra("menuType", 3)
            startActivity(intent)
        }
    }
    
    fun reload() {
        // Resetting to page 1 means the next result is judged as a first page, so empty data shows
        // the no-data state rather than keeping the list.
        this.viewModel.page = 1
        this.request()
    }
    
    fun request() {
        // A missing championship, or one with no stages, yields empty ids; the request is still
        // sent.
        val championshipId = championshipMemory?.id ?: ""
        val stageId = championshipMemory?.stages?.getOrNull(0)?.id ?: ""
        this.viewModel.getChampionshipSports(championshipId, stageId)
    }
}

/*
 * Lists a championship's events (stages) in a RecyclerView and requests them from
 * ChampionshipEventsViewModel one page at a time. The view model's page counter decides which page
 * a request fetches. The reload button sets it back to 1, and the adapter's load-more row advances
 * it. Each Result from championshipEventsLiveData switches the shared progress, no-data, list and
 * reload views between loading, success, no-data and error states. A tapped stage is handed to the
 * detail activity through shared static variables.
 */
package com.example.ligup.ligup.ui.modules.championships.events

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventsBinding
import com.example.ligup.ligup.domain.entities.ChampionshipStageMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.ChampionshipEventDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.ui.util.staticVariables.stageMemory
import com.example.ligup.ligup.viewModels.modules.championships.events.ChampionshipEventsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * listenerScroll is optional. When it is null, scroll events are not forwarded.
 */
class FragmentChampionshipEvents(var listenerScroll: BaseActivity.OnScrollCustomListener? = null): BaseFragment(), ChampionshipEventsAdapter.OnClickItemListener {

    private val viewModel: ChampionshipEventsViewModel by viewModel()

    /**
     * This is assigned in onCreateView, and the observer relies on it being set before any result
     * arrives.
     */
    lateinit var binding: NFragmentChampionshipEventsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The fragment is passed to the view model as the adapter's click and load-more listener
        // before the binding gets the view model.
        viewModel.initAdapter(this)

        binding = NFragmentChampionshipEventsBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta is forwarded, and only when a scroll listener was
                // supplied.
                listenerScroll?.let { onCustomScrolled(dy, it) }
            }
        })
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.listView.layoutManager = layoutManager

        binding.reloadButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                reload()
            }
        })

        // Observing with the view's lifecycle ties updates to this view and not to the fragment
        // instance.
        observe(viewLifecycleOwner, viewModel.championshipEventsLiveData, ::championshipEventsObserver)

        // The initial request uses whatever page the view model currently holds.
        request()

        return binding.getRoot()
    }

    private fun championshipEventsObserver(result: Result<GeneralHeaderMemory<List<ChampionshipStageMemory>>>) {
        when {
            result is Result.OnLoading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            result is Result.OnSuccess -> {
                // Success needs a non-null value, no error flag and a non-empty data list.
                // Anything else takes the no-data path; an empty later page keeps the list.
                if (result.value != null && !result.value!!.error && result.value!!.data?.isNotEmpty() == true) {
                    viewModel.updateChampionshipEvents(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }else if (viewModel.page > 1 && result.value != null && !result.value!!.error){
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }else{
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            result is Result.OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            else -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    override fun loadMoreData() {
        // The page is incremented before the request so that the request fetches the next page.
        viewModel.page++
        request()
    }

    override fun click(item: ChampionshipStageMemory) {

        // Nothing happens when the fragment has no context. The chosen stage is passed through the
        // shared stageMemory variable and not through intent extras, and collectiveMemory is
        // cleared at the same moment.
        context?.let {
            stageMemory = item
            collectiveMemory = null
            val intent = Intent().setClass(it, ChampionshipEventDetailActivity::class.java)
            startActivity(intent)
        }
    }

    fun reload() {
        viewModel.page = 1
        request()
    }

    /**
     * Both ids come from the shared championshipMemory, using its first stage. An empty string is
     * sent for either one when the championship or its first stage is missing.
     */
    fun request() {
        viewModel.getChampionshipEvents(
            championshipMemory?.id ?: "",
            championshipMemory?.stages?.getOrNull(0)?.id ?: ""
        )
    }

}

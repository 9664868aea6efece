/*
 * Shows a paged, searchable list of athletes for the current championship, taking its id and first
 * stage from shared static memory. onCreateView sets up the adapter, list layout, scroll
 * forwarding, reload button and search key, subscribes to the view model's results, then sends the
 * first request. Every request reads the page counter held in the view model: loadMoreData moves
 * it forward and reload sets it back to 1. The observer switches the progress, empty-text, list
 * and reload views for each result state. Tapping an athlete stores it in shared memory and then
 * opens the detail screen.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentChampionshipAthletesBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.athleteDetail.ChampionshipAthleteDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.playerMemory
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.athletes.ChampionshipAthletesViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChampionshipAthletes(var listenerScroll: BaseActivity.OnScrollCustomListener? = null, private val queryType: String = ""): BaseFragment(), ChampionshipAthletesAdapter.OnClickItemListener {

    lateinit var binding: NFragmentChampionshipAthletesBinding

    private val viewModel: ChampionshipAthletesViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers this fragment as the adapter's click listener before the binding is created
        // and given the view model.
        viewModel.initAdapter(this)
        binding = NFragmentChampionshipAthletesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Vertical scroll offsets are passed on only when a scroll listener was supplied
                // to the constructor.
                listenerScroll?.let { onCustomScrolled(dy, it) }
            }
        })

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = layoutManager
        binding.reloadButton.setOnClickListener {
            reload()
        }
        binding.findDelegationEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) reload()
            // Returning false leaves the search action unconsumed after the reload starts.
            false
        }

        // The subscription is made before the first request below is sent.
        observe(viewModel.championshipAthleteLiveData, ::championshipAthleteObserver)
        
        request()

        return binding.root
    }

    private fun championshipAthleteObserver(result: Result<GeneralHeaderMemory<List<PlayerMemory>>>) {
        when(result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnSuccess -> {
                // A non-error result with at least one athlete is passed to the view model, and
                // the list is shown.
                if(result.value?.error == false && !result.value?.data.isNullOrEmpty()) {
                    viewModel.updateChampionshipAthletes(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if(viewModel.page > 1 && result.value?.error == false) {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            else -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    override fun loadMoreData() {
        // The counter goes up before the request, so page 2 is fetched right after page 1.
        viewModel.page += 1
        request()
    }

    override fun click(item: PlayerMemory) {
        // The intent carries no extras, so the chosen player goes only into shared static memory.
        playerMemory = item
        activity?.let {
            val intent = Intent().setClass(it, ChampionshipAthleteDetailActivity::class.java)
            startActivity(intent)
        }
    }

    fun reload() {
        // Going back to page 1 means a new search or retry starts from the first page.
        viewModel.page = 1
        request()
    }

    fun request() {
        // If there is no championship or stage, empty ids are sent; only the first stage is used,
        // and the search text is sent exactly as typed.
        viewModel.getChampionshipAthletes(championshipMemory?.id ?: "", championshipMemory?.stages?.getOrNull(0)?.id ?: "", queryType, binding.findDelegationEditText.text.toString())
    }
}

/*
 * Shows a championship event's position table for the type given at construction, reading the
 * championship, stage and phase from the shared static variables. onCreateView binds the view
 * model, sets up the vertical list and the reload button, and starts observing the positions
 * LiveData. onViewCreated then sends the first request, and the reload button sends it again. Each
 * Result switches the progress bar, no-data label, list and reload button through the base
 * fragment's helpers, and a non-empty answer goes back to the view model to fill the list.
 * Vertical scroll deltas are passed on to the optional scroll listener.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventPositionsBinding
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedEventMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.stageMemory
import com.example.ligup.ligup.ui.util.staticVariables.stagePhaseMemory
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.position.ChampionshipEventPositionViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChampionshipEventPosition(var listenerScroll: BaseActivity.OnScrollCustomListener? = null, private val positionType: String = "") : BaseFragment() {

    private val viewModel: ChampionshipEventPositionViewModel by viewModel()

    lateinit var binding: NFragmentChampionshipEventPositionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.initAdapter()
        binding = NFragmentChampionshipEventPositionsBinding.inflate(inflater, container, false)
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views
        // while the fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta is passed on, and only when a scroll listener was given.
                listenerScroll?.let { onCustomScrolled(dy, it) }
            }
        })
        binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.reloadButton.setOnClickListener { loadView() }

        // Each value of the positions LiveData arrives in championshipEventPositionsObserver.
        observe(viewModel.championshipEventPositionsLiveData, ::championshipEventPositionsObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView()
    }

    // The phase spinner calls this before the view exists; the request waits for onViewCreated.
    // The consolidated ranking belongs to the stage, the others to the selected phase.
    fun loadView() {
        // When isSafe fails, no request is sent and no view state changes.
        if (isSafe()) {
            // A missing championship or stage id is sent as an empty string. For example, with
            // stage "s1" and phase "p2", "rankingConsolidated" requests s1, while any other type
            // requests p2, or s1 when no phase is set.
            viewModel.getChampionshipEventPositions(
                championshipMemory?.id ?: "",
                (if (positionType == "rankingConsolidated") stageMemory?.id else stagePhaseMemory?.id ?: stageMemory?.id) ?: "",
                positionType
            )
        }
    }

    private fun championshipEventPositionsObserver(result: Result<GeneralHeaderMemory<List<ChampionshipGroupedEventMemory>>>) {
        // Any Result other than loading or success shows the reload button.
        when (result) {
            is Result.OnLoading -> onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess -> {
                val value = result.value
                // A null value, a header flagged as an error, or a null or empty list all show the
                // no-data label instead of an empty list.
                if (value == null || value.error || value.data.isNullOrEmpty()) {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    // The list data is updated before the list is made visible.
                    viewModel.updateChampionshipEventPositions(value.data)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }
}

/*
 * Shows a fixture's team statistics in groups, loading them through a view model and switching
 * between loading, no-data, success and error states. onCreateView prepares the view model's
 * adapter, binds the layout, forwards list scrolling to an optional listener, wires the reload
 * button, starts observing the LiveData and then sends a request. Requests also run from onResume
 * and from reload, so the first display sends one request from onCreateView and another from
 * onResume. The request ids are read from shared static memory values, not from fragment
 * arguments.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventTeamFixtureStatisticBinding
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedStatisticsTeamMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.championshipScheduleMemory
import com.example.ligup.ligup.ui.util.staticVariables.stageMemory
import com.example.ligup.ligup.ui.util.staticVariables.stagePhaseMemory
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.statistics.ChampionshipEventTeamFixtureStatisticsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChampionshipEventTeamFixtureStatistics constructor(var listenerScroll: BaseActivity.OnScrollCustomListener? = null) : BaseFragment() {

    /**
     * The view model is supplied by Koin through the viewModel delegate.
     */
    private val viewModel: ChampionshipEventTeamFixtureStatisticsViewModel by viewModel()
    lateinit var binding: NFragmentChampionshipEventTeamFixtureStatisticBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model's adapter is set up before the layout is inflated and bound to the view
        // model.
        viewModel.initAdapter()
        binding = NFragmentChampionshipEventTeamFixtureStatisticBinding.inflate(inflater, container, false).apply {
            // Setting the lifecycle owner lets LiveData expressions in the layout update the bound
            // views.
            lifecycleOwner = this@FragmentChampionshipEventTeamFixtureStatistics
            viewModel = this@FragmentChampionshipEventTeamFixtureStatistics.viewModel
            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the vertical delta is forwarded, and only when a listener was passed to
                    // the constructor; the default is null.
                    listenerScroll?.let { onCustomScrolled(dy, it) }
                }
            })

            listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            reloadButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    reload()
                }
            })
        }
        // Every Result sent on the LiveData goes through the observer below, which chooses the
        // view state.
        observe(viewModel.championshipEventTeamFixtureStatisticsLiveData, ::championshipEventTeamFixtureStatisticsObserver)
        loadView()
        return binding.root
    }

    /**
     * A request is sent again each time the fragment resumes, so returning to the screen reloads
     * the data.
     */
    override fun onResume() {
        super.onResume()
        request()
    }

    private fun loadView() {
        request()
    }

    private fun championshipEventTeamFixtureStatisticsObserver(result: Result<GeneralHeaderMemory<List<ChampionshipGroupedStatisticsTeamMemory>>>?) {
        when (result) {
            is Result.OnLoading ->
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess -> {
                val values = result.value
                // A null value, a set error flag, or null or empty data all show the no-data state
                // rather than the error state.
                if (values == null || values.error || values.data.isNullOrEmpty())
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                else {
                    // The data reaches the list only through the view model, and only when the
                    // response has no error and is not empty.
                    viewModel.updateChampionshipEventTeamFixtureStatistics(values.data)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError ->
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            else ->
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    fun reload() {
        request()
    }

    fun request() {
        // When isSafe is false, nothing is requested and the current view state stays as it is.
        if (isSafe()) {
            // The stage phase id takes priority over the stage id, and any missing id is sent as
            // an empty string.
            viewModel.getChampionshipEventTeamFixtureStatistics(
                    championshipMemory?.id ?: "",
                    stagePhaseMemory?.id ?: stageMemory?.id ?: "",
                    championshipScheduleMemory?.id ?: ""
            )
        }

    }
}

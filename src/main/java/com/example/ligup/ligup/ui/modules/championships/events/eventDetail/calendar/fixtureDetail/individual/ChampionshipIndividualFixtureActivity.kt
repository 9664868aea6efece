/*
 * Shows the individual fixture statistics for one championship schedule entry, using the sport,
 * stage, stage phase and schedule held in shared static memory. onCreate prepares the view model
 * and binding, fills the header, starts observing the view model's fixture LiveData, then sends
 * the request. The observer turns each Result into one of the base activity's loading, success,
 * no-data or error states for the progress bar, empty text, list and reload button. Reloading
 * repeats the same request with whatever values the static memory holds at that moment.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.individual

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityChampionshipEventIndividualFixtureBinding
import com.example.ligup.ligup.domain.entities.ChampionshipStatisticMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.championshipScheduleMemory
import com.example.ligup.ligup.ui.util.staticVariables.sportMemory
import com.example.ligup.ligup.ui.util.staticVariables.stageMemory
import com.example.ligup.ligup.ui.util.staticVariables.stagePhaseMemory
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.individual.ChampionshipEventIndividualFixtureViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChampionshipIndividualFixtureActivity : BaseActivity() {

    lateinit var binding : NActivityChampionshipEventIndividualFixtureBinding
    /**
     * Supplied by Koin and scoped to this activity, so it lives as long as this screen.
     */
    private val viewModel : ChampionshipEventIndividualFixtureViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the view model is attached to the binding.
        viewModel.initAdapter()
        binding = NActivityChampionshipEventIndividualFixtureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val listLayout = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.listView.layoutManager = listLayout
        // Lets the layout's LiveData expressions refresh automatically while this activity is
        // active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        loadGraphicElements()
        // Observation starts before the first request is sent.
        observe(this, viewModel.championshipEventIndividualFixtureLiveData, ::championshipEventIndividualFixtureObserver)
        request()
    }

    private fun loadGraphicElements(){
        // A missing sport, or a missing schedule below, leaves the text empty.
        binding.titleTextView.text = sportMemory?.name ?: ""
        binding.dateTextView.text = championshipScheduleMemory?.formatDate ?: ""
        binding.timeTextView.text = championshipScheduleMemory?.formatTime ?: ""
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.reloadButton.setOnClickListener {
            reload()
        }
        // The stage name overrides the sport title; suspended stages get a dedicated label
        binding.titleTextView.text = if (stageMemory?.status == "disabled") getString(R.string.championship_suspended_title_string,stageMemory?.fullname) else stageMemory?.fullname
    }

    private fun championshipEventIndividualFixtureObserver(result : Result<GeneralHeaderMemory<ChampionshipStatisticMemory>>){
        when(result){
            is Result.OnLoading -> onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess ->  {
                // Content is shown only when error is false and stats has at least one entry; a
                // null value, error true or an empty list all lead to the no-data state.
                if(result.value?.error == false && !result.value?.data?.stats.isNullOrEmpty()){
                    // The check above guarantees value and stats are non-null here, but headers
                    // can still be null.
                    viewModel.updateChampionshipEventIndividualFixture(result.value!!.data.stats!!, result.value?.data?.headers)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }else onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    fun reload(){
        request()
    }

    fun request(){
        // The phase id wins over the stage id; when an id is missing, an empty string is sent and
        // the request still goes out.
        viewModel.getChampionshipEventIndividualFixture(championshipMemory?.id ?: "", stagePhaseMemory?.id ?: stageMemory?.id ?: "", championshipScheduleMemory?.id ?: "")
    }

}

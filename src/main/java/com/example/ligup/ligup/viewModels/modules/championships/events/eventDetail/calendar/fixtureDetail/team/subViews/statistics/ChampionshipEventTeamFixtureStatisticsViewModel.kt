/*
 * Loads grouped team statistics for one game and shows them through an adapter.
 * getChampionshipEventTeamFixtureStatistics sends the championship, stage and game ids with the
 * LiveData field to the use case and returns nothing. The caller then hands the unwrapped list to
 * updateChampionshipEventTeamFixtureStatistics, which only works after initAdapter has created the
 * adapter.
 */
package com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.statistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedStatisticsTeamMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.statistics.ChampionshipEventTeamFixtureStatisticsAdapter

class ChampionshipEventTeamFixtureStatisticsViewModel(
        private val championshipUseCases: ChampionshipUseCases
) : ViewModel() {

    /**
     * The result wraps the list in a GeneralHeaderMemory, but the update method takes only the
     * bare list, so the caller has to unwrap it first.
     */
    val championshipEventTeamFixtureStatisticsLiveData =
            MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipGroupedStatisticsTeamMemory>>>>()

    lateinit var adapter: ChampionshipEventTeamFixtureStatisticsAdapter

    fun getChampionshipEventTeamFixtureStatistics(championshipId: String, stageId: String, gameId: String) {
        championshipUseCases.getChampionshipEventTeamFixtureStatistics(
                championshipEventTeamFixtureStatisticsLiveData,
                championshipId, stageId, gameId
        )
    }

    fun initAdapter() {
        // Both constructor lists start empty. Each call makes a new adapter, so a view bound to
        // the old one would miss later data.
        adapter = ChampionshipEventTeamFixtureStatisticsAdapter(arrayListOf(), arrayListOf())
    }

    fun updateChampionshipEventTeamFixtureStatistics(result: List<ChampionshipGroupedStatisticsTeamMemory>) {
        // Throws UninitializedPropertyAccessException if initAdapter has not run yet.
        adapter.setData(result)
    }
}

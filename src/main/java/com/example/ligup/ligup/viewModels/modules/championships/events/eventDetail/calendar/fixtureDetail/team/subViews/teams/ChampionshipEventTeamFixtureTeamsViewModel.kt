/*
 * Loads the teams for a team fixture in a championship stage and hands players to a list adapter.
 * getChampionshipEventTeamFixtureTeams gives the use case the ids and
 * championshipEventTeamFixtureTeamsLiveData, and the screen observes that LiveData rather than
 * getting a return value. initAdapter must run before updateChampionshipEventTeamFixtureTeams, or
 * the lateinit adapter throws UninitializedPropertyAccessException.
 */
package com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams.ChampionshipEventTeamFixtureTeamsAdapter

class ChampionshipEventTeamFixtureTeamsViewModel(
    private val championshipUseCases: ChampionshipUseCases
) : ViewModel() {

    lateinit var adapter: ChampionshipEventTeamFixtureTeamsAdapter
    /**
     * Holds a schedule header, but the adapter takes a list of players, so an observed value
     * cannot be passed to it as it is.
     */
    val championshipEventTeamFixtureTeamsLiveData = MutableLiveData<Result<GeneralHeaderMemory<ChampionshipScheduleMemory>>>()

    fun getChampionshipEventTeamFixtureTeams(championshipId: String, stageId: String, gameId: String) {
        championshipUseCases.getChampionshipEventTeamFixtureTeams(championshipEventTeamFixtureTeamsLiveData, championshipId, stageId, gameId)
    }

    fun initAdapter() {
        adapter = ChampionshipEventTeamFixtureTeamsAdapter(ArrayList())
    }

    /**
     * The list may be null, and it goes to setData unchanged.
     */
    fun updateChampionshipEventTeamFixtureTeams(result: List<PlayerMemory>?) {
        adapter.setData(result)
    }
}

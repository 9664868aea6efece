/*
 * Requests the detail of one athlete within a championship stage. It passes the championship,
 * stage and athlete ids to the use case together with championshipAthleteLiveData, which observers
 * watch for the result. There is no paging or adapter here, because the result is a single
 * PlayerHeaderMemory and not a list.
 */
package com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.athletes.athletesDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerHeaderMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases

class ChampionshipAthleteDetailViewModel(private val championshipUseCases: ChampionshipUseCases): ViewModel() {

    val championshipAthleteLiveData = MutableLiveData<Result<GeneralHeaderMemory<PlayerHeaderMemory>>>()

    fun getChampionshipAthlete(championshipId: String, stageId: String, athleteId: String) = championshipUseCases.getChampionshipAthleteDetail(championshipAthleteLiveData, championshipId, stageId, athleteId)

}

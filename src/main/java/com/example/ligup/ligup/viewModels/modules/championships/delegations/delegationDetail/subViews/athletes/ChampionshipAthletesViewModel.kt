/*
 * Loads a stage's athletes page by page into a list adapter. Athletes can be narrowed to the team
 * in teamMemory or the sport in sportMemory, which are shared values read at request time, and by
 * a name search. getChampionshipAthletes builds the query map and passes it with
 * championshipAthleteLiveData to the use case. updateChampionshipAthletes writes a result into the
 * adapter, which initAdapter must create beforehand. Page 1 replaces the list, and any other page
 * appends to it.
 */
package com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.athletes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.ChampionshipAthletesAdapter
import com.example.ligup.ligup.ui.util.staticVariables.sportMemory
import com.example.ligup.ligup.ui.util.staticVariables.teamMemory

import java.util.ArrayList

class ChampionshipAthletesViewModel(private val championshipUseCases: ChampionshipUseCases, var page: Int): ViewModel() {

    lateinit var adapter: ChampionshipAthletesAdapter

    val championshipAthleteLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<PlayerMemory>>>>()

    fun getChampionshipAthletes(championshipId: String, stageId: String, queryType: String, filterString: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        // "team" filters on teamMemory's id and "sport" on sportMemory's id. Any other queryType,
        // or a null shared value, adds no filter. A null id still adds the filter with an empty
        // value, e.g. "teams.id,=,".
        if(queryType == "team") teamMemory?.let { map["filters[]"] = "teams.id,=,${it.id ?: ""}" }
        else if (queryType == "sport") sportMemory?.let { map["filters[]"] = "teams.sport_id,=,${it.id ?: ""}" }
        // The name search is sent under its own "name" key instead of inside "filters[]". An empty
        // string omits it.
        if(filterString != "") map["name"] = filterString
        map["page"] = page.toString()
        // Sorting is always by users.name ascending, whatever filters are set.
        map["sort[]"] = "users.name,asc"

        return championshipUseCases.getChampionshipDelegationAthletesUseCase(
            championshipAthleteLiveData,
            championshipId,
            stageId,
            map
        )
    }

    fun initAdapter(activity: ChampionshipAthletesAdapter.OnClickItemListener) {
        val data: MutableList<PlayerMemory?> = ArrayList()
        adapter =
            ChampionshipAthletesAdapter(
                data,
                activity
            )
    }

    fun updateChampionshipAthletes(result: GeneralHeaderMemory<List<PlayerMemory>>){
        if (page == 1) adapter.setData(result) else adapter.addData(result)
    }

}

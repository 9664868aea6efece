package com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.ChampionshipDelegationSportTeamAdapter

class ChampionshipDelegationSportTeamViewModel(
    private val championshipUseCases: ChampionshipUseCases,
    var page : Int
) : ViewModel() {

    val championshipDelegationSportTeamsLiveData : MutableLiveData<Result<GeneralHeaderMemory<List<SportMemory>>>> = MutableLiveData()

    fun getChampionshipDelegationSportTeams(championshipId: String, stageId : String, collectiveId : String, filterString: String) {
        // For example, page 2 with filter "ab" sends page=2, sort[]=name,asc and
        // filters[]=name,like,ab.
        val options = mutableMapOf(
            "page" to "$page",
            "sort[]" to "name,asc",
        )

        // An empty filter adds no filters[] entry, so the unfiltered list sorted by name is
        // requested.
        if(filterString != ""){
            options["filters[]"] = "name,like,$filterString"
        }

        championshipUseCases.getChampionshipDelegationSportTeamsUseCase(this.championshipDelegationSportTeamsLiveData, championshipId, stageId,  collectiveId, options)
    }

    /**
     * Set only by initAdapter. Calling update before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : ChampionshipDelegationSportTeamAdapter

    fun initAdapter(activity: ChampionshipDelegationSportTeamAdapter.OnClickItemListener) {
        val list: MutableList<SportMemory?> = mutableListOf()
        adapter = ChampionshipDelegationSportTeamAdapter(list, activity)
    }

    /**
     * Page must still hold the value used for the request that produced this result. Otherwise a
     * page-2 response could wipe the list, or a page-1 response could be appended.
     */
    fun updateChampionshipDelegationSportTeams(result: GeneralHeaderMemory<List<SportMemory>>){
        //Si la pagina es 1 entonces reemplazamos la informacion de la lista anterior con la nueva (Esto por lo general ocurre cuando se hace un filtro)
        if (page == 1) {
            adapter.setData(result)
        } else { //de lo contrario es decir si la pagina es contraria a 1 entonces añadimos la nueva informacion a la lista existente (Esto por lo general ocurre cuando se hace el evento de scroll)
            adapter.addData(result)
        }
    }

}

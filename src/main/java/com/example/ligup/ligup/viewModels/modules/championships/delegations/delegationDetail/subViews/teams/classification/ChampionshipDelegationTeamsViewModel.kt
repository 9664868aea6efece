package com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.teams.classification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.TeamMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification.ChampionshipDelegationTeamsAdapter

class ChampionshipDelegationTeamsViewModel(
    private val championshipUseCases: ChampionshipUseCases,
    var page : Int
) : ViewModel() {

    /**
     * Nothing here sets a value. The live data goes to the use case, which fills it.
     */
    val championshipDelegationTeamsLiveData : MutableLiveData<Result<GeneralHeaderMemory<List<TeamMemory>>>> = MutableLiveData()

    fun getChampionshipDelegationTeams(championshipId: String, stageId : String, collectiveId : String, filterString: String) {
        // With page 1 and no filter, only page=1 and sort[]=name,asc are sent.
        val options = mutableMapOf(
            "page" to "$page",
            "sort[]" to "name,asc",
        )

        if(filterString != ""){
            options["filters[]"] = "name,like,$filterString"
        }

        championshipUseCases.getChampionshipDelegationTeamsUseCase(this.championshipDelegationTeamsLiveData, championshipId, stageId,  collectiveId, options)
    }

    /**
     * Assigned only in initAdapter, which must run before any update.
     */
    lateinit var adapter : ChampionshipDelegationTeamsAdapter

    fun initAdapter(activity: ChampionshipDelegationTeamsAdapter.OnClickItemListener, parentType : String) {
        val list: MutableList<TeamMemory?> = mutableListOf()
        // parentType goes to the adapter unchanged.
        adapter = ChampionshipDelegationTeamsAdapter(list, activity, parentType)
    }

    /**
     * Any page other than 1 appends, so page has to be reset to 1 before a new filter is
     * requested. Changing it between request and result mixes pages.
     */
    fun updateChampionshipDelegationTeams(result: GeneralHeaderMemory<List<TeamMemory>>){
        //Si la pagina es 1 entonces reemplazamos la informacion de la lista anterior con la nueva (Esto por lo general ocurre cuando se hace un filtro)
        if (page == 1) {
            adapter.setData(result)
        } else { //de lo contrario es decir si la pagina es contraria a 1 entonces añadimos la nueva informacion a la lista existente (Esto por lo general ocurre cuando se hace el evento de scroll)
            adapter.addData(result)
        }
    }

}

package com.example.ligup.ligup.viewModels.modules.championships.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ChampionshipStageMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.events.ChampionshipEventsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.sportMemory

class ChampionshipEventsViewModel(
    private val championshipUseCases: ChampionshipUseCases,
    var page : Int
) : ViewModel() {

    val championshipEventsLiveData : MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipStageMemory>>>> = MutableLiveData()

    fun getChampionshipEvents(championshipId: String, stageId : String) {
        // For example, page 3 with sport id 7 sends page=3 and filters[]=sport_id,=,7.
        val options = mutableMapOf(
            "page" to "$page",
        )

        // sportMemory is shared static state, so the filter follows whatever sport is selected
        // when the call runs. With no sport id, events of every sport are requested.
        if(sportMemory?.id != null){
            options["filters[]"] = "sport_id,=,${sportMemory?.id}"
        }

        championshipUseCases.getChampionshipEventsUseCase(this.championshipEventsLiveData, championshipId, stageId,options)
    }

    /**
     * Assigned only in initAdapter, which must run first.
     */
    lateinit var adapter : ChampionshipEventsAdapter

    fun initAdapter(activity: ChampionshipEventsAdapter.OnClickItemListener) {
        val list: MutableList<ChampionshipStageMemory?> = mutableListOf()
        adapter = ChampionshipEventsAdapter(list, activity)
    }

    /**
     * Page 1 replaces the list and anything else appends, so page must not change between the
     * request and its result.
     */
    fun updateChampionshipEvents(result: GeneralHeaderMemory<List<ChampionshipStageMemory>>){
        //Si la pagina es 1 entonces reemplazamos la informacion de la lista anterior con la nueva (Esto por lo general ocurre cuando se hace un filtro)
        if (page == 1) {
            adapter.setData(result)
        } else { //de lo contrario es decir si la pagina es contraria a 1 entonces añadimos la nueva informacion a la lista existente (Esto por lo general ocurre cuando se hace el evento de scroll)
            adapter.addData(result)
        }
    }

}

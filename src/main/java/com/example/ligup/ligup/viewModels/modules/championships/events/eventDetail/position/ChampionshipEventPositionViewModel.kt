/*
 * Loads a championship stage's positions for one position type and shows them through a list
 * adapter. The request goes to the use case along with championshipEventPositionsLiveData, which
 * the screen observes. Each result's grouped events are then pushed in with
 * updateChampionshipEventPositions. initAdapter has to be called first, because the adapter is
 * lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.position

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedCollectiveMemory
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedEventMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.position.ChampionshipEventPositionAdapter

class ChampionshipEventPositionViewModel(
    private val championshipUseCases: ChampionshipUseCases
) : ViewModel() {

    lateinit var adapter: ChampionshipEventPositionAdapter
    val championshipEventPositionsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipGroupedEventMemory>>>>()

    fun getChampionshipEventPositions(championshipId: String, stageId: String, positionType: String) {
        championshipUseCases.getChampionshipEventPositions(championshipEventPositionsLiveData, championshipId, stageId, positionType)
    }

    fun initAdapter() {
        // The adapter starts with two empty lists: one of nullable collective groups and one of
        // event groups. Updates from this view model only pass the event groups.
        adapter = ChampionshipEventPositionAdapter(ArrayList<ChampionshipGroupedCollectiveMemory?>(), ArrayList<ChampionshipGroupedEventMemory>())
    }

    fun updateChampionshipEventPositions(result: List<ChampionshipGroupedEventMemory>) {
        adapter.setData(result)
    }
}

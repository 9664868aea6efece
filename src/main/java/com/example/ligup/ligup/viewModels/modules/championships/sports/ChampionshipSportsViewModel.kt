/*
 * Loads the sports of a championship stage page by page into an adapter whose items report clicks
 * to a listener. getChampionshipSports sends only the championship and stage ids. The page number
 * is not part of the request and is read only when a result is applied. initAdapter must come
 * before any update.
 */
package com.example.ligup.ligup.viewModels.modules.championships.sports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.sports.ChampionshipSportsAdapter

class ChampionshipSportsViewModel(
    private val championshipUseCases: ChampionshipUseCases,
    var page: Int
) : ViewModel() {

    lateinit var adapter: ChampionshipSportsAdapter
    val championshipSportsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<SportMemory>>>>()

    fun getChampionshipSports(championshipId: String, stageId: String) {
        championshipUseCases.getChampionshipSportsUseCase(championshipSportsLiveData, championshipId, stageId)
    }

    fun initAdapter(activity: ChampionshipSportsAdapter.OnClickItemListener) {
        adapter = ChampionshipSportsAdapter(ArrayList(), activity)
    }

    fun updateChampionshipSports(result: GeneralHeaderMemory<List<SportMemory>>) {
        // The first page replaces the list; later pages are appended
        if (page == 1) adapter.setData(result) else adapter.addData(result)
    }
}

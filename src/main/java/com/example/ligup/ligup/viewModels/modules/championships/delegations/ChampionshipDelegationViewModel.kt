/*
 * Loads the delegations of one championship stage page by page, optionally filtered by name, into
 * a list adapter. getChampionshipDelegation hands championshipDelegationLiveData, the ids and the
 * query map to the use case. updateChampionshipDelegation then writes a result into the adapter,
 * which initAdapter must have created first. Page 1 resets the list and later pages extend it, so
 * page needs resetting to 1 whenever the filter changes.
 */
package com.example.ligup.ligup.viewModels.modules.championships.delegations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.CollectiveMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.delegations.ChampionshipDelegationsAdapter

import java.util.ArrayList

class ChampionshipDelegationViewModel(private val championshipUseCases: ChampionshipUseCases, var page: Int): ViewModel() {

    lateinit var adapter: ChampionshipDelegationsAdapter

    val championshipDelegationLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<CollectiveMemory>>>>()

    /**
     * Results are always sorted by name ascending. An empty filterString leaves out the
     * "filters[]" key entirely; "ab" adds "name,like,ab".
     */
    fun getChampionshipDelegation(championshipId: String, stageId: String, filterString: String) =
        championshipUseCases.getChampionshipDelegationsUseCase(championshipDelegationLiveData,
            championshipId,
            stageId,
            if(filterString != "") mutableMapOf("page" to page.toString(), "sort[]" to "name,asc", "filters[]" to "name,like,$filterString") else mutableMapOf("page" to page.toString(), "sort[]" to "name,asc"))

    /**
     * The adapter starts with an empty list, and updateChampionshipDelegation fills it later.
     */
    fun initAdapter(activity: ChampionshipDelegationsAdapter.OnClickItemListener) {
        val data: MutableList<CollectiveMemory?> = ArrayList()
        adapter =
            ChampionshipDelegationsAdapter(
                data,
                activity
            )
    }

    fun updateChampionshipDelegation(result: GeneralHeaderMemory<List<CollectiveMemory>>){
        if(page == 1) adapter.setData(result) else adapter.addData(result)
    }

}

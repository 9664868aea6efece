/*
 * Loads championships one page at a time and feeds each page into a list adapter. getChampionship
 * hands championshipLiveData to the use case together with the current page, and
 * updateChampionship pushes a received page into the adapter. initAdapter must run before
 * updateChampionship, since adapter is lateinit. page is a public var that the caller advances
 * between requests.
 */
package com.example.ligup.ligup.viewModels.modules.championships

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.ChampionshipChampionshipAdapter

import java.util.ArrayList

class ChampionshipsViewModel(private val championshipUseCases: ChampionshipUseCases, var page: Int): ViewModel() {

    lateinit var adapter: ChampionshipChampionshipAdapter

    val championshipLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipMemory>>>>()

    /**
     * page is read on every call, so changing it before the next call requests a different page;
     * it is sent as text, e.g. page 3 gives "page" to "3".
     */
    fun getChampionship() = championshipUseCases.getChampionshipUseCase(championshipLiveData, mapOf("page" to page.toString()))

    fun initAdapter(activity: ChampionshipChampionshipAdapter.OnClickItemListener) {
        val data: MutableList<ChampionshipMemory?> = ArrayList()
        adapter =
            ChampionshipChampionshipAdapter(
                data,
                activity
            )
    }

    /**
     * Page 1 replaces the adapter's contents and any other page appends, so a refresh starts over
     * by setting page back to 1 first.
     */
    fun updateChampionship(result: GeneralHeaderMemory<List<ChampionshipMemory>>) = if(page == 1) adapter.setData(result) else adapter.addData(result)

}

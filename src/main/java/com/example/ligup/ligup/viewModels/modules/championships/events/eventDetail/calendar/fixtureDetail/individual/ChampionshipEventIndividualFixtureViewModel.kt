/*
 * Loads one individual fixture and shows its players in a table adapter.
 * getChampionshipEventIndividualFixture sends the championship, stage and game ids, together with
 * the LiveData field, to the use case and returns nothing. The adapter is filled separately
 * through updateChampionshipEventIndividualFixture, so initAdapter has to run first or the update
 * throws.
 */
package com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.individual

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ChampionshipStatisticMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.individual.ChampionshipEventIndividualScheduleAdapter

class ChampionshipEventIndividualFixtureViewModel(
        private val championshipUseCases: ChampionshipUseCases
) : ViewModel() {

    /**
     * This field holds one statistic object, not a list, so the caller must take the player list
     * and headers out of it before calling the update method.
     */
    val championshipEventIndividualFixtureLiveData =
            MutableLiveData<Result<GeneralHeaderMemory<ChampionshipStatisticMemory>>>()

    lateinit var adapter: ChampionshipEventIndividualScheduleAdapter

    fun getChampionshipEventIndividualFixture(
            championshipId: String, stageId: String, gameId: String
    ) {
        championshipUseCases.getChampionshipEventIndividualFixtureUseCase(
                championshipEventIndividualFixtureLiveData,
                championshipId, stageId, gameId
        )
    }

    fun initAdapter() {
        // The adapter starts with no players and null headers. Calling this again replaces the
        // instance that views may already hold.
        adapter = ChampionshipEventIndividualScheduleAdapter(arrayListOf(), null)
    }

    /**
     * headers may be null and is passed to setData unchanged. Calling this before initAdapter
     * throws UninitializedPropertyAccessException.
     */
    fun updateChampionshipEventIndividualFixture(result: List<PlayerMemory>, headers: List<String>?) {
        adapter.setData(result, headers)
    }
}

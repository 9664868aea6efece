/*
 * Backs the event calendar screen. Each get method sends a championship id and stage id, plus any
 * extra argument, to one ChampionshipUseCases call, together with the LiveData field of the
 * matching type. None of them returns a value, so the only route the shown code gives for results
 * is observing those fields. The two update methods push loaded team or individual schedules into
 * one shared adapter, and initAdapter must run before either of them.
 */
package com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleGroupMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.DayMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.ChampionshipEventCalendarAdapter

class ChampionshipEventCalendarViewModel(
        private val championshipUseCases: ChampionshipUseCases
) : ViewModel() {

    /**
     * The days and journeys fields have the same result type, so an observer can tell them apart
     * only by which field it watches.
     */
    val championshipEventScheduleDaysLiveData =
            MutableLiveData<Result<GeneralHeaderMemory<List<DayMemory>>>>()

    val championshipEventScheduleJourneysLiveData =
            MutableLiveData<Result<GeneralHeaderMemory<List<DayMemory>>>>()

    val championshipEventScheduleLiveData =
            MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipScheduleGroupMemory>>>>()

    val championshipEventIndividualScheduleLiveData =
            MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipScheduleMemory>>>>()

    /**
     * Only initAdapter assigns this, so calling either update method before initAdapter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChampionshipEventCalendarAdapter

    /**
     * Unlike getChampionshipEventSchedule, this passes days to the use case as its own argument
     * rather than inside an options map.
     */
    fun getChampionshipEventIndividualSchedule(championshipId: String, stageId: String, days: String) {
        championshipUseCases.getChampionshipEventIndividualScheduleUseCase(
                championshipEventIndividualScheduleLiveData,
                championshipId, stageId, days
        )
    }

    fun getChampionshipEventScheduleDays(championshipId: String, stageId: String) {
        championshipUseCases.getChampionshipEventScheduleDaysUseCase(
                championshipEventScheduleDaysLiveData,
                championshipId, stageId
        )
    }

    fun getChampionshipEventScheduleJourneys(championshipId: String, stageId: String) {
        championshipUseCases.getChampionshipEventScheduleJourneysUseCase(
                championshipEventScheduleJourneysLiveData,
                championshipId, stageId
        )
    }

    fun getChampionshipEventSchedule(championshipId: String, stageId: String, day: String?) {
        // grouped_by is always set to stage, and day_order is added only when day is non-null. For
        // example, day "2" gives {grouped_by=stage, day_order=2} and null gives only
        // {grouped_by=stage}. An empty string is non-null, so it is still added.
        val options = mutableMapOf("grouped_by" to "stage")
        if (day != null) options["day_order"] = day

        championshipUseCases.getChampionshipEventScheduleUseCase(
                championshipEventScheduleLiveData,
                championshipId, stageId, options
        )
    }

    fun initAdapter(activity: ChampionshipEventCalendarAdapter.OnClickItemListener) {
        // The adapter starts with two empty lists and the listener. Each call makes a new
        // instance, so a view still bound to an older adapter stops getting updates.
        adapter = ChampionshipEventCalendarAdapter(arrayListOf(), arrayListOf(), activity)
    }

    /**
     * Both update methods feed the same adapter: team schedules go through setTeamData and
     * individual schedules through setIndividualData.
     */
    fun updateChampionshipEventCalendarTeamSchedule(result: GeneralHeaderMemory<List<ChampionshipScheduleGroupMemory>>) {
        adapter.setTeamData(result)
    }

    fun updateChampionshipEventCalendarIndividualSchedule(result: GeneralHeaderMemory<List<ChampionshipScheduleMemory>>) {
        adapter.setIndividualData(result)
    }

}

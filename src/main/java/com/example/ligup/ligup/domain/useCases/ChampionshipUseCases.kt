/*
 * Fetches championship data from ChampionshipRepository off the main thread and reports each fetch
 * through a MutableLiveData that the caller supplies. Every method follows one pattern. It
 * launches a coroutine on Dispatchers.IO and posts a loading result. It then calls one repository
 * method, passing its arguments straight through, and posts a completed result chosen by the code
 * in the response's first component. The caller owns and observes the LiveData, and each method
 * returns before its fetch ends. The class keeps no state beyond the shared repository, so calls
 * may run concurrently and in any order.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData

import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedEventMemory
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedStatisticsTeamMemory
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleGroupMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStageMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStatisticMemory
import com.example.ligup.ligup.domain.entities.CollectiveMemory
import com.example.ligup.ligup.domain.entities.DayMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.domain.entities.TeamMemory
import com.example.ligup.ligup.domain.repositories.ChampionshipRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository is the only dependency, held as a public val. Each use case delegates one request
 * to it and posts the returned second component without transforming it.
 */
class ChampionshipUseCases(val repository: ChampionshipRepository) {

    /**
     * Passes the filters map unchanged to getChampionships. An empty map is forwarded as is,
     * because nothing here adds, removes or checks keys.
     */
    fun getChampionshipUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipMemory>>>>,
        filters: Map<String, String>
    ) {
        // A fresh CoroutineScope is built on every call and its Job is not kept. The fetch
        // therefore outlives any observer, and repeated calls run side by side, each posting to
        // the same LiveData if the caller reuses it.
        CoroutineScope(Dispatchers.IO).launch {

            // Posted before the repository call so observers see a loading state for the whole
            // fetch. Moving it after the call would remove the loading phase entirely.
            postLoadingResult(liveData)
            // Runs on the IO dispatcher. Nothing in this method catches an exception from the
            // call, so a throw ends the coroutine without a complete result being posted.
            val response = repository.getChampionships(filters)
            // Only 200 and 500 are handled, and there is no else branch. For example, a response
            // whose first is 404 posts nothing further, so the loading result stays the last value
            // this call posted.
            when (response.first) {
                200 -> {
                    // On 200 the payload in second is posted as is, with no null or empty check in
                    // this class.
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    // On 500 completion is posted without any payload, so observers get a finished
                    // result carrying nothing from second.
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Same flow as getChampionshipUseCase, but keyed by championship and stage instead of filters.
     * Both ids reach the repository unvalidated, so an empty string is sent as is.
     */
    fun getChampionshipSportsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<SportMemory>>>>,
        championshipId: String,
        stageId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response = repository.getChampionshipSports(championshipId, stageId)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Delegations for one championship stage. Filters travel with the two ids in the order
     * championshipId, stageId, filters that the repository call takes.
     */
    fun getChampionshipDelegationsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<CollectiveMemory>>>>,
        championshipId: String,
        stageId: String,
        filters: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response = repository.getChampionshipDelegations(championshipId, stageId, filters)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Events come back as a list of ChampionshipStageMemory. The same 200/500 branching decides
     * what observers receive.
     */
    fun getChampionshipEventsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipStageMemory>>>>,
        championshipId: String,
        stageId: String,
        filters: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response = repository.getChampionshipEvents(championshipId, stageId, filters)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Athletes for a championship stage, with filters forwarded unchanged. The call below is
     * wrapped across two lines but is a single repository request.
     */
    fun getChampionshipDelegationAthletesUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<PlayerMemory>>>>,
        championshipId: String,
        stageId: String,
        filters: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response =
                repository.getChampionshipDelegationAthletes(championshipId, stageId, filters)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Calls getIndividualGame, whose name differs from this method's. days is one String forwarded
     * without parsing, so its format is whatever the repository accepts.
     */
    fun getChampionshipEventIndividualScheduleUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipScheduleMemory>>>>,
        championshipId: String,
        stageId: String,
        days: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response = repository.getIndividualGame(championshipId, stageId, days)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Lacks the UseCase suffix that most of the other fetchers carry, but follows the same flow.
     * type is a free String passed straight to getChampionshipEventPositions.
     */
    fun getChampionshipEventPositions(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipGroupedEventMemory>>>>,
        championshipId: String,
        stageId: String,
        type: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response =
                repository.getChampionshipEventPositions(championshipId, stageId, type)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Days and journeys both yield List<DayMemory> and differ only in the repository method
     * called. One LiveData of that type can therefore be fed by either.
     */
    fun getChampionshipEventScheduleDaysUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<DayMemory>>>>,
        championshipId: String,
        stageId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response = repository.getChampionshipEventScheduleDays(championshipId, stageId)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * If this and getChampionshipEventScheduleDaysUseCase write to one LiveData, whichever
     * coroutine posts last wins, since their completion order is not fixed.
     */
    fun getChampionshipEventScheduleJourneysUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<DayMemory>>>>,
        championshipId: String,
        stageId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response =
                repository.getChampionshipEventScheduleJourneys(championshipId, stageId)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Schedule grouped into ChampionshipScheduleGroupMemory entries, with filters passed through
     * as given.
     */
    fun getChampionshipEventScheduleUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipScheduleGroupMemory>>>>,
        championshipId: String,
        stageId: String,
        filters: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response =
                repository.getChampionshipEventSchedule(championshipId, stageId, filters)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Adds collectiveId as a third key. Argument order must match championshipId, stageId,
     * collectiveId, filters, because the first three are all plain Strings and a swap would still
     * compile.
     */
    fun getChampionshipDelegationTeamsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<TeamMemory>>>>,
        championshipId: String,
        stageId: String,
        collectiveId: String,
        filters: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response = repository.getChampionshipDelegationTeams(
                championshipId,
                stageId,
                collectiveId,
                filters
            )
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Takes the same arguments as getChampionshipDelegationTeamsUseCase but yields sports instead
     * of teams. Their LiveData types differ, so each call needs its own.
     */
    fun getChampionshipDelegationSportTeamsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<SportMemory>>>>,
        championshipId: String,
        stageId: String,
        collectiveId: String,
        filters: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response = repository.getChampionshipDelegationSportTeams(
                championshipId,
                stageId,
                collectiveId,
                filters
            )
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Single-object fetch: the header wraps one PlayerHeaderMemory rather than a list, and the
     * keys are delegationId and athleteId instead of stageId.
     */
    fun getChampionshipAthleteDetail(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<PlayerHeaderMemory>>>,
        championshipId: String,
        delegationId: String,
        athleteId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            // Three String ids passed by position. Swapping delegationId and athleteId would
            // compile without any warning.
            val response = repository.getChampionshipAthleteDetail(
                championshipId,
                delegationId,
                athleteId
            )
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Fetch for one game by gameId, returning a single ChampionshipStatisticMemory inside the
     * header rather than a list.
     */
    fun getChampionshipEventIndividualFixtureUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<ChampionshipStatisticMemory>>>,
        championshipId: String,
        stageId: String,
        gameId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response =
                repository.getChampionshipEventIndividualFixture(championshipId, stageId, gameId)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Statistics for one game, delivered as a list of ChampionshipGroupedStatisticsTeamMemory
     * entries.
     */
    fun getChampionshipEventTeamFixtureStatistics(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ChampionshipGroupedStatisticsTeamMemory>>>>,
        championshipId: String,
        stageId: String,
        gameId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response =
                repository.getChampionshipEventTeamFixtureStatistics(
                    championshipId,
                    stageId,
                    gameId
                )
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    postCompleteResult(liveData)
                }
            }

        }
    }

    /**
     * Returns one ChampionshipScheduleMemory for the game. The same type appears as list items in
     * getChampionshipEventIndividualScheduleUseCase.
     */
    fun getChampionshipEventTeamFixtureTeams(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<ChampionshipScheduleMemory>>>,
        championshipId: String,
        stageId: String,
        gameId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            postLoadingResult(liveData)
            val response =
                repository.getChampionshipEventTeamFixtureTeams(championshipId, stageId, gameId)
            when (response.first) {
                200 -> {
                    postCompleteResult(liveData, response.second)
                }
                500 -> {
                    // As in every method here, a 500 posts completion without data. This is the
                    // last statement of the coroutine, so the scope's work ends after it.
                    postCompleteResult(liveData)
                }
            }

        }
    }
}

/*
 * Wraps the championship Retrofit service in suspend functions, so coroutine callers get
 * championship, stage, delegation, athlete, schedule and fixture data directly instead of Call
 * objects. Each method forwards its arguments to the service method of the same name and waits on
 * the call through the await extension from the core module. It then applies !!, so a null from
 * await becomes a NullPointerException in the caller's coroutine rather than a nullable return.
 * The class holds no state of its own beyond the injected service.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.ChampionshipConnectionServices
import com.example.ligup.ligup.data.entities.ChampionshipEntry
import com.example.ligup.ligup.data.entities.ChampionshipGroupedEventMemoryEntry
import com.example.ligup.ligup.data.entities.ChampionshipGroupedStatisticsTeamMemoryEntry
import com.example.ligup.ligup.data.entities.ChampionshipScheduleGroupMemoryEntry
import com.example.ligup.ligup.data.entities.ChampionshipScheduleMemoryEntry
import com.example.ligup.ligup.data.entities.ChampionshipStageEntry
import com.example.ligup.ligup.data.entities.ChampionshipStatisticMemoryEntry
import com.example.ligup.ligup.data.entities.CollectiveEntry
import com.example.ligup.ligup.data.entities.DayMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.PlayerEntry
import com.example.ligup.ligup.data.entities.PlayerHeaderEntry
import com.example.ligup.ligup.data.entities.SportEntry
import com.example.ligup.ligup.data.entities.TeamEntry

/**
 * Holds only the service instance passed in; it builds no requests itself and adds no caching,
 * retries or error mapping.
 */
class ChampionshipRemoteDataSource(private val championshipConnectionServices: ChampionshipConnectionServices) {

    /**
     * Filters are handed to the service unchanged; unlike the other methods, this one takes no
     * championship or stage id.
     */
    suspend fun getChampionships(filters: Map<String, String>): GeneralHeaderEntry<List<ChampionshipEntry>> =
        championshipConnectionServices.getChampionships(filters).await()!!

    suspend fun getChampionshipSports(championshipId: String, stageId: String): GeneralHeaderEntry<List<SportEntry>> =
        championshipConnectionServices.getChampionshipSports(championshipId, stageId).await()!!

    suspend fun getChampionshipDelegations(championshipId: String, stageId: String, filters: Map<String, String>): GeneralHeaderEntry<List<CollectiveEntry>> =
        championshipConnectionServices.getChampionshipDelegations(championshipId, stageId, filters).await()!!

    suspend fun getChampionshipEvents(championshipId: String, stageId: String, filters: Map<String, String>): GeneralHeaderEntry<List<ChampionshipStageEntry>> =
        championshipConnectionServices.getChampionshipEvents(championshipId, stageId, filters).await()!!

    suspend fun getChampionshipDelegationAthletes(championshipId: String, stageId: String, filters: Map<String, String>): GeneralHeaderEntry<List<PlayerEntry>> =
        championshipConnectionServices.getChampionshipDelegationAthletes(championshipId, stageId, filters).await()!!

    /**
     * days arrives as one string and is passed through as is, so any joining of several days into
     * it is up to the caller.
     */
    suspend fun getIndividualGame(championshipId: String, stageId: String, days: String): GeneralHeaderEntry<List<ChampionshipScheduleMemoryEntry>> =
        championshipConnectionServices.getIndividualGame(championshipId, stageId, days).await()!!

    suspend fun getChampionshipEventPositions(championshipId: String, stageId: String, type: String): GeneralHeaderEntry<List<ChampionshipGroupedEventMemoryEntry>> =
        championshipConnectionServices.getChampionshipEventPositions(championshipId, stageId, type).await()!!

    /**
     * This call and the journeys call below share a return type, a list of DayMemoryEntry, and
     * differ only in the service method they reach.
     */
    suspend fun getChampionshipEventScheduleDays(championshipId: String, stageId: String): GeneralHeaderEntry<List<DayMemoryEntry>> =
        championshipConnectionServices.getChampionshipEventScheduleDays(championshipId, stageId).await()!!

    suspend fun getChampionshipEventScheduleJourneys(championshipId: String, stageId: String): GeneralHeaderEntry<List<DayMemoryEntry>> =
        championshipConnectionServices.getChampionshipEventScheduleJourneys(championshipId, stageId).await()!!

    suspend fun getChampionshipEventSchedule(championshipId: String, stageId: String, filters: Map<String, String>): GeneralHeaderEntry<List<ChampionshipScheduleGroupMemoryEntry>> =
        championshipConnectionServices.getChampionshipEventSchedule(championshipId, stageId, filters).await()!!

    suspend fun getChampionshipDelegationTeams(championshipId: String, stageId: String, collectiveId: String, filters: Map<String, String>): GeneralHeaderEntry<List<TeamEntry>> =
        championshipConnectionServices.getChampionshipDelegationTeams(championshipId, stageId, collectiveId, filters).await()!!

    /**
     * Returns SportEntry items, not TeamEntry, even though it takes the same parameters as the
     * teams call above.
     */
    suspend fun getChampionshipDelegationSportTeams(championshipId: String, stageId: String, collectiveId: String, filters: Map<String, String>): GeneralHeaderEntry<List<SportEntry>> =
        championshipConnectionServices.getChampionshipDelegationSportTeams(championshipId, stageId, collectiveId, filters).await()!!

    /**
     * The service receives athleteId as its second argument and delegationId as its third, the
     * reverse of this method's own order, so reordering either signature changes which id lands in
     * which slot.
     */
    suspend fun getChampionshipAthleteDetail(championshipId: String, delegationId: String, athleteId: String): GeneralHeaderEntry<PlayerHeaderEntry> =
        championshipConnectionServices.getChampionshipAthleteDetail(championshipId, athleteId, delegationId).await()!!

    /**
     * Returns one statistics object rather than a list, unlike the team statistics call below,
     * which returns grouped lists.
     */
    suspend fun getChampionshipEventIndividualFixture(championshipId: String, stageId: String, gameId: String): GeneralHeaderEntry<ChampionshipStatisticMemoryEntry> =
        championshipConnectionServices.getChampionshipEventIndividualFixture(championshipId, stageId, gameId).await()!!

    suspend fun getChampionshipEventTeamFixtureStatistics(championshipId: String, stageId: String, gameId: String): GeneralHeaderEntry<List<ChampionshipGroupedStatisticsTeamMemoryEntry>> =
        championshipConnectionServices.getChampionshipEventTeamFixtureStatistics(championshipId, stageId, gameId).await()!!

    /**
     * Yields a single ChampionshipScheduleMemoryEntry, the same type that schedule lists hold for
     * each game.
     */
    suspend fun getChampionshipEventTeamFixtureTeams(championshipId: String, stageId: String, gameId: String): GeneralHeaderEntry<ChampionshipScheduleMemoryEntry> =
        championshipConnectionServices.getChampionshipEventTeamFixtureTeams(championshipId, stageId, gameId).await()!!

}

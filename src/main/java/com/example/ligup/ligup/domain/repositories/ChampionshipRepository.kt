/*
 * Fetches championship data (lists, sports, delegations, events, schedules, athletes and fixtures)
 * from the remote source and keeps the last good reply of each request in the local source for
 * offline reads. Every public method follows the same path. It builds a cache key from a fixed
 * prefix and its arguments joined by colons, then calls the remote source inside runCatching. On
 * success it stores the raw entry under that key and returns it mapped with toEntityMemory. When
 * the remote call throws, it reads the entry saved under the same key instead. Both paths report
 * code 200, so a caller can tell a failed fetch with nothing cached only by a null second value.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.ChampionshipLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ChampionshipRemoteDataSource
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedEventMemory
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedStatisticsTeamMemory
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleGroupMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStageMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStatisticMemory
import com.example.ligup.ligup.domain.entities.CollectiveMemory
import com.example.ligup.ligup.domain.entities.DayMemory
import com.example.ligup.ligup.domain.entities.PlayerHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.domain.entities.TeamMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory

/**
 * Holds no state of its own. Each method tries the remote source first, writes the local source
 * only after a successful fetch, and reads it only after a failed one.
 */
class ChampionshipRepository(private val championshipRemoteDataSource: ChampionshipRemoteDataSource, private val championshipLocalDataSource: ChampionshipLocalDataSource) {

    /**
     * Keys the cache on the whole filter map, so each filter set is stored apart. A failed fetch
     * only returns a reply saved earlier for exactly the same filters.
     */
    suspend fun getChampionships(filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<ChampionshipMemory>>?> {
        // The map's toString forms the key. For an insertion-ordered map holding page=1 then
        // size=10, the key is Championships:{page=1, size=10}. The same entries added in the other
        // order give Championships:{size=10, page=1}, which is a different key and does not find
        // that entry.
        val key = "Championships" + ":" + filters
        // Any exception from the remote call is captured in the Result rather than thrown to the
        // caller, which is what lets the next branch fall back to the cache.
        val result = runCatching { championshipRemoteDataSource.getChampionships(filters) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                // The raw entry is cached, not the mapped one, so the fallback branch maps it
                // again with the same toEntityMemory call and both branches return the same shape.
                championshipLocalDataSource.setChampionships(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            // A failed fetch still answers 200. The data is null when no earlier successful call
            // stored an entry under this key.
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionships(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * The key has no filter part, for example ChampionshipSports:12:3 for championship 12 and
     * stage 3, so only one sports list is kept per championship and stage.
     */
    suspend fun getChampionshipSports(championshipId: String, stageId: String): Pair<Int, GeneralHeaderMemory<List<SportMemory>>?> {
        val key = "ChampionshipSports" + ":" + championshipId + ":" + stageId
        val result = runCatching { championshipRemoteDataSource.getChampionshipSports(championshipId, stageId) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipSports(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipSports(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Cached per championship, stage and filter map. Replies for the same stage under other
     * filters are separate entries and never serve as a fallback for one another.
     */
    suspend fun getChampionshipDelegations(championshipId: String, stageId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<CollectiveMemory>>?> {
        val key = "ChampionshipDelegations" + ":" + championshipId + ":" + stageId + ":" + filters
        val result = runCatching { championshipRemoteDataSource.getChampionshipDelegations(championshipId, stageId, filters) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipDelegations(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipDelegations(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * The key follows the order championship, stage, filters, matching the argument order passed
     * to the remote source. An offline call must repeat all three values to find the stored stage
     * list.
     */
    suspend fun getChampionshipEvents(championshipId: String, stageId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<ChampionshipStageMemory>>?> {
        val key = "ChampionshipEvents" + ":" + championshipId + ":" + stageId + ":" + filters
        val result = runCatching { championshipRemoteDataSource.getChampionshipEvents(championshipId, stageId, filters) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEvents(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEvents(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Athlete lists are cached by championship, stage and filters. A failing request returns only
     * the list stored for those exact three values, or null.
     */
    suspend fun getChampionshipDelegationAthletes(championshipId: String, stageId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<PlayerMemory>>?> {
        val key = "ChampionshipDelegationAthletes" + ":" + championshipId + ":" + stageId + ":" + filters
        val result = runCatching { championshipRemoteDataSource.getChampionshipDelegationAthletes(championshipId, stageId, filters) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipDelegationAthletes(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipDelegationAthletes(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * The days string goes unchanged into both the request and the key, so each distinct days
     * value keeps its own cached game schedule.
     */
    suspend fun getIndividualGame(championshipId: String, stageId: String, days: String): Pair<Int, GeneralHeaderMemory<List<ChampionshipScheduleMemory>>?> {
        val key = "IndividualGame" + ":" + championshipId + ":" + stageId + ":" + days
        val result = runCatching { championshipRemoteDataSource.getIndividualGame(championshipId, stageId, days) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setIndividualGame(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getIndividualGame(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * type selects which positions are requested and also splits the cache, so a failed fetch for
     * one type never falls back to another type's table.
     */
    suspend fun getChampionshipEventPositions(championshipId: String, stageId: String, type: String): Pair<Int, GeneralHeaderMemory<List<ChampionshipGroupedEventMemory>>?> {
        val key = "ChampionshipEventPositions" + ":" + championshipId + ":" + stageId + ":" + type
        val result = runCatching { championshipRemoteDataSource.getChampionshipEventPositions(championshipId, stageId, type) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEventPositions(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEventPositions(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Days and journeys (next method) both map to a DayMemory list but use separate prefixes, so
     * their cached replies never mix.
     */
    suspend fun getChampionshipEventScheduleDays(championshipId: String, stageId: String): Pair<Int, GeneralHeaderMemory<List<DayMemory>>?> {
        val key = "ChampionshipEventScheduleDays" + ":" + championshipId + ":" + stageId
        val result = runCatching { championshipRemoteDataSource.getChampionshipEventScheduleDays(championshipId, stageId) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEventScheduleDays(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEventScheduleDays(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Shares the DayMemory result type with getChampionshipEventScheduleDays. Only the remote call
     * and the ChampionshipEventScheduleJourneys prefix differ.
     */
    suspend fun getChampionshipEventScheduleJourneys(championshipId: String, stageId: String): Pair<Int, GeneralHeaderMemory<List<DayMemory>>?> {
        val key = "ChampionshipEventScheduleJourneys" + ":" + championshipId + ":" + stageId
        val result = runCatching { championshipRemoteDataSource.getChampionshipEventScheduleJourneys(championshipId, stageId) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEventScheduleJourneys(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEventScheduleJourneys(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Cached per championship, stage and filter map, so each filter combination the caller sends
     * keeps its own stored schedule groups.
     */
    suspend fun getChampionshipEventSchedule(championshipId: String, stageId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<ChampionshipScheduleGroupMemory>>?> {
        val key = "ChampionshipEventSchedule" + ":" + championshipId + ":" + stageId + ":" + filters
        val result = runCatching { championshipRemoteDataSource.getChampionshipEventSchedule(championshipId, stageId, filters) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEventSchedule(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEventSchedule(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Adds collectiveId between stage and filters. With an empty filter map this gives keys like
     * ChampionshipDelegationTeams:12:3:7:{}.
     */
    suspend fun getChampionshipDelegationTeams(championshipId: String, stageId: String, collectiveId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<TeamMemory>>?> {
        val key = "ChampionshipDelegationTeams" + ":" + championshipId + ":" + stageId + ":" + collectiveId + ":" + filters
        val result = runCatching { championshipRemoteDataSource.getChampionshipDelegationTeams(championshipId, stageId, collectiveId, filters) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipDelegationTeams(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipDelegationTeams(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Same key shape as getChampionshipDelegationTeams but with its own prefix, so the team list
     * and the sport team list of one delegation are cached apart.
     */
    suspend fun getChampionshipDelegationSportTeams(championshipId: String, stageId: String, collectiveId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<SportMemory>>?> {
        val key = "ChampionshipDelegationSportTeams" + ":" + championshipId + ":" + stageId + ":" + collectiveId + ":" + filters
        val result = runCatching { championshipRemoteDataSource.getChampionshipDelegationSportTeams(championshipId, stageId, collectiveId, filters) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipDelegationSportTeams(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipDelegationSportTeams(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Keyed by delegationId where the other methods use stageId. The reply holds a single
     * PlayerHeaderMemory rather than a list.
     */
    suspend fun getChampionshipAthleteDetail(championshipId: String, delegationId: String, athleteId: String): Pair<Int, GeneralHeaderMemory<PlayerHeaderMemory>?> {
        val key = "ChampionshipAthleteDetail" + ":" + championshipId + ":" + delegationId + ":" + athleteId
        val result = runCatching { championshipRemoteDataSource.getChampionshipAthleteDetail(championshipId, delegationId, athleteId) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipAthleteDetail(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipAthleteDetail(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Single-object reply keyed by the game id. A failed fetch returns the fixture last stored for
     * that game, or null.
     */
    suspend fun getChampionshipEventIndividualFixture(championshipId: String, stageId: String, gameId: String): Pair<Int, GeneralHeaderMemory<ChampionshipStatisticMemory>?> {
        val key = "ChampionshipEventIndividualFixture" + ":" + championshipId + ":" + stageId + ":" + gameId
        val result = runCatching { championshipRemoteDataSource.getChampionshipEventIndividualFixture(championshipId, stageId, gameId) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEventIndividualFixture(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEventIndividualFixture(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Statistics and teams (next method) of the same team fixture are fetched and cached
     * separately. A screen needing both makes two calls, and each can fall back on its own.
     */
    suspend fun getChampionshipEventTeamFixtureStatistics(championshipId: String, stageId: String, gameId: String): Pair<Int, GeneralHeaderMemory<List<ChampionshipGroupedStatisticsTeamMemory>>?> {
        val key = "ChampionshipEventTeamFixtureStatistics" + ":" + championshipId + ":" + stageId + ":" + gameId
        val result = runCatching { championshipRemoteDataSource.getChampionshipEventTeamFixtureStatistics(championshipId, stageId, gameId) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEventTeamFixtureStatistics(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEventTeamFixtureStatistics(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * If only one of the two team-fixture calls fails, the caller gets fresh data from one and
     * cached or null data from the other.
     */
    suspend fun getChampionshipEventTeamFixtureTeams(championshipId: String, stageId: String, gameId: String): Pair<Int, GeneralHeaderMemory<ChampionshipScheduleMemory>?> {
        val key = "ChampionshipEventTeamFixtureTeams" + ":" + championshipId + ":" + stageId + ":" + gameId
        val result = runCatching { championshipRemoteDataSource.getChampionshipEventTeamFixtureTeams(championshipId, stageId, gameId) }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                championshipLocalDataSource.setChampionshipEventTeamFixtureTeams(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, championshipLocalDataSource.getChampionshipEventTeamFixtureTeams(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

}

/*
 * Retrofit endpoints for championships and everything under a championship stage: sports,
 * delegations as collectives, events, teams, players, schedule days and journeys, games with their
 * results and statistics, and positions. None of them takes a token, and most paths start with a
 * championship id and a stage id filled by name into the championship and stage segments. Each
 * method returns a Call that runs only when it is executed or enqueued, parsing the body into
 * GeneralHeaderEntry around the entry type.
 */
package com.example.ligup.ligup.data.connectionServices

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
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ChampionshipConnectionServices {

    @GET("rest/championships")
    fun getChampionships(@QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ChampionshipEntry>>>

    /**
     * Takes no filters map, so nothing beyond the two ids can narrow the result.
     */
    @GET("rest/championships/{championship}/stages/{stage}/sports")
    fun getChampionshipSports(@Path("championship") championshipId: String, @Path("stage") stageId: String): Call<GeneralHeaderEntry<List<SportEntry>>>

    @GET("rest/championships/{championship}/stages/{stage}/collectives")
    fun getChampionshipDelegations(@Path("championship") championshipId: String, @Path("stage") stageId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<CollectiveEntry>>>

    @GET("rest/championships/{championship}/stages/{stage}/events")
    fun getChampionshipEvents(@Path("championship") championshipId: String, @Path("stage") stageId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ChampionshipStageEntry>>>

    @GET("rest/championships/{championship}/stages/{stage}/players")
    fun getChampionshipDelegationAthletes(@Path("championship") championshipId: String, @Path("stage") stageId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<PlayerEntry>>>

    /**
     * The parameter is named days in Kotlin, but the annotation's day is what fills the path.
     */
    @GET("rest/championships/{championship}/stages/{stage}/days/{day}/games")
    fun getIndividualGame(@Path("championship") championshipId: String, @Path("stage") stageId: String, @Path("day") days: String): Call<GeneralHeaderEntry<List<ChampionshipScheduleMemoryEntry>>>

    /**
     * type is inserted as a path segment as given, URL-encoded, with no check on this side.
     */
    @GET("rest/championships/{championship}/stages/{stage}/positions/{type}")
    fun getChampionshipEventPositions(@Path("championship") championshipId: String, @Path("stage") stageId: String, @Path("type") type: String): Call<GeneralHeaderEntry<List<ChampionshipGroupedEventMemoryEntry>>>

    /**
     * Days and journeys hit different paths but are both parsed as DayMemoryEntry lists, so that
     * entry must fit both answers.
     */
    @GET("rest/championships/{championship}/stages/{stage}/days")
    fun getChampionshipEventScheduleDays(@Path("championship") championshipId: String, @Path("stage") stageId: String): Call<GeneralHeaderEntry<List<DayMemoryEntry>>>

    @GET("rest/championships/{championship}/stages/{stage}/journeys")
    fun getChampionshipEventScheduleJourneys(@Path("championship") championshipId: String, @Path("stage") stageId: String): Call<GeneralHeaderEntry<List<DayMemoryEntry>>>

    /**
     * Returns games in groups, unlike getIndividualGame, which lists the games of one day given in
     * the path.
     */
    @GET("rest/championships/{championship}/stages/{stage}/games")
    fun getChampionshipEventSchedule(@Path("championship") championshipId: String, @Path("stage") stageId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ChampionshipScheduleGroupMemoryEntry>>>

    /**
     * collective_id is a fixed query parameter; if filters also holds collective_id, Retrofit
     * sends both, one after the other.
     */
    @GET("rest/championships/{championship}/stages/{stage}/teams")
    fun getChampionshipDelegationTeams(@Path("championship") championshipId: String, @Path("stage") stageId: String, @Query("collective_id") collectiveId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<TeamEntry>>>

    @GET("rest/championships/{championship}/stages/{stage}/collectives/{collective}/sports")
    fun getChampionshipDelegationSportTeams(@Path("championship") championshipId: String, @Path("stage") stageId: String, @Path("collective") collectiveId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<SportEntry>>>

    /**
     * Besides getChampionships, the only call without a stage segment; the delegation is sent as
     * the collective_id query parameter.
     */
    @GET("rest/championships/{championship}/players/{athlete}")
    fun getChampionshipAthleteDetail(@Path("championship") championshipId: String, @Path("athlete") athleteId: String, @Query("collective_id") delegationId: String): Call<GeneralHeaderEntry<PlayerHeaderEntry>>

    /**
     * Results of one game as a single ChampionshipStatisticMemoryEntry, whereas the statistics
     * endpoint returns a list of grouped team statistics and the bare game path returns the game
     * itself.
     */
    @GET("rest/championships/{championship}/stages/{stage}/games/{game}/results")
    fun getChampionshipEventIndividualFixture(@Path("championship") championshipId: String, @Path("stage") stageId: String, @Path("game") gameId: String): Call<GeneralHeaderEntry<ChampionshipStatisticMemoryEntry>>

    @GET("rest/championships/{championship}/stages/{stage}/games/{game}/statistics")
    fun getChampionshipEventTeamFixtureStatistics(@Path("championship") championshipId: String, @Path("stage") stageId: String, @Path("game") gameId: String): Call<GeneralHeaderEntry<List<ChampionshipGroupedStatisticsTeamMemoryEntry>>>

    @GET("rest/championships/{championship}/stages/{stage}/games/{game}")
    fun getChampionshipEventTeamFixtureTeams(@Path("championship") championshipId: String, @Path("stage") stageId: String, @Path("game") gameId: String): Call<GeneralHeaderEntry<ChampionshipScheduleMemoryEntry>>
}

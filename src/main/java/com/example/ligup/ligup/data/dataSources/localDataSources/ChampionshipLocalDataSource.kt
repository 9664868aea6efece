/*
 * Caches championship data as strings in one private SharedPreferences file, with a paired getter
 * and setter for each payload shape. Each setter stores the wrapper's serialize() output under a
 * key the caller chooses. The matching getter reads that key back and, if it is present, passes
 * the string and a full generic Type to GeneralHeaderEntry.create. The pairs share only the
 * preferences file and the key the caller supplies. A payload should be read with the getter whose
 * type matches the setter that wrote it, since nothing in this class records which shape sits
 * under a key.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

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
import com.example.ligup.ligup.util.Constants
import com.google.gson.reflect.TypeToken

/**
 * Keeps no state beyond the preferences handle, so any number of instances built from a Context
 * read and write the same file. Nothing is held in memory here, and each get repeats the read and
 * the parse.
 */
class ChampionshipLocalDataSource(context: Context) {
    /**
     * The file name joins a fixed prefix, Constants.client and a fixed suffix, so a client value
     * of demo gives ligup.demo.preferences. MODE_PRIVATE limits the file to the calling app. The
     * property is public, so callers can also edit or clear keys directly outside the typed
     * methods.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)

    /**
     * Returns null when the key has never been written, because getString is given null as its
     * default. The wrapper is built only when a stored string exists. The same read, then parse
     * only if present, then return shape is repeated by every getter below.
     */
    fun getChampionships(sharedPreferenceName: String): GeneralHeaderEntry<List<ChampionshipEntry>>? {
        // A stored value of the wrong preference type under this key makes getString throw a
        // ClassCastException. This is standard SharedPreferences behavior.
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var championships: GeneralHeaderEntry<List<ChampionshipEntry>>? = null

        if (json != null) {
            // An anonymous TypeToken subclass keeps the full nested generic type, wrapper plus
            // List of ChampionshipEntry, which a plain class literal would lose to erasure. Every
            // getter builds its own token the same way for its own payload shape.
            val type = object : TypeToken<GeneralHeaderEntry<List<ChampionshipEntry>>>() {}.type
            championships = GeneralHeaderEntry.create(json, type)
        }

        return championships
    }

    /**
     * Overwrites whatever was stored under the key before, with no merge with the earlier value.
     * apply() updates the in-memory map at once and writes to disk in the background, so a get on
     * this file right after the set sees the new string.
     */
    fun setChampionships(sharedPreferenceName: String, championshipsList: GeneralHeaderEntry<List<ChampionshipEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, championshipsList.serialize()).apply()
    }

    /**
     * Uses the same payload type as getChampionshipDelegationSportTeams. Only the key the caller
     * passes keeps the two data sets apart.
     */
    fun getChampionshipSports(sharedPreferenceName: String): GeneralHeaderEntry<List<SportEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var sportsList: GeneralHeaderEntry<List<SportEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<SportEntry>>>() {}.type
            sportsList = GeneralHeaderEntry.create(json, type)
        }

        return sportsList
    }

    fun setChampionshipSports(sharedPreferenceName: String, sportsList: GeneralHeaderEntry<List<SportEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, sportsList.serialize()).apply()
    }

    /**
     * Delegations are read back as CollectiveEntry items, so the key given here must be one that
     * setChampionshipDelegations wrote.
     */
    fun getChampionshipDelegations(sharedPreferenceName: String): GeneralHeaderEntry<List<CollectiveEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var delegationsList: GeneralHeaderEntry<List<CollectiveEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<CollectiveEntry>>>() {}.type
            delegationsList = GeneralHeaderEntry.create(json, type)
        }

        return delegationsList
    }

    fun setChampionshipDelegations(sharedPreferenceName: String, delegationsList: GeneralHeaderEntry<List<CollectiveEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, delegationsList.serialize()).apply()
    }

    /**
     * The method says events, but the stored payload is a list of ChampionshipStageEntry. The
     * matching setter's parameter is named stagesList for the same reason.
     */
    fun getChampionshipEvents(sharedPreferenceName: String): GeneralHeaderEntry<List<ChampionshipStageEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var stagesList: GeneralHeaderEntry<List<ChampionshipStageEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<ChampionshipStageEntry>>>() {}.type
            stagesList = GeneralHeaderEntry.create(json, type)
        }

        return stagesList
    }

    fun setChampionshipEvents(sharedPreferenceName: String, stagesList: GeneralHeaderEntry<List<ChampionshipStageEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, stagesList.serialize()).apply()
    }

    /**
     * Athletes come back as PlayerEntry items. The single-athlete detail uses a different shape,
     * read by getChampionshipAthleteDetail.
     */
    fun getChampionshipDelegationAthletes(sharedPreferenceName: String): GeneralHeaderEntry<List<PlayerEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var playersList: GeneralHeaderEntry<List<PlayerEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<PlayerEntry>>>() {}.type
            playersList = GeneralHeaderEntry.create(json, type)
        }

        return playersList
    }

    fun setChampionshipDelegationAthletes(sharedPreferenceName: String, playersList: GeneralHeaderEntry<List<PlayerEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, playersList.serialize()).apply()
    }

    /**
     * Holds a list of ChampionshipScheduleMemoryEntry. getChampionshipEventTeamFixtureTeams stores
     * a single entry of that same class, so the two keys must not be swapped.
     */
    fun getIndividualGame(sharedPreferenceName: String): GeneralHeaderEntry<List<ChampionshipScheduleMemoryEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var schedulesList: GeneralHeaderEntry<List<ChampionshipScheduleMemoryEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<ChampionshipScheduleMemoryEntry>>>() {}.type
            schedulesList = GeneralHeaderEntry.create(json, type)
        }

        return schedulesList
    }

    fun setIndividualGame(sharedPreferenceName: String, schedulesList: GeneralHeaderEntry<List<ChampionshipScheduleMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, schedulesList.serialize()).apply()
    }

    /**
     * Event positions are kept as ChampionshipGroupedEventMemoryEntry items under whatever key the
     * caller uses for positions.
     */
    fun getChampionshipEventPositions(sharedPreferenceName: String): GeneralHeaderEntry<List<ChampionshipGroupedEventMemoryEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var eventsList: GeneralHeaderEntry<List<ChampionshipGroupedEventMemoryEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<ChampionshipGroupedEventMemoryEntry>>>() {}.type
            eventsList = GeneralHeaderEntry.create(json, type)
        }

        return eventsList
    }

    fun setChampionshipEventPositions(sharedPreferenceName: String, eventsList: GeneralHeaderEntry<List<ChampionshipGroupedEventMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, eventsList.serialize()).apply()
    }

    /**
     * Has the same body and type as getChampionshipEventScheduleJourneys. Days and journeys are
     * kept apart only by the key string, so passing the same key to both returns identical data.
     */
    fun getChampionshipEventScheduleDays(sharedPreferenceName: String): GeneralHeaderEntry<List<DayMemoryEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var daysList: GeneralHeaderEntry<List<DayMemoryEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<DayMemoryEntry>>>() {}.type
            daysList = GeneralHeaderEntry.create(json, type)
        }

        return daysList
    }

    fun setChampionshipEventScheduleDays(sharedPreferenceName: String, daysList: GeneralHeaderEntry<List<DayMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, daysList.serialize()).apply()
    }

    /**
     * Journeys are parsed as DayMemoryEntry items, the same element type as the schedule days
     * above.
     */
    fun getChampionshipEventScheduleJourneys(sharedPreferenceName: String): GeneralHeaderEntry<List<DayMemoryEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var daysList: GeneralHeaderEntry<List<DayMemoryEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<DayMemoryEntry>>>() {}.type
            daysList = GeneralHeaderEntry.create(json, type)
        }

        return daysList
    }

    fun setChampionshipEventScheduleJourneys(sharedPreferenceName: String, daysList: GeneralHeaderEntry<List<DayMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, daysList.serialize()).apply()
    }

    /**
     * Returns grouped schedule entries, whose element type differs from the flat
     * ChampionshipScheduleMemoryEntry list read by getIndividualGame.
     */
    fun getChampionshipEventSchedule(sharedPreferenceName: String): GeneralHeaderEntry<List<ChampionshipScheduleGroupMemoryEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var schedulesList: GeneralHeaderEntry<List<ChampionshipScheduleGroupMemoryEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<ChampionshipScheduleGroupMemoryEntry>>>() {}.type
            schedulesList = GeneralHeaderEntry.create(json, type)
        }

        return schedulesList
    }

    fun setChampionshipEventSchedule(sharedPreferenceName: String, schedulesList: GeneralHeaderEntry<List<ChampionshipScheduleGroupMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, schedulesList.serialize()).apply()
    }

    /**
     * Delegation teams are parsed as TeamEntry items. A missing key gives null here, just as in
     * every other getter.
     */
    fun getChampionshipDelegationTeams(sharedPreferenceName: String): GeneralHeaderEntry<List<TeamEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var teamsList: GeneralHeaderEntry<List<TeamEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<TeamEntry>>>() {}.type
            teamsList = GeneralHeaderEntry.create(json, type)
        }

        return teamsList
    }

    fun setChampionshipDelegationTeams(sharedPreferenceName: String, teamsList: GeneralHeaderEntry<List<TeamEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, teamsList.serialize()).apply()
    }

    /**
     * Its type matches getChampionshipSports exactly. Only the key string keeps a delegation's
     * sport teams from mixing with the championship's sports.
     */
    fun getChampionshipDelegationSportTeams(sharedPreferenceName: String): GeneralHeaderEntry<List<SportEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var sportsList: GeneralHeaderEntry<List<SportEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<SportEntry>>>() {}.type
            sportsList = GeneralHeaderEntry.create(json, type)
        }

        return sportsList
    }

    fun setChampionshipDelegationSportTeams(sharedPreferenceName: String, sportsList: GeneralHeaderEntry<List<SportEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, sportsList.serialize()).apply()
    }

    /**
     * One of the few getters whose payload is a single object rather than a list. It is a
     * PlayerHeaderEntry wrapped in GeneralHeaderEntry, even though the local variable is named
     * playersList.
     */
    fun getChampionshipAthleteDetail(sharedPreferenceName: String): GeneralHeaderEntry<PlayerHeaderEntry>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var playersList: GeneralHeaderEntry<PlayerHeaderEntry>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<PlayerHeaderEntry>>() {}.type
            playersList = GeneralHeaderEntry.create(json, type)
        }

        return playersList
    }

    fun setChampionshipAthleteDetail(sharedPreferenceName: String, playersList: GeneralHeaderEntry<PlayerHeaderEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, playersList.serialize()).apply()
    }

    /**
     * Returns a single statistics object for an individual fixture, not a list. A missing key
     * yields null, the same as every other getter.
     */
    fun getChampionshipEventIndividualFixture(sharedPreferenceName: String): GeneralHeaderEntry<ChampionshipStatisticMemoryEntry>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var statistics: GeneralHeaderEntry<ChampionshipStatisticMemoryEntry>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<ChampionshipStatisticMemoryEntry>>() {}.type
            statistics = GeneralHeaderEntry.create(json, type)
        }

        return statistics
    }

    fun setChampionshipEventIndividualFixture(sharedPreferenceName: String, statistics: GeneralHeaderEntry<ChampionshipStatisticMemoryEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, statistics.serialize()).apply()
    }

    /**
     * Team fixture statistics are a list of grouped team entries. The teams of the same fixture
     * are stored apart, under the key used by getChampionshipEventTeamFixtureTeams.
     */
    fun getChampionshipEventTeamFixtureStatistics(sharedPreferenceName: String): GeneralHeaderEntry<List<ChampionshipGroupedStatisticsTeamMemoryEntry>>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var statisticsList: GeneralHeaderEntry<List<ChampionshipGroupedStatisticsTeamMemoryEntry>>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<ChampionshipGroupedStatisticsTeamMemoryEntry>>>() {}.type
            statisticsList = GeneralHeaderEntry.create(json, type)
        }

        return statisticsList
    }

    fun setChampionshipEventTeamFixtureStatistics(sharedPreferenceName: String, statisticsList: GeneralHeaderEntry<List<ChampionshipGroupedStatisticsTeamMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, statisticsList.serialize()).apply()
    }

    /**
     * Stores one ChampionshipScheduleMemoryEntry rather than a list. Reading a key written by
     * setIndividualGame would hand a list-shaped string to a single-object type.
     */
    fun getChampionshipEventTeamFixtureTeams(sharedPreferenceName: String): GeneralHeaderEntry<ChampionshipScheduleMemoryEntry>? {
        val json = sharedPreferences.getString(sharedPreferenceName, null)
        var schedule: GeneralHeaderEntry<ChampionshipScheduleMemoryEntry>? = null

        if (json != null) {
            val type = object : TypeToken<GeneralHeaderEntry<ChampionshipScheduleMemoryEntry>>() {}.type
            schedule = GeneralHeaderEntry.create(json, type)
        }

        return schedule
    }

    /**
     * Like every other setter here, the write is a single putString followed by apply(). The call
     * returns before the disk write finishes and reports no success or failure to the caller.
     */
    fun setChampionshipEventTeamFixtureTeams(sharedPreferenceName: String, schedule: GeneralHeaderEntry<ChampionshipScheduleMemoryEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, schedule.serialize()).apply()
    }
}

/*
 * Maps a named group of team statistics, converting each stat row; a null stats list stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ChampionshipGroupedStatisticsTeamMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStatisticsTeamMemory

data class ChampionshipGroupedStatisticsTeamMemoryEntry(
    var name: String?,
    var stats: List<ChampionshipStatisticsTeamMemoryEntry>?
) : Entry() {
    override fun toEntityMemory() = ChampionshipGroupedStatisticsTeamMemory(name, stats?.map { it.toEntityMemory() })
}

/**
 * Each row keeps its name and its home and foreign values as strings, with no numeric parsing.
 */
data class ChampionshipStatisticsTeamMemoryEntry(var name: String?, var home_stat: String?, var foreign_stat: String?) : Entry() {
    override fun toEntityMemory() = ChampionshipStatisticsTeamMemory(name, home_stat, foreign_stat)
}

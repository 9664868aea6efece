/*
 * Named group of team statistics.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipGroupedStatisticsTeamMemory(
    var name: String?,
    var stats: List<ChampionshipStatisticsTeamMemory>?
)

/**
 * One statistic with its home and foreign values as strings.
 */
data class ChampionshipStatisticsTeamMemory(var name: String?, var home_stat: String?, var foreign_stat: String?)

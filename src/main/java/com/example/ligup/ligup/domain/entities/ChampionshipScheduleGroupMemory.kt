/*
 * Named group of scheduled games.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipScheduleGroupMemory(
    var name: String?,
    var games: List<ChampionshipScheduleMemory>?
)

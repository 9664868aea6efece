/*
 * Maps a named group of games, converting each game through ChampionshipScheduleMemoryEntry; a
 * null games list stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ChampionshipScheduleGroupMemory

data class ChampionshipScheduleGroupMemoryEntry(
    var name: String?,
    var games: List<ChampionshipScheduleMemoryEntry>?
) : Entry() {
    override fun toEntityMemory() = ChampionshipScheduleGroupMemory(name, games?.map { it.toEntityMemory() })
}

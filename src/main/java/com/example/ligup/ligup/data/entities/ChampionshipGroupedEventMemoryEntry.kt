/*
 * Maps a named group to ChampionshipGroupedEventMemory, converting each collective in order; a
 * null collectives list stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ChampionshipGroupedEventMemory

data class ChampionshipGroupedEventMemoryEntry(
    var name: String?,
    var collectives: List<ChampionshipGroupedCollectiveMemoryEntry>?
) : Entry() {
    override fun toEntityMemory() = ChampionshipGroupedEventMemory(name, collectives?.map { it.toEntityMemory() })
}

/*
 * Maps a collective entry, with its entity, points, fullname and players, into
 * ChampionshipGroupedCollectiveMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ChampionshipEntityMemory
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedCollectiveMemory

data class ChampionshipGroupedCollectiveMemoryEntry(
    var is_home: String?,
    var entity: ChampionshipEntityEntry?,
    var points: String?,
    var fullname: String?,
    var players: List<PlayerEntry>?
) : Entry() {
    /**
     * is_home becomes true only for exactly "1" or "true"; null, "0" or any other text gives
     * false.
     */
    override fun toEntityMemory() = ChampionshipGroupedCollectiveMemory(
        is_home == "1" || is_home == "true", entity?.toEntityMemory(), points, fullname, players?.map { it.toEntityMemory() }
    )
}

/**
 * Copies fullname and logo unchanged.
 */
data class ChampionshipEntityEntry(var fullname: String?, var logo: String?) : Entry() {
    override fun toEntityMemory() = ChampionshipEntityMemory(fullname, logo)
}

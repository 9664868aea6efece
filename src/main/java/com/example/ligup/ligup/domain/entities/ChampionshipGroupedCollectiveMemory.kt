/*
 * One side of a game: a home flag, an entity, points, a name and players.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipGroupedCollectiveMemory(
    var is_home: Boolean,
    var entity: ChampionshipEntityMemory?,
    var points: String?,
    var fullname: String?,
    var players: List<PlayerMemory>?
)

/**
 * Name and logo of a collective's entity.
 */
data class ChampionshipEntityMemory(var fullname: String?, var logo: String?)

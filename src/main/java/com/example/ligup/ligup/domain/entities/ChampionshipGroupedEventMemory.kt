/*
 * Named group holding a list of collectives.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipGroupedEventMemory(
    var name: String?,
    var collectives: List<ChampionshipGroupedCollectiveMemory>?
)

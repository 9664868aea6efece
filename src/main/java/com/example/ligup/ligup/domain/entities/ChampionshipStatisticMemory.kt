/*
 * Player statistics rows together with a list of header strings.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipStatisticMemory(
    var stats: List<PlayerMemory>?,
    var headers: List<String>?
)

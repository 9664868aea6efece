/*
 * Stage of a championship that may hold child stages of the same type, forming a tree.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipStageMemory(
    var id: String?,
    var name: String?,
    var fullname: String?,
    var status: String?,
    var consolidated: String?,
    var children: List<ChampionshipStageMemory>?,
    var type: ChampionshipStageTypeMemory?
)

/**
 * Wraps the stage type's key.
 */
data class ChampionshipStageTypeMemory(var key: String?)

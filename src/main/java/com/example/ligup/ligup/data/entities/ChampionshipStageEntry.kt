/*
 * Maps a stage to ChampionshipStageMemory and wraps its type key. Children are converted
 * recursively, so the nesting goes as deep as the payload.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ChampionshipStageMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStageTypeMemory

data class ChampionshipStageEntry(
    var id: String?,
    var name: String?,
    var fullname: String?,
    var status: String?,
    var consolidated: String?,
    var children: List<ChampionshipStageEntry>?,
    var type: ChampionshipStageTypeEntry?
) : Entry() {
    override fun toEntityMemory(): ChampionshipStageMemory =
        ChampionshipStageMemory(id, name, fullname, status, consolidated, children?.map { it.toEntityMemory() }, type?.toEntityMemory())
}

/**
 * Holds only a key, which is copied into ChampionshipStageTypeMemory.
 */
data class ChampionshipStageTypeEntry(var key: String?) : Entry() {
    override fun toEntityMemory() = ChampionshipStageTypeMemory(key)
}

/*
 * Maps player stat rows and their column headers, converting each player and passing the header
 * strings through unchanged.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ChampionshipStatisticMemory

data class ChampionshipStatisticMemoryEntry(var stats: List<PlayerEntry>?, var headers: List<String>?) : Entry() {
    override fun toEntityMemory() = ChampionshipStatisticMemory(stats?.map { it.toEntityMemory() }, headers)
}

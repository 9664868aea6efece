/*
 * Maps a championship to ChampionshipMemory, collapsing its two date strings into one display
 * range and mapping each stage.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.data.util.toDateOrNull
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull

data class ChampionshipEntry(
    var id: String?,
    var name: String?,
    var start_date: String?,
    var end_date: String?,
    var current_stage_status: String?,
    var logo: String?,
    var modality: String?,
    var stages: List<ChampionshipStageEntry>?
) : Entry() {
    override fun toEntityMemory(): ChampionshipMemory {
        // Each date is parsed in yyyy-MM-dd form and reformatted as dd/MM/yyyy, so the displayed
        // range reads day first.
        val start = toStringFromDateOrNull(start_date.toDateOrNull("yyyy-MM-dd"), "dd/MM/yyyy")
        val end = toStringFromDateOrNull(end_date.toDateOrNull("yyyy-MM-dd"), "dd/MM/yyyy")
        // With both ends present the range is "start - end"; with one missing only the other is
        // shown, and with both missing the range is null.
        return ChampionshipMemory(
            id, name, if (start != null && end != null) "$start - $end" else start ?: end,
            current_stage_status, logo, modality, stages?.map { it.toEntityMemory() }
        )
    }
}

/*
 * Maps a game to ChampionshipScheduleMemory, deriving display strings from its date and two flags
 * from its status.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.data.util.toDateOrNull
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull

data class ChampionshipScheduleMemoryEntry(
    var id: String?,
    var fullname: String?,
    var status: String?,
    var date: String?,
    var score_home: String?,
    var score_foreign: String?,
    var collectives: List<ChampionshipGroupedCollectiveMemoryEntry>?
) : Entry() {
    override fun toEntityMemory(): ChampionshipScheduleMemory {
        // Parsed once with date and time, then formatted three ways (dd/MM/yyyy, HH:mm and
        // dd/MM/yyyy HH:mm), so all three strings come from the same parse.
        val parsed = date.toDateOrNull("yyyy-MM-dd HH:mm:ss")
        // The two booleans are true only when status is exactly "over" or exactly "disabled"; any
        // other status, or null, leaves both false.
        return ChampionshipScheduleMemory(
            id, fullname, status,
            toStringFromDateOrNull(parsed, "dd/MM/yyyy"),
            toStringFromDateOrNull(parsed, "HH:mm"),
            toStringFromDateOrNull(parsed, "dd/MM/yyyy HH:mm"),
            status == "over", status == "disabled",
            score_home, score_foreign, collectives?.map { it.toEntityMemory() }
        )
    }
}

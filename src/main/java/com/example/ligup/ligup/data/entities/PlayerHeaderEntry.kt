/*
 * Converts a player header made of three lists (player entries, results and history), mapping each
 * element with its own mapper. A null list stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.data.util.toDateOrNull
import com.example.ligup.ligup.domain.entities.PlayerHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerHistoryMemory
import com.example.ligup.ligup.domain.entities.PlayerResultMemory
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull

data class PlayerHeaderEntry(
    var user: List<PlayerEntry>?,
    var results: List<PlayerResultEntry>?,
    var history: List<PlayerHistoryEntry>?
) : Entry() {
    override fun toEntityMemory() = PlayerHeaderMemory(
        user?.map { it.toEntityMemory() }, results?.map { it.toEntityMemory() }, history?.map { it.toEntityMemory() }
    )
}

data class PlayerResultEntry(var result_name: String?, var full_mark_name: String?) : Entry() {
    override fun toEntityMemory() = PlayerResultMemory(result_name, full_mark_name)
}

data class PlayerHistoryEntry(var history_name: String?, var date: String?) : Entry() {
    /**
     * The date is parsed as yyyy-MM-dd and reformatted as dd/MM/yyyy, turning year-month-day into
     * day/month/year. When either step yields null, the text becomes an empty string.
     */
    override fun toEntityMemory() =
        PlayerHistoryMemory(history_name, toStringFromDateOrNull(date.toDateOrNull("yyyy-MM-dd"), "dd/MM/yyyy") ?: "")
}

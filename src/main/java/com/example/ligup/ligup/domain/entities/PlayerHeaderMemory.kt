/*
 * Groups a player's user entries, results and history; the history's dateFormat is the only
 * non-null field.
 */
package com.example.ligup.ligup.domain.entities

data class PlayerHeaderMemory(
    var user: List<PlayerMemory>?,
    var results: List<PlayerResultMemory>?,
    var history: List<PlayerHistoryMemory>?
)

data class PlayerResultMemory(var result_name: String?, var full_mark_name: String?)

data class PlayerHistoryMemory(var history_name: String?, var dateFormat: String)

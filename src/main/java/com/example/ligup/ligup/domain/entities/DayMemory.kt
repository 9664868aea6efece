package com.example.ligup.ligup.domain.entities

import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import java.util.Date

data class DayMemory(
    var date: String?,
    var color: String?,
    var selected: String?,
    var id: String?,
    var championship_stage_id: String?,
    var name: String?,
    var order: String?,
    var start: Date?,
    var end: Date?
) {
    val formatDate: String? get() = toStringFromDateOrNull(start, "dd/MM/yyyy")

    // 1 while the day is still ahead, 0 while it runs, -1 once it is over.
    fun getRangeDate(now: Date): Int = when {
        start != null && now.before(start) -> 1
        end != null && now.after(end) -> -1
        else -> 0
    }
}

/*
 * Maps a day entry to its domain form, copying the text fields unchanged and parsing only the
 * start and end times as dates.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.data.util.toDateOrNull
import com.example.ligup.ligup.domain.entities.DayMemory

data class DayMemoryEntry(
    var date: String?,
    var color: String?,
    var selected: String?,
    var id: String?,
    var championship_stage_id: String?,
    var name: String?,
    var order: String?,
    var start: String?,
    var end: String
) : Entry() {
    override fun toEntityMemory(): DayMemory {
        // Both times use the pattern yyyy-MM-dd HH:mm:ss, e.g. "2020-05-01 18:30:00"; end is
        // declared non-null, unlike every other field.
        return DayMemory(
            date,
            color,
            selected,
            id,
            championship_stage_id,
            name,
            order,
            start.toDateOrNull("yyyy-MM-dd HH:mm:ss"),
            end.toDateOrNull("yyyy-MM-dd HH:mm:ss")
        )
    }
}

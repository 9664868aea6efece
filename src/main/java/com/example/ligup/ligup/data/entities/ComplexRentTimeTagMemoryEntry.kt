/*
 * Maps a rentable time tag. start is passed twice, and a label is built as start, dash, end, so a
 * null end renders as "09:00 - null".
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory

data class ComplexRentTimeTagMemoryEntry(
    var real_route: Map<String, String>?,
    var range: String?,
    var date: String?,
    var start: String?,
    var end: String?
) : Entry() {
    override fun toEntityMemory() = ComplexRentTimeTagMemory(real_route, range, date, start, end, start, "$start - $end")
}

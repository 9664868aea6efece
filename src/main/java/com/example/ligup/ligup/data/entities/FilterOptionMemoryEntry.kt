/*
 * Copies the five nullable strings of a filter option unchanged into FilterOptionMemory. Counter
 * stays text: it is neither parsed nor defaulted.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.FilterOptionMemory

data class FilterOptionMemoryEntry(
    var counter: String?,
    var option_name: String?,
    var option_value: String?,
    var option_key: String?,
    var icon: String?
) : Entry() {
    override fun toEntityMemory() = FilterOptionMemory(counter, option_name, option_value, option_key, icon)
}

/*
 * Four nested mappers convert a filter placement header. The header converts its placement and its
 * filter, and the filter converts its type and each of its options, so one call on the header
 * walks the whole tree. A missing part stays null rather than being defaulted, and
 * app_external_show keeps its nullable value.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.FilterMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementMemory
import com.example.ligup.ligup.domain.entities.FilterTypeMemory

data class FilterPlacementHeaderMemoryEntry(
    var placement: FilterPlacementMemoryEntry?,
    var filter: FilterMemoryEntry?
) : Entry() {
    override fun toEntityMemory() = FilterPlacementHeaderMemory(placement?.toEntityMemory(), filter?.toEntityMemory())
}

data class FilterPlacementMemoryEntry(
    var key: String?,
    var app_external_show: Boolean?,
    var default_value: String?
) : Entry() {
    override fun toEntityMemory() = FilterPlacementMemory(key, app_external_show, default_value)
}

data class FilterMemoryEntry(
    var id: String?,
    var name: String?,
    var type: FilterTypeMemoryEntry?,
    var options: List<FilterOptionMemoryEntry>?
) : Entry() {
    /**
     * The mapped options are collected into a new mutable list, while a null options list stays
     * null.
     */
    override fun toEntityMemory() = FilterMemory(id, name, type?.toEntityMemory(), options?.map { it.toEntityMemory() }?.toMutableList())
}

data class FilterTypeMemoryEntry(
    var key: String?
) : Entry() {
    override fun toEntityMemory() = FilterTypeMemory(key)
}

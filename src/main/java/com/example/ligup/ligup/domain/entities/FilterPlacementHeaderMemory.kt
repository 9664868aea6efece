/*
 * Pairs a placement with its filter.
 */
package com.example.ligup.ligup.domain.entities

data class FilterPlacementHeaderMemory(
    var placement: FilterPlacementMemory?,
    var filter: FilterMemory?
)

/**
 * Placement key, an external-show flag and a default value.
 */
data class FilterPlacementMemory(
    var key: String?,
    var app_external_show: Boolean?,
    var default_value: String?
)

/**
 * Filter with a type and its options.
 */
data class FilterMemory(
    var id: String?,
    var name: String?,
    var type: FilterTypeMemory?,
    var options: List<FilterOptionMemory>?
)

/**
 * Wraps the filter type's key.
 */
data class FilterTypeMemory(
    var key: String?
)

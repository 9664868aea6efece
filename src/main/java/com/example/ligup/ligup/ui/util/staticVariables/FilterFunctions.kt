package com.example.ligup.ligup.ui.util.staticVariables

import com.example.ligup.ligup.domain.entities.FilterOptionMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory

/**
 * The selection with the chosen option of filter: its entry (same filter id) is replaced by a copy
 * of the filter whose only option is the chosen one. No filter or no option leaves it as it was.
 */
fun updateFilter(
    filter: FilterPlacementHeaderMemory?,
    option: FilterOptionMemory?,
    selectedFilter: MutableList<FilterPlacementHeaderMemory>?
): MutableList<FilterPlacementHeaderMemory>? {
    if (filter == null || option == null) return selectedFilter
    val selection = selectedFilter ?: mutableListOf()
    selection.removeAll { it.filter?.id == filter.filter?.id }
    selection.add(filter.copy(filter = filter.filter?.copy(options = mutableListOf(option))))
    return selection
}

/** The request parameters of a selection: "filters[<filter id>]" to the chosen value; "all" (no value) sends nothing. */
fun filtersToString(selectedFilter: List<FilterPlacementHeaderMemory>?): Map<String, String> {
    val filters = mutableMapOf<String, String>()
    selectedFilter?.forEach { selected ->
        val id = selected.filter?.id
        val value = selected.filter?.options?.getOrNull(0)?.option_value
        if (id != null && !value.isNullOrEmpty()) filters["filters[$id]"] = value
    }
    return filters
}

/*
 * One option of a filter: counter, name, value, key and icon, all strings.
 */
package com.example.ligup.ligup.domain.entities

data class FilterOptionMemory(
    var counter: String?,
    var option_name: String?,
    var option_value: String?,
    var option_key: String?,
    var icon: String?
)

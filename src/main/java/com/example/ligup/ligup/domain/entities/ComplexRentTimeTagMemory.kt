/*
 * Time tag for a rental with range, formatted date, start and end strings, and a route map.
 */
package com.example.ligup.ligup.domain.entities

data class ComplexRentTimeTagMemory(
    var realRoute: Map<String, String>?,
    var range: String?,
    var dateWithFormat: String?,
    var start: String?,
    var end: String?,
    var timeStart: String?,
    var formatLabel: String?
)

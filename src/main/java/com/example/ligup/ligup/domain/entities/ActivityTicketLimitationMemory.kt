/*
 * Optional start age, end age and gender for a ticket limitation.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityTicketLimitationMemory(
    var age_start: Int?,
    var age_end: Int?,
    var gender: String?
)

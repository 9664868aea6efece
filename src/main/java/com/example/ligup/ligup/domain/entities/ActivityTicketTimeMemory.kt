/*
 * Wraps one nullable date for a ticket's time entry.
 */
package com.example.ligup.ligup.domain.entities

import java.util.Date

data class ActivityTicketTimeMemory(
    var date: Date?
)

/*
 * Ticket type with an id, a key and a display name, all nullable.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityTicketTypeMemory(
    var id: String?,
    var key: String?,
    var name: String?
)

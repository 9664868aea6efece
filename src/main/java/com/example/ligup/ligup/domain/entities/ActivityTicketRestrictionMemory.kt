/*
 * Holds one restriction text for a ticket, which may be null.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityTicketRestrictionMemory(
    var description: String?
)

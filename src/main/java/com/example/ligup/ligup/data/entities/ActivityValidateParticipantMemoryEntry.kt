/*
 * Maps a participant validation result, converting the ticket when present and passing message
 * through unchanged.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityValidateParticipantMemory

data class ActivityValidateParticipantMemoryEntry(
    var ticket: ActivityTicketMemoryEntry?,
    var isAnnualFeePaid: String?,
    var message: Map<String, Any?>?
) : Entry() {
    /**
     * isAnnualFeePaid becomes three-state: null stays null, exactly "1" or "true" gives true, and
     * any other string, such as "0" or "TRUE", gives false.
     */
    override fun toEntityMemory() = ActivityValidateParticipantMemory(
        ticket?.toEntityMemory(), isAnnualFeePaid?.let { it == "1" || it == "true" }, message
    )
}

/*
 * Result of validating a participant: a ticket, an annual fee paid flag and a message map.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityValidateParticipantMemory(
    var ticket: ActivityTicketMemory?,
    var isAnnualFeePaid: Boolean?,
    var message: Map<String, Any?>?
)

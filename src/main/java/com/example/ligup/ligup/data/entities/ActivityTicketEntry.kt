/*
 * Defines a ticket payload and its nested type, limitation, restriction and time payloads, and
 * each one converts itself to the matching domain memory object.
 * ActivityTicketEntry.toEntityMemory calls each nested converter through a null-safe call, so a
 * missing sub-object becomes null rather than an empty object. Ticket start and end use a pattern
 * with a time part, while the registration time payloads use a date-only pattern.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityTicketLimitationMemory
import com.example.ligup.ligup.domain.entities.ActivityTicketMemory
import com.example.ligup.ligup.domain.entities.ActivityTicketRestrictionMemory
import com.example.ligup.ligup.domain.entities.ActivityTicketTimeMemory
import com.example.ligup.ligup.domain.entities.ActivityTicketTypeMemory
import com.example.ligup.ligup.domain.util.toDateOrNull

data class ActivityTicketEntry(
    var id: String?,
    var activity_id: String?,
    var activity_ticket_type_id: String?,
    var name: String?,
    var description: String?,
    var quantity: Int?,
    var price: Double?,
    var starts_at: String?,
    var ends_at: String?,
    var limit: Int?,
    var options: String?,
    var enabled: Boolean?,
    var public: Boolean?,
    var annual_fee: Double?,
    var visibility: String?,
    var position: Int?,
    var type: ActivityTicketTypeEntry?,
    var limitation: ActivityTicketLimitationEntry?,
    var restriction: ActivityTicketRestrictionEntry?,
    var registrationStartTime: ActivityTicketTimeEntry?,
    var registrationExpirationTime: ActivityTicketTimeEntry?
) : Entry() {
    /**
     * enabled and public default to false when missing; price, annual_fee, limit and the other
     * fields stay nullable. Arguments are positional and must follow ActivityTicketMemory's order.
     */
    override fun toEntityMemory() = ActivityTicketMemory(
        id, activity_id, activity_ticket_type_id, name, description, quantity, price,
        toDateOrNull(starts_at, DATE_FORMAT), toDateOrNull(ends_at, DATE_FORMAT), limit, options,
        enabled ?: false, public ?: false, annual_fee, visibility, position,
        type?.toEntityMemory(), limitation?.toEntityMemory(), restriction?.toEntityMemory(),
        registrationStartTime?.toEntityMemory(), registrationExpirationTime?.toEntityMemory()
    )

    companion object {
        // Applies only to starts_at and ends_at; ActivityTicketTimeEntry passes its own date-only
        // literal instead.
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}

data class ActivityTicketTypeEntry(var id: String?, var key: String?, var name: String?) : Entry() {
    override fun toEntityMemory() = ActivityTicketTypeMemory(id, key, name)
}

data class ActivityTicketLimitationEntry(var age_start: Int?, var age_end: Int?, var gender: String?) : Entry() {
    override fun toEntityMemory() = ActivityTicketLimitationMemory(age_start, age_end, gender)
}

data class ActivityTicketRestrictionEntry(var description: String?) : Entry() {
    override fun toEntityMemory() = ActivityTicketRestrictionMemory(description)
}

data class ActivityTicketTimeEntry(var date: String?) : Entry() {
    /**
     * Uses a date-only literal rather than the ticket's DATE_FORMAT, so changing that constant
     * does not affect registration times.
     */
    override fun toEntityMemory() = ActivityTicketTimeMemory(toDateOrNull(date, "yyyy-MM-dd"))
}
/**
 * Alias used by ActivityValidateParticipantMemoryEntry; it names the same class, so any change to
 * ActivityTicketEntry applies to both.
 */
typealias ActivityTicketMemoryEntry = ActivityTicketEntry

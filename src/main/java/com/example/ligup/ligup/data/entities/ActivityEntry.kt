/*
 * Converts an activity payload into ActivityMemory. It parses start and end as dates, converts the
 * responsible user, and maps each nested list element by element. A null list stays null and an
 * empty one stays empty.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.util.toDateOrNull

data class ActivityEntry(
    var id: String?,
    var name: String?,
    var description: String?,
    var banner: String?,
    var address: String?,
    var city: String?,
    var latitude: Double?,
    var longitude: Double?,
    var start: String?,
    var end: String?,
    var inscription: String?,
    var limit: Int?,
    var registered: Int?,
    var favorite_id: String?,
    var responsible: UserEntry?,
    var responsibles: List<ActivityResponsibleEntry>?,
    var permissions: List<ActivityPermissionEntry>?,
    var tickets: List<ActivityTicketEntry>?,
    var activity_times: List<ActivityTimeEntry>?,
    var sessions: List<ActivitySessionEntry>?,
    var documents: List<ActivityDocumentEntry>?
) : Entry() {
    /**
     * Arguments are positional, so their order must follow ActivityMemory's constructor;
     * inscription stays a raw string, unlike start and end.
     */
    override fun toEntityMemory() = ActivityMemory(
        id, name, description, banner, address, city, latitude, longitude,
        toDateOrNull(start, DATE_FORMAT), toDateOrNull(end, DATE_FORMAT),
        inscription, limit, registered, favorite_id,
        responsible?.toEntityMemory(),
        responsibles?.map { it.toEntityMemory() },
        permissions?.map { it.toEntityMemory() },
        tickets?.map { it.toEntityMemory() },
        activity_times?.map { it.toEntityMemory() },
        sessions?.map { it.toEntityMemory() },
        documents?.map { it.toEntityMemory() }
    )

    companion object {
        // Date-only pattern for start and end. ActivityTicketEntry has its own DATE_FORMAT with a
        // time part, so the two constants are not interchangeable.
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}

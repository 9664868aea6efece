/*
 * Holds a facility record of nullable strings plus a nested payment-type entry, and maps it to a
 * ComplexFacilityMemory, leaving out the timestamps and converting the nested entry through its
 * own toEntityMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexFacilityMemory

data class ComplexFacilityEntry (
    var id: String?,
    var complex_id: String?,
    var complex_facility_type_id: String?,
    var name: String?,
    var description: String?,
    var latitude: String?,
    var longitude: String?,
    var capacity: String?,
    var additional_installations: String?,
    var timeslot_size: String?,
    var is_selected: String?,
    var created_at: String?,
    var updated_at: String?,
    var payment_type: ComplexTimeSlotPaymentTypeEntry?
) : Entry() {

    override fun toEntityMemory(): ComplexFacilityMemory {
        // capacity becomes null when absent or not a plain integer, so "12" gives 12 but "12.5"
        // gives null; is_selected is true only for "1" or "true".
        return ComplexFacilityMemory(
            id,
            complex_id,
            complex_facility_type_id,
            name,
            description,
            latitude,
            longitude,
            capacity?.toIntOrNull(),
            additional_installations,
            timeslot_size,
            is_selected == "1" || is_selected == "true",
            payment_type?.toEntityMemory()
        )
    }
}

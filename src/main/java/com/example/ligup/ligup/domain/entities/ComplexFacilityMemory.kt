/*
 * Facility inside a complex, linked by complex_id and a type id. Its coordinates and timeslot size
 * are kept as strings, and it carries a selection flag and a payment type.
 */
package com.example.ligup.ligup.domain.entities

data class ComplexFacilityMemory(
    var id: String?,
    var complex_id: String?,
    var complex_facility_type_id: String?,
    var name: String?,
    var description: String?,
    var latitude: String?,
    var longitude: String?,
    var capacity: Int?,
    var additional_installations: String?,
    var timeslot_size: String?,
    var is_selected: Boolean,
    var payment_type: ComplexTimeSlotPaymentTypeMemory?
)

/*
 * One payment method, linked to its payment type by id, with a key, a title and content.
 */
package com.example.ligup.ligup.domain.entities

data class ComplexTimeSlotPaymentTypeMethodMemory(
    var id: String?,
    var complex_time_slot_payment_type_id: String?,
    var key: String?,
    var title: String?,
    var content: String?
)

/*
 * Copies a payment method into ComplexTimeSlotPaymentTypeMethodMemory unchanged, including the id
 * of its parent payment type and its key, title and content.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexTimeSlotPaymentTypeMethodMemory

data class ComplexTimeSlotPaymentTypeMethodEntry(
    var id: String?,
    var complex_time_slot_payment_type_id: String?,
    var key: String?,
    var title: String?,
    var content: String?
) : Entry() {
    override fun toEntityMemory() = ComplexTimeSlotPaymentTypeMethodMemory(id, complex_time_slot_payment_type_id, key, title, content)
}

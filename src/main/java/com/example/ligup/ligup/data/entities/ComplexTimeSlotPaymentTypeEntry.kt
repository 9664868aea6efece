/*
 * Maps a payment type with its methods, converting each method entry; a null methods list stays
 * null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexTimeSlotPaymentTypeMemory

data class ComplexTimeSlotPaymentTypeEntry(
    var id: String?,
    var name: String?,
    var methods: List<ComplexTimeSlotPaymentTypeMethodEntry>?
) : Entry() {
    override fun toEntityMemory() = ComplexTimeSlotPaymentTypeMemory(id, name, methods?.map { it.toEntityMemory() })
}

/*
 * Copies a reservation's code, payment order code and error map into ComplexReservationMemory
 * unchanged.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexReservationMemory

data class ComplexReservationMemoryEntry(
    var code: String?,
    var payment_order_code: String?,
    var error: Map<String, List<String>>?
) : Entry() {
    override fun toEntityMemory() = ComplexReservationMemory(code, payment_order_code, error)
}

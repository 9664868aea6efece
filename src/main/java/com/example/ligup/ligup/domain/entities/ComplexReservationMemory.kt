/*
 * Reservation result: two codes, or a map of string keys to lists of error strings.
 */
package com.example.ligup.ligup.domain.entities

data class ComplexReservationMemory(
    var code: String?,
    var paymentOrderCode: String?,
    var error: Map<String, List<String>>?
)

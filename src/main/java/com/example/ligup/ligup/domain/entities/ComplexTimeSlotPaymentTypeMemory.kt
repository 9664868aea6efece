/*
 * Named payment type holding its list of payment methods.
 */
package com.example.ligup.ligup.domain.entities

data class ComplexTimeSlotPaymentTypeMemory(
    var id: String?,
    var name: String?,
    var methods: List<ComplexTimeSlotPaymentTypeMethodMemory>?
)

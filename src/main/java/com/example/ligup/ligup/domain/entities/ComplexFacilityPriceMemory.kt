/*
 * Wraps a nullable list of facilities.
 */
package com.example.ligup.ligup.domain.entities

data class ComplexFacilityPriceMemory(
    var facilities: List<ComplexFacilityMemory>?
)

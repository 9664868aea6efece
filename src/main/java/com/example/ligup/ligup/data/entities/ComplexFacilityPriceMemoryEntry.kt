/*
 * Wraps the facility list of a complex response, converting each facility; a null list stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ComplexFacilityPriceMemory

data class ComplexFacilityPriceMemoryEntry(
    var facilities: List<ComplexFacilityEntry>?
) : Entry() {
    override fun toEntityMemory() = ComplexFacilityPriceMemory(facilities?.map { it.toEntityMemory() })
}

/*
 * Callback for a facility selection; the facility can be null.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import com.example.ligup.ligup.domain.entities.ComplexFacilityMemory

interface OnComplexFacilityListener {
    fun itemSelected(facility: ComplexFacilityMemory?)
}

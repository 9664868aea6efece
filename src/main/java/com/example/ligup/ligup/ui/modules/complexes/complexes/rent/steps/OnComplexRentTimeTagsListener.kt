/*
 * Callback that receives the rent time tag the user selected.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory

interface OnComplexRentTimeTagsListener {
    fun itemSelected(memory: ComplexRentTimeTagMemory)
}

/*
 * Single callback asking the implementer to move to the next page.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent

interface OnFragmentInteractionListener {
    fun nextPage()
}

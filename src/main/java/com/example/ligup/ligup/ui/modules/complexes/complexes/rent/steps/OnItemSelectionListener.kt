/*
 * Selection callback by position that returns a Boolean result.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

interface OnItemSelectionListener {
    fun itemSelected(position: Int): Boolean
}

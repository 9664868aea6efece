/*
 * Callback pair for a form's save and cancel buttons.
 */
package com.example.ligup.ligup.ui.components.createUser

interface OnCreateUserItemClickedListener {
    fun saveButtonPress()
    fun cancelButtonPress()
}

/*
 * Callback that receives a list of optional-data entries to save.
 */
package com.example.ligup.ligup.ui.components.createUser

import com.example.ligup.ligup.domain.entities.UserOptionalDataMemory

interface OnCreateUserActionListener {
    fun saveRequest(list: List<UserOptionalDataMemory>)
}

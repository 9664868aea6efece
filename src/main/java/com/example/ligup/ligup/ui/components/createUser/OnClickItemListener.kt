/*
 * Callback that passes a tapped option to its implementer, together with the question that owns
 * it.
 */
package com.example.ligup.ligup.ui.components.createUser

import com.example.ligup.ligup.domain.entities.UserOptionalDataMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataOptionMemory

interface OnClickItemListener {
    fun optionParentClicked(optionMemory: UserOptionalDataOptionMemory, question: UserOptionalDataMemory)
}

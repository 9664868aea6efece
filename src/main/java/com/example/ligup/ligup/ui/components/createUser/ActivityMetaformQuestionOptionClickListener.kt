/*
 * Handles a tap on one option cell of a metaform question: the holder marks this option through
 * the cell's radio button, and the value it returns becomes the answer on the holder's current
 * item.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.view.View

import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionBinding
import com.example.ligup.ligup.domain.entities.UserOptionalDataMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataOptionMemory

class ActivityMetaformQuestionOptionClickListener(
    private var userOptionalDataMemory: UserOptionalDataOptionMemory,
    private var optionBinding: NCellActivityMetaformQuestionOptionBinding,
    private var view: View,
    private var holder: GeneralCreateUserAdapter.ActivityMetaformQuestionOptionLateralScrollViewHolder,
    private var item: UserOptionalDataMemory): View.OnClickListener {

    override fun onClick(v: View?) {
        // Plain assignment, so each tap replaces any earlier answer instead of adding to it.
        holder.itemHolder.answer = holder.optionSelected(userOptionalDataMemory,optionBinding.radioButton)
    }
}

/*
 * Handles a tap on one option cell in a sideways-scrolling question.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.view.View
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionBinding
import com.example.ligup.ligup.domain.entities.MetaformOptionMemory
import com.example.ligup.ligup.domain.entities.MetaformQuestionMemory

internal class OptionLateralScrollClickListener(
    private val metaformOptionMemory: MetaformOptionMemory,
    private val optionBinding: NCellActivityMetaformQuestionOptionBinding,
    private val view: View,
    private val holder: ActivityMetaformFormAdapter.ActivityMetaformQuestionOptionLateralScrollViewHolder,
    private val item: MetaformQuestionMemory
): View.OnClickListener {

    override fun onClick(p0: View?) {
        // The holder selects this option using the cell's radio button, and the value it returns
        // becomes the answer on the holder's item.
        holder.itemHolder.answer = holder.optionSelected(this.metaformOptionMemory, this.optionBinding.radioButton)
    }
}

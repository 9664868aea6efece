package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

/**
 * A dialog button callback that finishes the host Activity; the context must be an Activity, or
 * the cast throws.
 */
internal class CancelButtonPressListener(
    private val context: Context?
) : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        (context as Activity).finish()
    }
}

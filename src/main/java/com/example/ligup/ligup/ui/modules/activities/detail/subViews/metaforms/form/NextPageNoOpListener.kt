/*
 * A dialog button callback in function form that ignores both the dialog and the button index it
 * receives.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.content.DialogInterface

internal object NextPageNoOpListener : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        // no-op
    }
}

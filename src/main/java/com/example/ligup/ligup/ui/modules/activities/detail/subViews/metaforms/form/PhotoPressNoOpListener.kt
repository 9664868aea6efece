/*
 * A function-typed dialog callback that takes the dialog and the button index and does nothing
 * with them.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.content.DialogInterface

internal object PhotoPressNoOpListener : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        // no-op
    }
}

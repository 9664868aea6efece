/*
 * A dialog button callback, written as a (DialogInterface, Int) function, that does nothing when
 * pressed.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.content.DialogInterface

internal object CancelButtonNoOpListener : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        // no-op
    }
}

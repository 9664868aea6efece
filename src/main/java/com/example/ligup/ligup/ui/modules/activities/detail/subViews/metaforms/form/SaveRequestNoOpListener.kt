/*
 * A dialog button callback in (DialogInterface, Int) form with an empty body, so the press has no
 * further effect.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.content.DialogInterface

internal object SaveRequestNoOpListener : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        // no-op
    }
}

/*
 * A (DialogInterface, Int) dialog callback whose body is empty, so pressing its button triggers no
 * extra work.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.content.DialogInterface

internal object DocumentClickNoOpListener : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        // no-op
    }
}

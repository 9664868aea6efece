/*
 * Dialog callback for save choices that ignores the dialog and the index.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.content.DialogInterface

object GeneralCreateUserSaveNoOp: (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // nothing to do
    }
}

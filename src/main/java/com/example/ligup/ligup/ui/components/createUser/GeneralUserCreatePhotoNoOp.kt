/*
 * Dialog click callback for the photo prompt that ignores the dialog and the index.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.content.DialogInterface

object GeneralUserCreatePhotoNoOp: (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        // nothing to do
    }

}

/*
 * Dialog callback that closes the screen by finishing the context; the context must be an
 * Activity, or the cast throws.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

class GeneralCreateUserCancelAction(private var context: Context): (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        (context as Activity).finish()
    }

}

package com.example.ligup.ligup.ui

import android.content.DialogInterface

/* Dialog button handler that does nothing. */
internal object GeneralHomeActivityLoadLocalVariables1 : (DialogInterface, Int) -> Unit {
    /**
     * The dialog still closes, because AlertDialog buttons dismiss it by default.
     */
    override fun invoke(dialog: DialogInterface, which: Int) {

    }
}

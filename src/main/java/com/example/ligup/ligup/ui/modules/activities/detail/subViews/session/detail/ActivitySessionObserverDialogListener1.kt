/*
 * Defines a private click handler for a dialog, taking the dialog and the button index, that takes
 * no action.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail

import android.content.DialogInterface

private val activitySessionObserverDialogListener1 = { di: DialogInterface, i: Int ->
}

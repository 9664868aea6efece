/*
 * Routes the item picked in a four-item dialog to the camera, gallery or document action of the
 * hosting BaseMultimediaActivity, handing over the view holder as the FileSelectionListener that
 * gets the chosen file. The context must be that activity and the holder must implement the
 * listener, or the casts throw.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import com.example.ligup.ligup.ui.util.BaseMultimediaActivity

class ActivityMetaformQuestionDocumentClickListener(private var context: Context, private var holder: GeneralCreateUserAdapter.ActivityMetaformQuestionDocumentViewHolder): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Index 0 is camera, 1 gallery, 2 document and 3 closes the dialog; any other index does
        // nothing.
        when (which) {
            0 -> (context as BaseMultimediaActivity).cameraClick(context as Activity, holder as BaseMultimediaActivity.FileSelectionListener)
            1 -> (context as BaseMultimediaActivity).galleryClick(context as Activity, holder as BaseMultimediaActivity.FileSelectionListener)
            2 -> (context as BaseMultimediaActivity).documentClick(context as Activity, holder as BaseMultimediaActivity.FileSelectionListener)
            3 -> dialog?.dismiss()
        }
    }

}

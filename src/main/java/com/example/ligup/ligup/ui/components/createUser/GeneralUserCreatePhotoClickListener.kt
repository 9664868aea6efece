/*
 * Routes the item picked in a three-item photo dialog to the camera or gallery action of the
 * hosting BaseMultimediaActivity, with the photo view holder as the FileSelectionListener for the
 * result.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import com.example.ligup.ligup.ui.util.BaseMultimediaActivity

class GeneralUserCreatePhotoClickListener(private var context: Context, private var holder: GeneralCreateUserAdapter.GeneralUserCreatePhotoViewHolder): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // There is no document entry here, so index 2 closes the dialog; any other index does
        // nothing.
        when (which) {
            0 -> (context as BaseMultimediaActivity).cameraClick(context as Activity, holder as BaseMultimediaActivity.FileSelectionListener)
            1 -> (context as BaseMultimediaActivity).galleryClick(context as Activity, holder as BaseMultimediaActivity.FileSelectionListener)
            2 -> dialog?.dismiss()
        }
    }

}

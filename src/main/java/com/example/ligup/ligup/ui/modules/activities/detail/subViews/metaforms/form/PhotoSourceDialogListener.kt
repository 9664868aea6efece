/*
 * Acts on a choice from a photo-source dialog: index 0 opens the camera and index 1 the gallery,
 * both through the host BaseMultimediaActivity with the view holder receiving the selected file,
 * and index 2 closes the dialog.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity

internal class PhotoSourceDialogListener(
    private val context: Context?,
    private val holder: ActivityMetaformFormAdapter.ActivityMetaformQuestionPhotoViewHolder
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // Other indices do nothing; the context must be a BaseMultimediaActivity and the holder a
        // FileSelectionListener, or the casts throw.
        when(i) {
            0 -> {
                (context as BaseMultimediaActivity).cameraClick(context as Activity, holder as BaseMultimediaActivity.FileSelectionListener)
            }
            1 -> {
                (context as BaseMultimediaActivity).galleryClick(context as Activity, holder as BaseMultimediaActivity.FileSelectionListener)
            }
            2 -> {
                di?.dismiss()
            }
        }
    }
}

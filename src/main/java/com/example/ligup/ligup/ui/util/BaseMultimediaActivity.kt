package com.example.ligup.ligup.ui.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.StrictMode
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.developer.filepicker.model.DialogProperties
import com.developer.filepicker.view.FilePickerDialog
import com.example.ligup.ligup.R
import com.example.ligup.ligup.util.Constants
import com.readystatesoftware.simpl3r.Uploader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

/**
 * Base activity that implements all necessary logic to work with multimedia
 */
open class BaseMultimediaActivity : AppCompatActivity() {

        /**
         * Async task that executes the upload of one file to amazon given its filepath
         *
         * @param context - Context: context that calls this async task
         * @param filePath - String: path where current file is located locally
         * @param urlPath - String: S3 url path where current file will be uploaded
         * @param listener - AmazonUploaderListener: listener that will return in case of success or failure
         */
        class AmazonUploader(private var context: Context, private var filePath: String, private var urlPath: String, private var listener: AmazonUploaderListener) : AsyncTask<Void, Void, Boolean>() {

            /**
             * Assigned from the value returned by start() but never read; onPostExecute reports
             * urlPath instead.
             */
            private var urlLocation = ""

            /**
             * Method that applies the amazon credentials and reads the local file in order to create a S3 request and upload the file
             *
             * @param params - vararg Void?: params sent in order to execute the task (none in this case)
             * @return Boolean: success status in order to execute postExecute
             */
            override fun doInBackground(vararg params: Void?): Boolean {
                // The file is read from filePath as given; a path that does not exist fails inside
                // start() and ends as uploadError().
                val file = File(filePath)

                val client = AmazonS3Client(BasicAWSCredentials(Constants.awss3credentia1, Constants.awss3credentia2))
                val uploader = Uploader(context, client, Constants.awss3BucketName, urlPath, file)
                // The progress callback is left empty, so callers learn only the final result
                // through the listener.
                uploader.setProgressListener { _, _, _ -> }
                try {

                    // start() blocks until the upload ends, which is allowed here because
                    // doInBackground runs off the main thread.
                    val urlRequest = uploader.start()
                    urlLocation = urlRequest
                } catch (ex: Exception) {
                    // Any exception from the upload is reduced to false, so the listener gets
                    // uploadError() with no cause.
                    return false
                }

                return true
            }

            /**
             * Method called if the initial task has been finished
             *
             * @param success - Boolean: success status returned by doInBackground
             */
            override fun onPostExecute(success: Boolean) {
                // Runs on the main thread, so listener callbacks may touch views.
                if (success) {
                    // Success reports the urlPath given to the constructor as the S3 key.
                    listener.uploadSuccess(urlPath)
                } else {
                    listener.uploadError()
                }
            }

            interface AmazonUploaderListener {
                fun uploadError()
                fun uploadSuccess(urlLocation: String)
            }
        }

    /**
     * Object that stores the selected image/document path to be passed outside
     */
    interface FileSelectionListener {
        fun fileSelected(filePath: String)
    }

    lateinit private var fileSelectionListener: FileSelectionListener


    /**
     * Method that configures the views for a loading state
     *
     * @param progressBar - View: progress bar o change his visibility
     * @param noDataLabel - View: label to change his visibility
     * @param dataView - View: view to change his visibility
     * @param reloadButton - View: button to hide
     */
    protected fun onLoading(progressBar: View? = null, noDataLabel: View? = null, dataView: View? = null, reloadButton: View? = null) {
        // Each of the four state methods shows exactly one of the views and hides the rest; a null
        // argument is skipped, so callers pass only the views they have.
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        dataView?.visibility = View.GONE
        reloadButton?.visibility = View.GONE
    }

    /**
     * Method that configures the views for an error state
     *
     * @param progressBar - View: progress bar o change his visibility
     * @param noDataLabel - View: label to change his visibility
     * @param dataView - View: view to change his visibility
     * @param reloadButton - View: button to show
     */
    protected fun onError(progressBar: View? = null, noDataLabel: View? = null, dataView: View? = null, reloadButton: View? = null) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        dataView?.visibility = View.GONE
        reloadButton?.visibility = View.VISIBLE
    }

    /**
     * Method that configures the views for a no data state
     *
     * @param progressBar - View: progress bar o change his visibility
     * @param noDataLabel - View: label to change his visibility
     * @param dataView - View: view to change his visibility
     * @param reloadButton - View: button to hide
     */
    protected fun onNoData(progressBar: View? = null, noDataLabel: View? = null, dataView: View? = null, reloadButton: View? = null) {
        noDataLabel?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        dataView?.visibility = View.GONE
        reloadButton?.visibility = View.GONE
    }

    /**
     * Method that configures the views for a success state
     *
     * @param progressBar - View: progress bar o change his visibility
     * @param noDataLabel - View: label to change his visibility
     * @param dataView - View: view to change his visibility
     * @param reloadButton - View: button to hide
     */
    protected fun onSuccess(progressBar: View? = null, noDataLabel: View? = null, dataView: View? = null, reloadButton: View? = null) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        dataView?.visibility = View.VISIBLE
        reloadButton?.visibility = View.GONE
    }

    /**
     * Method that checks whether the first requested permission was granted and, if so, opens the camera or the gallery depending on the request code.
     *
     * @param requestCode Int: Request code for the permission
     * @param permissions Array<String> Permissions set being requested.
     * @param grantResults IntArray Granted permissions.
     * @see openCamera
     * @see openGallery
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first result is checked: for request code 1 that is CAMERA, for 2 it is
        // WRITE_EXTERNAL_STORAGE. A denial or an empty result does nothing.
        if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                // Codes 1 and 2 must match those passed to requestPermissions in cameraClick and
                // galleryClick.
                1 -> {
                    openCamera()
                }
                2 -> {
                    openGallery()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Method that verifies if the needed permissions are granted. If not, it will ask to the user to grant them.
     *
     * @param context Activity: current activity
     * @param listener FileSelectionListener interface that will return the selected path for the asked file
     * @see FileSelectionListener
     */
    fun cameraClick(context: Activity, listener: FileSelectionListener) {
        // The listener is stored before any permission prompt because the file arrives later in
        // onActivityResult. Reaching a result path before any click sets it throws, since the
        // field is lateinit.
        fileSelectionListener = listener

        // Any state other than PERMISSION_DENIED opens the camera directly; otherwise code 1
        // routes the grant back to openCamera.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED) {
            openCamera()
        } else {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 1)
        }
    }

    /**
     * Method that resets the VM policy and calls the intent to take an image.
     */
    private fun openCamera() {
        val builder = StrictMode.VmPolicy.Builder()
        // Installs a default-built VmPolicy, replacing any VM policy set earlier for the whole
        // process.
        StrictMode.setVmPolicy(builder.build())
        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Code 1 must match the camera branch in onActivityResult.
        startActivityForResult(intentCamera, 1)
    }

    /**
     * Method that verifies if the needed permissions are granted. If not, it will ask to the user to grant them.
     *
     * @param context Activity: current activity
     * @param listener FileSelectionListener interface that will return the selected path for the asked file
     * @see FileSelectionListener
     */
    fun galleryClick(context: Activity, listener: FileSelectionListener) {
        fileSelectionListener = listener

        // Only READ_EXTERNAL_STORAGE is checked here, although both storage permissions are
        // requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 2)
        }
    }

    /**
     * Method that resets the VM policy and calls the intent to pick an image from gallery.
     */
    private fun openGallery() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, 2)
    }

    /**
     * Method that shows a file picker dialog to pick any document. If the dialog can't be shown, an error alert is displayed.
     *
     * @param context Activity: current context
     * @param listener FileSelectionListener interface that will return the selected path for the asked file
     * @see FileSelectionListener
     */
    fun takePhotoFromCamera(listener: FileSelectionListener) = cameraClick(this, listener)
    fun takePhotoFromGallery(listener: FileSelectionListener) = galleryClick(this, listener)
    fun selectFileFromDirectory(listener: FileSelectionListener) = documentClick(this, listener)
    fun openCamera(listener: FileSelectionListener) = cameraClick(this, listener)
    fun openGallery(listener: FileSelectionListener) = galleryClick(this, listener)

    fun documentClick(context: Activity, listener: FileSelectionListener) {
        fileSelectionListener = listener

        try {
            val properties = DialogProperties()
            val dialog = FilePickerDialog(context, properties)
            dialog.setTitle(context.getString(R.string.general_select_file_string))
            dialog.show()
            // Only the first selected file is passed on; a null or empty selection never calls the
            // listener.
            dialog.setDialogSelectionListener { files ->
                files?.getOrNull(0)?.let {
                    fileSelectionListener.fileSelected(files[0])
                }
            }
        } catch (throwable: Throwable) {
            // Any Throwable from building or showing the dialog ends here, and the listener is not
            // called.
            showAlertView(context, context.getString(R.string.general_error_string), context.getString(R.string.metaform_no_archives_manager_error_string), icon = "error", positiveButton = context.getString(R.string.general_ok_string), positiveButtonAction = { _, _ ->
            })
        }
    }

    /**
     * Method that is executed when a launched activity returns. Only successful results are handled.
     *
     * @param requestCode Int: request code of the intent
     * @param resultCode Int: the response code of the executed intent
     * @param data Intent that returns the requested data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped, so the listener is never called for them.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) { //camera
                cameraResult(data)
            } else if (requestCode == 2) {//gallery
                galleryResult(data)
            }
        }
    }

    /**
     * Method that manages the camera result: stores the returned bitmap and passes its path to the listener.
     *
     * @param data Intent that returns the photo information
     * @see storeImage
     */
    private fun cameraResult(data: Intent?) {
        if (!::fileSelectionListener.isInitialized) return
        // The "data" extra is the small bitmap the camera returns when no output URI is given; if
        // it is missing, nothing is reported.
        val thumbnail = (data?.extras?.get("data") as? Bitmap)
        thumbnail?.let {
            fileSelectionListener.fileSelected(storeImage(thumbnail))
        }
    }


    /**
     * Method that manages the gallery result: loads the selected image, stores it and passes its path to the listener.
     *
     * @param data Intent that returns the photo information
     * @see storeImage
     * @see loadFromUri
     */
    private fun galleryResult(data: Intent?) {
        if (!::fileSelectionListener.isInitialized) return
        val selectedImage = data?.data
        selectedImage?.let {
            // loadFromUri returns null on IOException, in which case nothing is stored or reported.
            loadFromUri(selectedImage)?.let { bitmap ->
                fileSelectionListener.fileSelected(storeImage(bitmap))
            }
        }
    }

    /**
     * Method that stores the image and creates a directory to store it as jpg file.
     *
     * @param bitmap - Bitmap: the image to store
     * @see ContextWrapper
     * @see FileOutputStream
     */
    private fun storeImage(bitmap: Bitmap?): String {
        val cw = ContextWrapper(applicationContext)
        // getDir creates the private directory if needed, so mkdirs below is normally a no-op.
        val directory = cw.getDir("profile", Context.MODE_PRIVATE)
        // Create imageDir
        directory.mkdirs()
        // Names start with Image- and end with .jpg; createTempFile picks a name not already in
        // use, so older files are kept.
        val mypath = File.createTempFile("Image-", ".jpg", directory)
        var fos: FileOutputStream? = null

        // Opening the stream creates the file, so if compress is skipped for a null bitmap, an
        // empty file's path is still returned.
        fos = FileOutputStream(mypath)
        // Use the compress method on the BitMap object to write image to the OutputStream
        val resizedBitmap = bitmap.scaleDown(512f, true)
        // JPEG at quality 90.
        resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)
        fos.flush()
        fos.close()
        // The resized bitmap must not be used after this point.
        resizedBitmap?.recycle()
        return mypath.absolutePath
    }

    /**
     * Method that manages the loading of an uri into an android bitmap
     *
     * @param photoUri - Uri: the uri to load
     * @return Bitmap: the loaded bitmap
     * @see Build.VERSION.SDK_INT
     * @see Build.VERSION_CODES.P
     * @see ImageDecoder.createSource
     * @see ImageDecoder.decodeBitmap
     */
    open fun loadFromUri(photoUri: Uri): Bitmap? {
        var image: Bitmap? = null
        try {
            // ImageDecoder exists only from API 28 (P); older versions fall back to
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(this.contentResolver, photoUri)
                image = ImageDecoder.decodeBitmap(source)
            } else {
                image = MediaStore.Images.Media.getBitmap(this.contentResolver, photoUri)
            }

        } catch (e: IOException) {
            // Only IOException is caught; other decode failures propagate to the caller.
            e.printStackTrace()
        }
        return image
    }

}

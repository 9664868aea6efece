/*
 * Shows one album's photos in a three-column grid, pages through them, and lets a logged-in user
 * with create permission add a photo from the camera or the gallery. The album comes from shared
 * static variables (world name and id, album memory, entity type and id), which are read on every
 * request. Loaded photos are cached in the static albumPhotosMemories. The static positionPhoto
 * holds the tapped photo's position before the detail screen opens. Loading runs request(), then
 * the view model, then albumPhotosObserver, and viewModel.page decides whether a result replaces
 * or extends the cache; adding runs fileSelected, upload, uploadSuccess, setAlbumPhoto, then
 * setPhotoObserver, which reloads from page one.
 */
package com.example.ligup.ligup.ui.modules.albums.photos

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralPhotoBinding
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.ui.modules.albums.photos.detail.GeneralPhotosDetailActivity
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityDetailRefreshData
import com.example.ligup.ligup.ui.util.staticVariables.albumEntityId
import com.example.ligup.ligup.ui.util.staticVariables.albumEntityType
import com.example.ligup.ligup.ui.util.staticVariables.albumMemory
import com.example.ligup.ligup.ui.util.staticVariables.albumPhotosMemories
import com.example.ligup.ligup.ui.util.staticVariables.albumWorldId
import com.example.ligup.ligup.ui.util.staticVariables.albumWorldName
import com.example.ligup.ligup.ui.util.staticVariables.photosPermissions
import com.example.ligup.ligup.ui.util.staticVariables.positionPhoto
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.viewModels.modules.album.photos.GeneralPhotosViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.util.Random

/**
 * The activity implements the adapter click, upload and file-selection listener interfaces, so
 * every callback those helpers raise comes back to the overrides below.
 */
class GeneralPhotosActivity : BaseMultimediaActivity(),
    GeneralPhotosAdapter.OnClickItemListener,
    BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener,
    BaseMultimediaActivity.FileSelectionListener {

    lateinit var binding: NActivityGeneralPhotoBinding

    /**
     * Koin-provided view model; besides the two live data streams it holds the page counter that
     * request(), loadMoreData, reload and albumPhotosObserver all share.
     */
    private val viewModel: GeneralPhotosViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initAdapter(this)

        //Load view
        binding = NActivityGeneralPhotoBinding.inflate(layoutInflater)

        //Set recyclerview layout
        binding.listView.layoutManager = GridLayoutManager(this, 3)

        //Set view
        setContentView(binding.root)

        //Binding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        //Actions
        loadButtonActions()

        //Observer
        observe(viewModel.albumPhotosLiveData, ::albumPhotosObserver)
        // Both observers are registered before the first request() at the end of onCreate, so the
        // initial loading and result states reach them.
        observe(viewModel.setPhotosLiveData, ::setPhotoObserver)

        //Logic
        if (userLogin != null && photosPermissions != null) {
            // This check ignores the entity type and wires the inner addButton, while
            // loadButtonActions wires the addButtonView container, and only for Activity albums.
            photosPermissions?.let { permissions ->
                if (permissions.create == true) {
                    binding.addButtonView.visibility = View.VISIBLE
                    binding.addButton.setOnClickListener {
                        //Press add button
                        addButtonPress()
                    }
                }
            }
        }

        //Make the first request
        request()
    }

    private fun loadButtonActions() {
        binding.reloadButton.setOnClickListener {
            reload()
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // Both userLogin and the create permission must be present; a null photosPermissions
        // leaves the add control in its layout state.
        if (userLogin != null && albumEntityType == "Activity") {
            photosPermissions?.let { permissions ->
                if (permissions.create == true) {
                    binding.addButtonView.visibility = View.VISIBLE
                    binding.addButtonView.setOnClickListener {
                        //Press add button
                        addButtonPress()
                    }
                }
            }
        }
    }

    /**
     * The dialog index follows the array order: 0 opens the camera, 1 the gallery, 2 only
     * dismisses; this activity is passed for both arguments of each helper.
     */
    private fun addButtonPress() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.general_add_photo_title_string))
            .setItems(
                arrayOf(
                    getString(R.string.general_add_photo_from_camera_string),
                    getString(R.string.general_add_photo_from_gallery_string),
                    getString(R.string.general_cancel_string)
                )
            ) { dialog, which ->
                when (which) {
                    0 -> {
                        cameraClick(this, this)
                    }
                    1 -> {
                        galleryClick(this, this)
                    }
                    2 -> {
                        dialog.dismiss()
                    }
                }
            }
            .show()
    }

    /**
     * Repeats the camera action (code 1) or gallery action (code 2) once access is granted; only
     * the first grant result is checked, and an empty or denied result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty()) {
            if (grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                when (requestCode) {
                    1 -> {
                        cameraClick(this, this)
                    }
                    2 -> {
                        galleryClick(this, this)
                    }
                }
            }
        }
    }

    override fun fileSelected(filePath: String) {
        onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        BaseMultimediaActivity.AmazonUploader(
            this,
            filePath,
            "${userLogin?.customer_subdomain}/photos/${Random().nextInt(999) + 1}_${File(filePath).name}",
            this
        ).execute(null)
    }

    override fun uploadError() {
        //Alert
        showAlertView(
            this,
            getString(R.string.general_error_string),
            getString(R.string.error_messages_server_error_string),
            "error",
            getString(R.string.general_ok_string)
        ) { _, _ -> }

        // takeIf on the activity yields the no-data view only when no photos are cached; with
        // cached photos null is passed instead.
        onError(
            binding.progressBar,
            takeIf { (albumPhotosMemories.isNullOrEmpty()) }?.let { binding.noDataTextView },
            binding.listView,
            binding.reloadButton
        )
    }

    /**
     * orEmpty turns any missing album identifier into an empty string, so setAlbumPhoto always
     * receives six strings, the last being the uploaded file's location.
     */
    override fun uploadSuccess(urlLocation: String) {
        viewModel.setAlbumPhoto(
            albumWorldName.orEmpty(),
            albumWorldId.orEmpty(),
            albumMemory?.id.orEmpty(),
            albumEntityType.orEmpty(),
            albumEntityId.orEmpty(),
            urlLocation
        )
    }

    private fun setPhotoObserver(result: Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>) {
        when (result) {
            is Result.OnLoading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is Result.OnSuccess -> {
                // A null value makes this comparison false, so it falls into the no-data branch
                // just like error == true; on success, reload() resets the page to 1 so the new
                // photo arrives with a fresh first page that replaces the cache.
                if (result.value?.error == false) {
                    //Call again
                    reload()

                    //Analytics
                    firebaseAnalyticsEvent(
                        this,
                        "activity_album_photo_created"
                    )

                    //Set refresh flag for the activity detail
                    activityDetailRefreshData = "albums"

                    //Success
                    onSuccess(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.listView,
                        binding.reloadButton
                    )
                } else {
                    //No data
                    onNoData(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.listView,
                        binding.reloadButton
                    )
                }
            }
            is Result.OnError -> {
                onError(
                    binding.progressBar,
                    binding.noDataTextView,
                    binding.listView,
                    binding.reloadButton
                )
            }
            else -> {
                onError(
                    binding.progressBar,
                    binding.noDataTextView,
                    binding.listView,
                    binding.reloadButton
                )
            }
        }
    }

    override fun loadMoreData() {
        // In this file the page only grows here and only returns to 1 in reload(), so a later
        // albumPhotosObserver result is appended to the cache rather than replacing it.
        viewModel.page += 1 //Add 1 to the page var
        request()           //Request the next page
    }

    /**
     * The position reaches the detail screen through the static positionPhoto, not an intent
     * extra, so it must be set before startActivity.
     */
    override fun click(position: Int) {
        //Set position
        positionPhoto = position

        //New Intent
        val intent = Intent(this, GeneralPhotosDetailActivity::class.java)
        startActivity(intent)
    }

    private fun reload() {
        viewModel.page = 1      //Set page to 1
        request()   //Make request
    }

    /**
     * No page is passed here; callers set viewModel.page first, as reload and loadMoreData do, and
     * onCreate relies on the view model's current value.
     */
    fun request() {
        viewModel.getAlbumPhotos(
            albumWorldName.orEmpty(),
            albumWorldId.orEmpty(),
            albumMemory?.id.orEmpty(),
            albumEntityType.orEmpty()
        )
    }

    private fun albumPhotosObserver(result: Result<GeneralHeaderMemory<List<AlbumPhotosMemory>>>) {
        //Check result
        when (result) {
            is Result.OnLoading -> {
                // Only the first page shows the progress bar, so loading a further page does not
                // cover the grid already shown.
                if (viewModel.page == 1) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
            is Result.OnSuccess -> {
                // An empty first page goes to onNoData, an empty later page keeps the list shown;
                // both leave the cached list and the page counter as they are.
                if (result.value?.error == false && result.value?.data.isNullOrEmpty().not()) {
                    //Set data: first page replaces, later pages are appended
                    albumPhotosMemories =
                        result.value?.data?.let { photos ->
                            if (viewModel.page == 1) {
                                photos
                            } else {
                                // Appends to a copy of the cache, for example 30 cached plus 15
                                // new gives 45; if the cache is null on a later page the result is
                                // null.
                                albumPhotosMemories?.toMutableList()?.apply { addAll(photos) }
                            }
                        }

                    //Set adapter data
                    viewModel.updateAlbumPhotos(result.value!!)

                    //Finish correctly
                    onSuccess(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.listView,
                        binding.reloadButton
                    )
                } else if (viewModel.page > 1 && result.value?.error == false) {
                    // A later page that comes back empty without an error ends normally and keeps
                    // the grid as it is.
                    onSuccess(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.listView,
                        binding.reloadButton
                    )
                } else {
                    // Reached for an empty first page, a response with error set, or a null
                    // response value.
                    onNoData(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.listView,
                        binding.reloadButton
                    )
                }
            }
            is Result.OnError -> {
                onError(
                    binding.progressBar,
                    binding.noDataTextView,
                    binding.listView,
                    binding.reloadButton
                )
            }
            else -> {
                // Any Result state other than loading, success or error is treated as a failure.
                onError(
                    binding.progressBar,
                    binding.noDataTextView,
                    binding.listView,
                    binding.reloadButton
                )
            }
        }
    }
}

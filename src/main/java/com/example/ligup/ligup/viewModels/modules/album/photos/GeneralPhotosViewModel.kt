/*
 * Keeps the page number and adapter for an album's photos and also sends photo uploads.
 * getAlbumPhotos fills albumPhotosLiveData using a page query, and updateAlbumPhotos sends that
 * payload to the adapter. setAlbumPhoto reports to its own LiveData, setPhotosLiveData, so its
 * results stay separate from the list results. The adapter is lateinit, so initAdapter has to run
 * before updateAlbumPhotos.
 */
package com.example.ligup.ligup.viewModels.modules.album.photos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.useCases.AlbumUseCases
import com.example.ligup.ligup.ui.modules.albums.photos.GeneralPhotosAdapter
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

class GeneralPhotosViewModel(
    private val albumUseCases: AlbumUseCases,
    var page: Int
): ViewModel() {

    val albumPhotosLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<List<AlbumPhotosMemory>>>>()

    val setPhotosLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>()

    lateinit var adapter: GeneralPhotosAdapter

    fun getAlbumPhotos(
        worldName: String,
        worldId: String,
        albumId: String,
        entityType: String
    ){
        albumUseCases.getPhotosAlbumUseCase(
            albumPhotosLiveData,
            worldName,
            worldId,
            albumId,
            entityType,
            mutableMapOf("page" to "$page")
        )
    }

    fun setAlbumPhoto(
        worldName: String,
        worldId: String,
        albumId: String,
        entityType: String,
        entityId: String,
        urlPath: String
    ){
        albumUseCases.setPhotoUseCase(
            setPhotosLiveData,
            userLogin?.api_token ?: "",
            worldName,
            worldId,
            albumId,
            entityType,
            entityId,
            "{\"file\":\"$urlPath\"}"
        )
    }

    fun initAdapter(
        activity: GeneralPhotosAdapter.OnClickItemListener
    ){
        val albumPhotosList = ArrayList<AlbumPhotosMemory?>()
        adapter = GeneralPhotosAdapter(albumPhotosList, activity)
    }

    fun updateAlbumPhotos(result: GeneralHeaderMemory<List<AlbumPhotosMemory>>){
        // Page 1 goes to setData and any other page goes to addData.
        if(page == 1)
            adapter.setData(result)
        else
            adapter.addData(result)
    }

}

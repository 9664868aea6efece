/*
 * Keeps the page number and list adapter for albums. getAlbums passes the use case a LiveData to
 * fill, the world and entity identifiers and a page query. updateAlbums then sends a result of
 * that LiveData's payload type to the adapter. initAdapter must run first, since the adapter is
 * lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.AlbumMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.AlbumUseCases
import com.example.ligup.ligup.ui.modules.albums.GeneralAlbumsAdapter

class AlbumsViewModel(
    private val albumUseCases: AlbumUseCases,
    var page: Int
):ViewModel() {

    val albumLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<List<AlbumMemory>>>>()

    lateinit var adapter: GeneralAlbumsAdapter

    fun getAlbums(
        worldName: String,
        worldId: String,
        entityType: String,
        entityId: String?
    ){
        albumUseCases.getAlbumUseCase(
            albumLiveData,
            worldName,
            worldId,
            entityType,
            entityId,
            mutableMapOf("page" to "$page")
        )
    }

    fun initAdapter(
        activity: GeneralAlbumsAdapter.OnClickItemListener,
        cellType: String
    ){
        val albumList = ArrayList<AlbumMemory?>()
        adapter = GeneralAlbumsAdapter(albumList, activity, cellType)
    }

    fun updateAlbums(result: GeneralHeaderMemory<List<AlbumMemory>>){
        // Page 1 goes to setData and every other value goes to addData, judged by page as it
        // stands now.
        if(page == 1)
            adapter.setData(result)
        else
            adapter.addData(result)
    }

}

/*
 * Bridges album operations from a repository to observable LiveData. Each method starts a
 * coroutine on the IO dispatcher, posts a loading result, awaits a repository call that returns a
 * status code paired with a payload, and then posts a completed result chosen by that code.
 * Callers get nothing back directly; they observe the LiveData they passed in to see both the
 * loading and the final state. The four methods share this flow and differ only in which
 * repository call they make and which arguments they forward.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.AlbumMemory
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.repositories.AlbumRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every method reads the repository's answer through the pair's first member (status code) and
 * second member (payload).
 */
class AlbumUseCases(val repository: AlbumRepository) {
    /**
     * Returns at once, and the album list arrives later through liveData. entityId may be null
     * here and is forwarded unchanged, so the repository decides what a missing entity means.
     */
    fun getAlbumUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<AlbumMemory>>>>,
        worldName: String,
        worldId: String,
        entityType: String,
        entityId: String?,
        filters: MutableMap<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Posted before the repository call so observers can show progress while the request
            // runs.
            liveData.postLoadingResult()
            val getAlbums = repository.getAlbums(worldName, worldId, entityType, entityId, filters)
            // 200 posts the data, 500 completes without data, other codes are ignored
            when (getAlbums.first) {
                200 -> {
                    liveData.postCompleteResult(getAlbums.second)
                }
                500 -> {
                    // Completing with no argument lets observers leave the loading state without
                    // receiving a payload.
                    liveData.postCompleteResult()
                }
            }
        }
    }

    /**
     * Same flow as getAlbumUseCase, but it forwards a raw body string and expects a response
     * holding a map of string lists. Here entityId is required.
     */
    fun setAlbumsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String,List<String>>>>>>,
        worldName: String,
        worldId: String,
        entityType: String,
        entityId: String,
        body: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val setAlbums = repository.setAlbums(worldName, worldId, entityType, entityId, body)
            when (setAlbums.first) {
                200 -> {
                    liveData.postCompleteResult(setAlbums.second)
                }
                500 -> {
                    liveData.postCompleteResult()
                }
            }
        }
    }

    fun getPhotosAlbumUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<AlbumPhotosMemory>>>>,
        worldName: String,
        worldId: String,
        albumId: String,
        entityType: String,
        filters: MutableMap<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val getAlbums = repository.getPhotosAlbum(worldName, worldId, albumId, entityType, filters)
            when (getAlbums.first) {
                200 -> {
                    liveData.postCompleteResult(getAlbums.second)
                }
                500 -> {
                    liveData.postCompleteResult()
                }
            }
        }
    }

    /**
     * Unlike the other methods, this one also forwards a token to the repository.
     */
    fun setPhotoUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String,List<String>>>>>>,
        token:String,worldName: String,
        worldId: String,albumId: String,entityType:String,entityId:String,
        body: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val setAlbums = repository.setPhoto(token, worldName, worldId, albumId, entityType,entityId,body)
            // As in getAlbumUseCase, a code other than 200 or 500 posts nothing more, so the last
            // value observers see stays the loading result.
            when (setAlbums.first) {
                200 -> {
                    liveData.postCompleteResult(setAlbums.second)
                }
                500 -> {
                    liveData.postCompleteResult()
                }
            }
        }
    }
}

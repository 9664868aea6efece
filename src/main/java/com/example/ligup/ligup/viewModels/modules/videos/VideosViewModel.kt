/*
 * Requests one page of public videos for an entity into videoLiveData, and loads each result into
 * a lateinit adapter. The current page number decides whether that result replaces the adapter's
 * items or is appended to them. initAdapter must run before updateVideos, and isAdapterInitialized
 * lets callers check this first.
 */
package com.example.ligup.ligup.viewModels.modules.videos

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.VideoMemory
import com.example.ligup.ligup.domain.useCases.VideoUseCases
import com.example.ligup.ligup.ui.modules.videos.GeneralVideosAdapter

class VideosViewModel (
    private val videoUseCases: VideoUseCases,
    var page: Int
): ViewModel() {

    lateinit var adapter: GeneralVideosAdapter

    val videoLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<VideoMemory>>>>()

    fun getVideos(entityType: String, entityId: String){
        videoUseCases.getVideoUseCase(
            videoLiveData, entityType, entityId, mapOf("page" to page.toString(), "filters%5B%5D" to "public,=,1")
        )
    }

    fun initAdapter(listener: GeneralVideosAdapter.OnClickItemListener, context: Context?){
        adapter = GeneralVideosAdapter(
            mutableListOf<VideoMemory>(), listener, context
        )
    }

    fun isAdapterInitialized(): Boolean{
        // Checks whether initAdapter has run, so a caller can avoid the exception thrown when an
        // unset lateinit adapter is read.
        return this::adapter.isInitialized
    }

    fun updateVideos(result: GeneralHeaderMemory<List<VideoMemory>>){
        // With page 1 the adapter's items are replaced. With page 2 or higher the result is
        // appended to what is already shown.
        if(page == 1) {
            adapter.setData(result)
        }else{
            adapter.addData(result)
        }
    }

}

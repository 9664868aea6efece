/*
 * Fetches videos for one entity, given by type and id, plus a filter map, and reports them through
 * the caller's LiveData as loading then completion.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.VideoMemory
import com.example.ligup.ligup.domain.repositories.VideoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoUseCases(val repository: VideoRepository) {

    fun getVideoUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<VideoMemory>>>>, entityType: String, entityId: String, filters: Map<String, String>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Loading is posted before the repository call, so it always precedes whatever
            // completion follows.
            liveData.postLoadingResult()
            val result = repository.getVideos(entityType, entityId, filters)
            // For example, (200, data) completes with data, (500, anything) completes with no
            // argument, and (404, anything) posts nothing further.
            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                500 -> liveData.postCompleteResult()
            }
        }
    }
}

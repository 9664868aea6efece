/*
 * Fetches filter placement headers for a location and platform off the main thread and reports
 * them through the caller's LiveData: first a loading result, then a completion result picked by
 * the repository's status code.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.repositories.FilterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterUseCases(val repository: FilterRepository) {

    fun getFilterUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<FilterPlacementHeaderMemory>>>>, location: String, platform: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val result = repository.getFilters(location, platform)
            // Code 200 posts the payload and 500 posts a completion with no argument; any other
            // code matches no branch, so the loading result is the last thing posted.
            when (result.first) {
                    200 -> liveData.postCompleteResult(result.second)
                    500 -> liveData.postCompleteResult()
            }
        }
    }
}

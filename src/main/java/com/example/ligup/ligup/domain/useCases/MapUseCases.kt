/*
 * Fetches map items for a location and a filter map on a background coroutine, posting a loading
 * result to the caller's LiveData and then a completion result chosen by status code.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MapItemMemory
import com.example.ligup.ligup.domain.repositories.MapRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapUseCases(val repository: MapRepository) {

    fun getMapItemsUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<MapItemMemory>>>>, location: String, filters: Map<String, String>) {
        // The scope is created per call and never stored, so the launched job outlives this call
        // and cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val result = repository.getMapItems(location, filters)
            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                500 -> liveData.postCompleteResult()
            }
        }
    }
}

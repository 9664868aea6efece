/*
 * Fetches activity modules on an IO thread and reports through a LiveData: loading first, then a
 * completed result chosen by the repository's status code.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.ActivityModuleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.repositories.ActivityModuleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityModuleUseCases (val repository: ActivityModuleRepository) {

    fun getActivityModuleUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ActivityModuleMemory>>>>, filters : Map<String, String>) {
        // Fresh scope per call, bound to no lifecycle; values are posted since this runs on an IO
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val res = repository.getActivityModules(filters)
            // Codes other than 200 and 500 post nothing more, leaving loading as the last value.
            when (res.first) {
                200 -> {
                    liveData.postCompleteResult(res.second)
                }
                500 -> {
                    liveData.postCompleteResult()
                }
            }
        }
    }
}

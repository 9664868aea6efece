/*
 * Fetches news for a filter map and reports it through the caller's LiveData, loading first and
 * then completion, from a coroutine on the IO dispatcher.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.domain.repositories.NewsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsUseCases(val repository: NewsRepository) {

    fun getNewsUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<NewsMemory>>>>, filters: Map<String, String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val result = repository.getNews(filters)
            // Only 200 and 500 are handled: 200 passes result.second on, 500 completes without it,
            // and any other code leaves the LiveData at its loading result.
            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                500 -> liveData.postCompleteResult()
            }
        }
    }
}

/*
 * Fetches the full section list, which takes no parameters, and reports it through the caller's
 * LiveData as a loading result followed by a status-dependent completion.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SectionMemory
import com.example.ligup.ligup.domain.repositories.SectionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SectionUseCases(val repository: SectionRepository) {

    fun getSectionUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<SectionMemory>>>>) {
        // The repository call runs on the IO dispatcher rather than the caller's thread, and this
        // function returns before any result is posted.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val result = repository.getSections()
            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                500 -> liveData.postCompleteResult()
            }
        }
    }
}

/*
 * Runs complex-related requests through ComplexRepository on background coroutines and reports
 * each outcome through a MutableLiveData the caller supplies. Every method follows the same path:
 * it posts a loading result, calls the repository, and then maps the returned status code to a
 * completion result. The class keeps no state besides the repository, so its methods can be called
 * in any order and can overlap.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.ComplexFacilityPriceMemory
import com.example.ligup.ligup.domain.entities.ComplexMemory
import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.ComplexUserCheckMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.repositories.ComplexRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository is the only thing this class holds, and it holds no mutable state of its own.
 */
class ComplexUseCases(val repository: ComplexRepository) {

    fun getComplexTagsUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<Map<String, String>>>>) {
        // A new CoroutineScope is built on each call and is tied to no lifecycle, so nothing
        // cancels the request once it starts. The method itself returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            // This is posted before the request so observers can show progress while the IO call
            // is pending.
            liveData.postLoadingResult()
            // The repository result is destructured into a numeric status code and a payload. The
            // payload is used only when the code is 200.
            val (code, response) = repository.getComplexTags()
            // Only 200 and 500 are handled. Any other code, for example 404, posts nothing more,
            // so the LiveData is left at the loading result.
            when (code) {
                200 -> liveData.postCompleteResult(response)
                // On 500 the completion is posted without a payload, so a completed result that
                // has no response marks the failure case.
                500 -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * filters is forwarded to the repository unchanged; this method adds no keys and does no
     * checks.
     */
    fun getComplexUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ComplexMemory>>>>, filters : Map<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.getComplex(filters)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * complexId and filters are not checked here, so an empty id reaches the repository as it is.
     */
    fun getComplexTimeRangesUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<Map<String, String>>>>, complexId: String,filters : Map<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.getComplexTimeRanges(complexId, filters)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    fun getComplexTimeTagsUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<Map<String, ComplexRentTimeTagMemory>>>>, complexId: String,filters : Map<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.getComplexTimeTags(complexId, filters)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * This delivers one ComplexFacilityPriceMemory rather than a list, with the same 200/500
     * mapping as the other methods.
     */
    fun getComplexFacilitiesUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<ComplexFacilityPriceMemory>>>, complexId: String, filters : Map<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.getComplexFacilities(complexId, filters)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * Both complexId and facilityId are required, and they are forwarded to the repository in that
     * order.
     */
    fun getComplexFacilityPricesUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<Map<String, String>>>>, complexId: String, facilityId: String, filters : Map<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.getComplexFacilityPrices(complexId, facilityId, filters)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    fun getComplexUserCheckUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<ComplexUserCheckMemory>>>, filters : Map<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.getComplexUserCheck(filters)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * body is passed on as a prebuilt string, so callers must serialize the request themselves.
     */
    fun setComplexUserUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>>, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.setComplexUser(body)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * This targets the user given by idUser. On 200 it delivers the UserMemory that the repository
     * returns.
     */
    fun setComplexUserEditUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>>, idUser: String, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.setComplexUserEdit(idUser, body)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * Each call launches its own request. Two calls that share a LiveData both post to it, in
     * whatever order they finish.
     */
    fun setComplexTimeAssignationsUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<ComplexReservationMemory>>>, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val (code, response) = repository.setComplexTimeAssignations(body)
            when (code) {
                200 -> liveData.postCompleteResult(response)
                500 -> liveData.postCompleteResult()
            }
        }
    }


}

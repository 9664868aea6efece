/*
 * Runs this app's registration, login, password, terms and participant requests through the
 * repository and reports each outcome on a LiveData the caller passes in. Each LiveData method
 * starts its own coroutine on the IO dispatcher and posts a loading result first. It then waits
 * for the repository's pair of HTTP status and payload and posts a completion chosen by that
 * status. These methods return at once with nothing, so the caller only learns the outcome by
 * observing its LiveData. The logged-user getter and delete skip this path and answer directly on
 * the caller's thread.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.CreateActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.CustomerMetadataTermOfServicesMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MobileAppSyncMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.repositories.GeneralRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.net.ssl.HttpsURLConnection

/**
 * The repository is the only state held; every method delegates to it and adds no caching or
 * retries.
 */
class GeneralUseCases(val repository: GeneralRepository) {

    /**
     * Sets the pattern that every LiveData method below repeats; only the repository call and the
     * payload type differ.
     */
    fun getRegistrationConfigurationUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<CreateActivityRegistrationMemory>>>) {
        // A new scope is built per call and its Job is not returned, so the request is bound to no
        // lifecycle and the caller holds no handle to cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // Posted before the repository call, so observers see loading while the request is in
            // flight.
            liveData.postLoadingResult()
            val pair = repository.getRegistrationConfiguration()
            // Only 200 and 500 are matched and the when has no else branch, so for any other
            // status, for example 404, loading stays the last value this call posts.
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                // Unlike the 200 branch, which passes pair.second, a 500 completes the result with
                // no payload.
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * The body string is forwarded untouched; its format is whatever the repository's
     * registerDevice takes.
     */
    fun registerDeviceUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<MobileAppSyncMemory>>>, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.registerDevice(body)
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    fun getUserLoginUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>>, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.getUserLogin(body)
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * Runs synchronously with no LiveData, and the result may be null.
     */
    fun getUserLoggedUseCase(): UserMemory? = repository.getUserLogged()

    /**
     * Also synchronous; the repository's Boolean is returned as is.
     */
    fun deleteUserLoggedUseCase(): Boolean = repository.deleteUserLogged()

    fun getRecoverPasswordUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<String>>>>, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.getRecoverPassword(body)
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    fun getTermOfServicesUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<CustomerMetadataTermOfServicesMemory>>>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.getTermOfServices()
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * The token is the repository call's only argument, and the success payload is a plain String
     * inside the header.
     */
    fun setTermOfServicesUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<String>>>, token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.setTermOfServices(token)
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * The token and body go to getParticipantByRut in that order.
     */
    fun getUserByRutUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>>, token:String, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.getParticipantByRut(token, body)
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * Same flow as the lookup above, except that a 200 carries a list of users.
     */
    fun getUserByNameUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<UserMemory>>>>, token:String, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.getParticipantByName(token, body)
            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

    /**
     * userId sits between token and body, the same order editProfileUser takes them in.
     */
    fun editProfileUserUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>>, token: String, userId: String, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val pair = repository.editProfileUser(token, userId, body)

            when (pair.first) {
                HttpsURLConnection.HTTP_OK -> liveData.postCompleteResult(pair.second)
                HttpsURLConnection.HTTP_INTERNAL_ERROR -> liveData.postCompleteResult()
            }
        }
    }

}

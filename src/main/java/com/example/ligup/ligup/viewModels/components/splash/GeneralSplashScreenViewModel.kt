/*
 * Handles splash-screen startup. sync registers the device by building a JSON body and sending it
 * through GeneralUseCases, and the outcome is posted to registerDeviceLiveData. getUserLogged
 * reads the stored user, and synchronize starts an activities sync only when the shared userLogin
 * holds an api_token.
 */
package com.example.ligup.ligup.viewModels.components.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MobileAppSyncMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.news.GeneralNewsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants

class GeneralSplashScreenViewModel(private val generalUseCases: GeneralUseCases,private val activitiesUseCases: ActivitiesUseCases): ViewModel() {
    lateinit var adapter: GeneralNewsAdapter

    val registerDeviceLiveData: MutableLiveData<Result<GeneralHeaderMemory<MobileAppSyncMemory>>> =
        MutableLiveData<Result<GeneralHeaderMemory<MobileAppSyncMemory>>>()

    /**
     * The body is built by string interpolation, so version 2.1 and token abc give {"device_os":
     * "Android","app_version": "2.1","device_id": "abc","customer_id": …}, with customer_id taken
     * from Constants.
     */
    fun sync(version: String,firebaseToken: String) {
        this.generalUseCases.registerDeviceUseCase(
            this.registerDeviceLiveData,
            "{\"device_os\": \"Android\",\"app_version\": \"${version}\",\"device_id\": \"${firebaseToken}\",\"customer_id\": \"${Constants.customer_id}\"}"
        )
    }
    fun getUserLogged():UserMemory? {
        return this.generalUseCases.getUserLoggedUseCase()
    }
    fun synchronize() {
        // If userLogin or its api_token is null, no call is made and nothing is reported.
        userLogin?.api_token?.let {
            activitiesUseCases.synchronizeUseCase(it)
        }
    }
}

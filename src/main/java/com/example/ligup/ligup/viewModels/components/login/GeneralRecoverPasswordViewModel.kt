/*
 * Sends a password recovery request and exposes its reply through recoverPasswordLiveData for the
 * view to observe.
 */
package com.example.ligup.ligup.viewModels.components.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import org.json.JSONObject

class GeneralRecoverPasswordViewModel(private val generalUseCases: GeneralUseCases) : ViewModel(){

    val recoverPasswordLiveData = MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<String>>>>()


    fun getRecoverPassword(username: String) {
        // The value passed as username is sent under the JSON key "rut", not "username".
        generalUseCases.getRecoverPasswordUseCase(recoverPasswordLiveData, JSONObject().put("rut", username).toString())
    }

}

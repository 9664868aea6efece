/*
 * Looks up the customers linked to a username for multi-client login and exposes the reply through
 * customerLiveData.
 */
package com.example.ligup.ligup.viewModels.components.login.multiClients

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.CustomerUseCases

class GeneralMultiClientLoginUsernameViewModel (private val customerUseCases: CustomerUseCases) : ViewModel() {

    val customerLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<CustomerMemory>>>>()


    fun getCustomers(username: String) {
        // Unlike the login calls, the username goes as a map entry rather than a JSON string. Each
        // call builds a fresh map.
        customerUseCases.getUserCustomersUseCase(customerLiveData, mutableMapOf("username" to username))
    }

}

/*
 * Fetches and accepts the terms of service: each method hands a LiveData it owns to a
 * GeneralUseCases call, and observers of that LiveData receive the Result.
 */
package com.example.ligup.ligup.viewModels.components.login.termsOfConditions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.CustomerMetadataTermOfServicesMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.customers.GeneralCustomersAdapter

class GeneralTermOfConditionsViewModel(private val generalUseCases: GeneralUseCases): ViewModel() {
    lateinit var adapter: GeneralCustomersAdapter

    /**
     * The same instance is reused on every getTermOfServices call, so observers see only the
     * latest outcome.
     */
    val getTermOfServicesLiveData: MutableLiveData<Result<GeneralHeaderMemory<CustomerMetadataTermOfServicesMemory>>> =
        MutableLiveData<Result<GeneralHeaderMemory<CustomerMetadataTermOfServicesMemory>>>()
    val setTermOfServicesLiveData: MutableLiveData<Result<GeneralHeaderMemory<String>>> =
        MutableLiveData<Result<GeneralHeaderMemory<String>>>()

    fun getTermOfServices() {
        generalUseCases.getTermOfServicesUseCase(getTermOfServicesLiveData)
    }

    /**
     * The token is passed on unchanged, and the outcome arrives on setTermOfServicesLiveData
     * rather than as a return value.
     */
    fun setTermOfServices(token: String) {
        generalUseCases.setTermOfServicesUseCase(setTermOfServicesLiveData, token)
    }
}

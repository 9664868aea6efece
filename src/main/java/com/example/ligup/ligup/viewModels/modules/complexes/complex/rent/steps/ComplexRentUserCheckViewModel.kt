/*
 * Backs the user-check step of the rental flow with two independent requests. One fetches the
 * registration configuration; the other checks a renter's identity data through the complex use
 * cases. Each result goes to its own LiveData.
 */
package com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ComplexUserCheckMemory
import com.example.ligup.ligup.domain.entities.CreateActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ComplexUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases

class ComplexRentUserCheckViewModel(private val generalUseCases: GeneralUseCases, private val complexUseCases: ComplexUseCases) : ViewModel() {
    val registrationConfigurationLiveData = MutableLiveData<Result<GeneralHeaderMemory<CreateActivityRegistrationMemory>>>()
    val complexUserCheckLiveData = MutableLiveData<Result<GeneralHeaderMemory<ComplexUserCheckMemory>>>()

    fun getRegistrationConfiguration()
    {
        generalUseCases.getRegistrationConfigurationUseCase(registrationConfigurationLiveData)
    }

    fun getComplexUserCheck(rut: String, birthdate: String, countryId: String, identityDocumentTypeId: String)
    {
        // The four arguments are passed as they are under snake_case keys. Nothing is validated
        // here, so blank fields are sent blank.
        complexUseCases.getComplexUserCheckUseCase(complexUserCheckLiveData, mapOf("rut" to rut, "birthdate" to birthdate, "country_id" to countryId, "identity_document_type_id" to identityDocumentTypeId))
    }
}

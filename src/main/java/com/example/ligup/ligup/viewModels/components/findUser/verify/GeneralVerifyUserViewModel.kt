/*
 * Backs the user verification step. getRegistrationConfiguration requests registration settings
 * into one LiveData. getActivityRegistration sends a person's identity details for the current
 * activity, taken from the shared activityMemory, and its Result arrives through a second
 * LiveData.
 */
package com.example.ligup.ligup.viewModels.components.findUser.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.CreateActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory

class GeneralVerifyUserViewModel(private val generalUseCases: GeneralUseCases, private val activitiesUseCases: ActivitiesUseCases) : ViewModel() {

    val registrationConfigurationLiveData: MutableLiveData<Result<GeneralHeaderMemory<CreateActivityRegistrationMemory>>> = MutableLiveData()
    val activityRegistrationLiveData: MutableLiveData<Result<GeneralHeaderMemory<EditActivityRegistrationMemory>>> = MutableLiveData()

    fun getRegistrationConfiguration(){
        this.generalUseCases.getRegistrationConfigurationUseCase(this.registrationConfigurationLiveData)
    }

    fun getActivityRegistration(
            rut: String,
            birthdate: String,
            identityDocumentTypeId: String,
            countryId: String
    ){
        // With no current activity the id is an empty string, and the use case is still called.
        val id = activityMemory?.id ?: ""
        // The arguments become a map keyed by snake_case field names. mapOf keeps insertion order,
        // so country_id comes before identity_document_type_id even though the parameters list
        // them the other way round.
        this.activitiesUseCases.getActivityRegistrationVerifyUseCase(this.activityRegistrationLiveData,
                id, mapOf(
                "rut" to rut,
                "birthdate" to birthdate,
                "country_id" to countryId,
                "identity_document_type_id" to identityDocumentTypeId
        ))
    }
}

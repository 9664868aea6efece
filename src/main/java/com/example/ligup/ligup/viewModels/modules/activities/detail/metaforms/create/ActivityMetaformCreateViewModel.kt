/*
 * Drives the screen that lists evaluation form templates for an entity and creates a new
 * evaluation from one of them, either through the remote use cases or locally. Remote calls pass a
 * MutableLiveData to the use case, which posts the Result there for observers that fetch it
 * through the two getters. Local calls return their value directly instead. Every remote call
 * reads the token from the shared userLogin, so deleteUserLogged affects all later remote calls.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.EntityEvaluationCreateMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

import java.util.Date

class ActivityMetaformCreateViewModel(private val activitiesUseCases: ActivitiesUseCases,
                                      private val generalUseCases: GeneralUseCases
) : ViewModel() {

    /**
     * Receives the list of form templates requested by getActivityMetaforms.
     */
    private val metaformsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<EntityEvaluationFormMemory>>>>()

    /**
     * Receives the outcome of setActivityMetaformCreate.
     */
    private val metaformsCreateLiveData = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationCreateMemory>>>()

    fun getMetaformsLiveData() = metaformsLiveData
    fun getMetaformsCreateLiveData() = metaformsCreateLiveData

    fun getActivityMetaforms(entityName: String,
                             entityType: String,
                             entityId: String,
                             entityKey: String
    ){
        // When no user is logged in, an empty token is sent rather than the call failing here.
        activitiesUseCases.getActivityEvaluationTypesUseCase(
            metaformsLiveData,
            userLogin?.api_token ?: "",
            entityName,
            entityType,
            entityId,
            entityKey
        )
    }

    fun setActivityMetaformCreate(entityName: String,
                                  entityType: String,
                                  entityId: String,
                                  metaformId: String,
                                  latitude: String,
                                  longitude: String
    ){
        // The body is built by string interpolation without escaping, so metaformId, latitude and
        // longitude must not contain quotes. For example, id 7, latitude 1.5 and longitude 2.5
        // give {"evaluationForm":"7","longitude":"2.5","latitude":"1.5"}.
        activitiesUseCases.setActivityMetaformCreateUseCase(
            metaformsCreateLiveData,
            userLogin?.api_token ?: "",
            entityName,
            entityType,
            entityId,
            "{\"evaluationForm\":\"$metaformId\",\"longitude\":\"$longitude\",\"latitude\":\"$latitude\"}"
        )
    }

    fun createMetaformLocal(entityName: String,
                            entityId: String,
                            userLoggedId: String,
                            metaformId: String,
                            latitude: String,
                            longitude: String
    ): EntityEvaluationMemory {
        // Stamps the local evaluation with the current time and passes the same body layout that
        // setActivityMetaformCreate sends.
        return activitiesUseCases.createMetaformLocalUseCase(
            entityName,
            entityId,
            userLoggedId,
            Date(),
            metaformId,
            "{\"evaluationForm\":\"$metaformId\",\"longitude\":\"$longitude\",\"latitude\":\"$latitude\"}"
        )
    }

    /**
     * A synchronous counterpart of getActivityMetaforms that returns templates from the local use
     * case instead of posting to LiveData.
     */
    fun getLocalMetaformHeadersTemplates(entityName: String,
                                         entityType: String,
                                         entityKey: String
    ): GeneralHeaderMemory<List<EntityEvaluationFormMemory>>{
        return activitiesUseCases.getLocalMetaformHeadersTemplatesUseCase(
            entityName,
            entityType,
            entityKey
        )
    }

    fun deleteUserLogged(): Boolean{
        // The shared login is cleared before the stored user is deleted, so it stays null even
        // when the deletion returns false.
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }
}

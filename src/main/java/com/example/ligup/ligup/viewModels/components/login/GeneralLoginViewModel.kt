/*
 * Drives the login screen. One call sends the credentials as a JSON string, and two more fetch
 * activity evaluation templates through one shared use case. Each request gets its own
 * MutableLiveData. The view tells the login reply, supervision templates and evaluation templates
 * apart by which field it observes.
 */
package com.example.ligup.ligup.viewModels.components.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import org.json.JSONObject

class GeneralLoginViewModel(private val generalUseCases: GeneralUseCases, private val activitiesUseCases: ActivitiesUseCases) : ViewModel(){

    /**
     * Generic type is the header wrapper around UserMemory and the Result type from the core
     * coroutines package.
     */
    val userLoginLiveData = MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>>()
    val metaformsSupervisionLiveData = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>>()
    val metaformsEvaluationLiveData = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>>()

    /**
     * org.json escapes the values, so quotes or backslashes in a password stay valid JSON.
     */
    fun getUserLogin(username: String, password: String) {
        generalUseCases.getUserLoginUseCase(userLoginLiveData,
            JSONObject().put("username", username).put("password", password).toString())
    }

    fun getMetaformSupervisionTemplates(token: String, entityName: String, entityType: String, entityKey: String) {
        activitiesUseCases.getActivityEvaluationTemplatesUseCase(metaformsSupervisionLiveData, token, entityName, entityType, entityKey)
    }

    /**
     * Same use case and arguments as the supervision request. Only the target LiveData differs,
     * and that alone keeps the two template lists separate.
     */
    fun getMetaformEvaluationTemplates(token: String, entityName: String, entityType: String, entityKey: String) {
        activitiesUseCases.getActivityEvaluationTemplatesUseCase(metaformsEvaluationLiveData, token, entityName, entityType, entityKey)
    }

}

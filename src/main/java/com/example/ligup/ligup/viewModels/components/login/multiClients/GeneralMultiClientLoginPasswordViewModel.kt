/*
 * Runs the password step of multi-client login, with the same three requests as the single-client
 * login. Credentials go out as a JSON string. Supervision and evaluation templates come from one
 * use case with identical parameters. Each reply lands in its own MutableLiveData, so callers read
 * each result from its own field.
 */
package com.example.ligup.ligup.viewModels.components.login.multiClients

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import org.json.JSONObject

class GeneralMultiClientLoginPasswordViewModel(private val generalUseCases: GeneralUseCases,
                                               private val activitiesUseCases: ActivitiesUseCases) : ViewModel(){

    /**
     * Receives the login reply. The token for the template calls presumably comes from here, but
     * nothing in this class enforces that order.
     */
    val userLoginLiveData = MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>>()
    val metaformsSupervisionLiveData = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>>()
    val metaformsEvaluationLiveData = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>>()

    fun getUserLogin(username: String, password: String) {
        // JSONObject escapes both values, so special characters in the password do not break the
        // body.
        generalUseCases.getUserLoginUseCase(userLoginLiveData,
            JSONObject().put("username", username).put("password", password).toString())
    }

    fun getMetaformSupervisionTemplates(token: String, entityName: String, entityType: String, entityKey: String) {
        activitiesUseCases.getActivityEvaluationTemplatesUseCase(metaformsSupervisionLiveData, token, entityName, entityType, entityKey)
    }

    fun getMetaformEvaluationTemplates(token: String, entityName: String, entityType: String, entityKey: String) {
        // Differs from the supervision call only in the LiveData it fills.
        activitiesUseCases.getActivityEvaluationTemplatesUseCase(metaformsEvaluationLiveData, token, entityName, entityType, entityKey)
    }

}

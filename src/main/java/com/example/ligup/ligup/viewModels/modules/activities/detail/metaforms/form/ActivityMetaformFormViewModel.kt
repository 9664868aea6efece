/*
 * Loads one evaluation form, shows it through a list adapter, and saves the answers remotely or
 * locally. Remote loading and saving post Results to the two LiveData fields, while local loading
 * bypasses LiveData and feeds the adapter directly, so initAdapter must run first. Both save paths
 * build the same JSON body from the form's pages. They take only questions whose answer id is "0",
 * sending option answers as arrays of ids and other answers as quoted text.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.form

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form.ActivityMetaformFormAdapter
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form.OnMetaformActionListener
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

import org.json.JSONObject

class ActivityMetaformFormViewModel(private val activitiesUseCases: ActivitiesUseCases,
                                    private val generalUseCases: GeneralUseCases
): ViewModel() {

    /**
     * Receives the form requested by getMetaform.
     */
    private val metaformLiveData = MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormMemory>>>()

    /**
     * Receives the outcome of the remote save started by saveMetaform.
     */
    private val saveMetaformLiveData = MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>()

    fun getMetaformLiveData() = metaformLiveData
    fun getSaveMetaformLiveData() = saveMetaformLiveData

    /**
     * Set only by initAdapter; reading it earlier, as updateMetaform and getLocalMetaform do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ActivityMetaformFormAdapter

    fun getMetaform(entityName: String,
                    entityType: String,
                    metaformId: String,
                    entityId: String
    ){
        // Sends the logged-in user id along with the token, and each falls back to an empty string
        // when no user is logged in.
        activitiesUseCases.getActivityEvaluationMetaFormUseCase(
            metaformLiveData,
            userLogin?.api_token ?: "",
            entityName,
            entityType,
            entityId,
            metaformId,
            userLogin?.id ?: ""
        )
    }

    fun getLocalMetaform(entityName: String,
                         entityType: String,
                         entityKey: String,
                         entityEvaluationFormMemoryId: String,
                         entityId: String,
                         userLoggedId: String,
                         metaformId: String
    ){
        // A null result leaves the adapter untouched; otherwise its data goes straight to the
        // adapter without passing through metaformLiveData.
        activitiesUseCases.localGetMetaformTemplateUseCase(
            entityName,
            entityType,
            entityKey,
            entityEvaluationFormMemoryId,
            entityId,
            userLoggedId,
            metaformId
        )?.let {
            updateMetaform(it.data)
        }
    }

    fun initAdapter(
        listener: OnMetaformActionListener,
        context: Context?
    ){
        // Starts with an empty list, and content arrives later through updateMetaform.
        adapter = ActivityMetaformFormAdapter(
            ArrayList(),
            listener,
            context
        )
    }

    fun updateMetaform(result: EntityEvaluationFormMemory) = adapter.setData(result)

    fun saveMetaform(entityName: String,
                     entityType: String,
                     entityId: String,
                     metaform: EntityEvaluationFormMemory,
                     published: String
    ){
        // The request body comes from getSaveRequestBody, so published must already be a JSON
        // literal such as true.
        activitiesUseCases.setActivityMetaformSaveUseCase(
            saveMetaformLiveData,
            userLogin?.api_token ?: "",
            entityName,
            entityType,
            entityId,
            getSaveRequestBody(
                metaform = metaform,
                published = published
            )
        )
    }

    fun saveLocalMetaform(metaformId: String,
                          entityId: String,
                          userLoggedId: String,
                          entityName: String,
                          metaform: EntityEvaluationFormMemory,
                          published: String,
                          isOffline: Boolean
    ): GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>{
        // Uses the same body as the remote save; isOffline is passed through to the use case
        // unchanged.
        return activitiesUseCases.setLocalMetaformQuestionnaireUseCase(
            metaformId,
            entityId,
            userLoggedId,
            entityName,
            getSaveRequestBody(
                metaform = metaform,
                published = published
            ),
            isOffline
        )
    }

    // Builds the request body from the questions whose answer id is "0"; section headers are skipped
    private fun getSaveRequestBody(metaform: EntityEvaluationFormMemory,
                                   published: String
    ): String {
        var finalRes = ""
        // Null pages or question lists are skipped, so a form without them yields an empty
        // questions object.
        metaform.metaform?.pages?.forEach { page ->
            page.questions?.forEach {
                if (!(it.type?.name == "subSection" || it.type?.name == "section")){
                    when(it.type?.name){
                        "options", "radio", "multiple" -> {
                            // Answers with any other id, or with no id, are left out of the body.
                            if (it.answer?.id != null && it.answer?.id == "0"){
                                it.answer?.options?.let { opt ->
                                    if (opt.isNotEmpty()){
                                        var optList = ""
                                        // Option ids are joined with commas and quoted but not
                                        // escaped, so ids a and b give "a","b".
                                        it.answer?.options?.map { optModel -> optModel.id }?.forEach { optId ->
                                            optList = if (optList == "")
                                                "\"$optId\""
                                            else
                                                "$optList,\"$optId\""
                                        }
                                        // A question q1 with those options adds "q1":["a","b"],
                                        // while an empty option list adds nothing for that
                                        // question.
                                        finalRes = if (finalRes == "")
                                            "\"${it.id}\":[$optList]"
                                        else
                                            "$finalRes,\"${it.id}\":[$optList]"
                                    }
                                }
                            }
                        }
                        else -> {
                            if (it.answer?.id != null && it.answer?.id == "0"){
                                // Quotes and backslashes in free text must not break the JSON
                                val value = JSONObject.quote(it.answer?.value.toString())
                                // Entries are comma-joined in page and question order, so a text
                                // answer hi on question q2 gives "q2":"hi".
                                finalRes = if (finalRes == "")
                                    "\"${it.id}\":$value"
                                else
                                    "$finalRes,\"${it.id}\":$value"
                            }
                        }
                    }
                }
            }
        }
        // With the examples above and published true, the result is {"questions":
        // {"q1":["a","b"],"q2":"hi" },"published":true}, and with no entries it is {"questions": {
        // },"published":true}. published is inserted unquoted.
        return "{\"questions\": {$finalRes },\"published\":$published}"
    }

    /**
     * The shared login is cleared first, so later remote calls send empty credentials whatever the
     * deletion returns.
     */
    fun deleteUserLogged(): Boolean{
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }
}

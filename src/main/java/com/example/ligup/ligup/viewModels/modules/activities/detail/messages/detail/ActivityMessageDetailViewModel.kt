/*
 * Sends a status message for the activity held in the shared activityMemory. setMessage turns the
 * typed body into a JSON request string and hands it, with the logged-in user's token, to the
 * activities use case, which reports the outcome through messageLiveData. deleteUserLogged logs
 * the user out by clearing the shared userLogin and then asking the general use case to remove the
 * stored user.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.messages.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.news.GeneralNewsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants

import org.json.JSONObject

class ActivityMessageDetailViewModel(
    private val activitiesUseCases: ActivitiesUseCases,
    private val generalUseCases: GeneralUseCases
) : ViewModel() {

    /**
     * setMessage itself returns nothing, so the screen observes this for the send result that the
     * use case posts.
     */
    val messageLiveData = MutableLiveData<Result<GeneralHeaderMemory<Any>>>()

    lateinit var adapter: GeneralNewsAdapter

    fun setMessage(body: String) {
        val api_token = userLogin?.api_token ?: ""

        // JSONObject.quote escapes the text and wraps it in double quotes
        val title = JSONObject.quote(activityMemory?.name ?: "")
        val content = JSONObject.quote(body)

        val customer_id = Constants.customer_id
        val sender_entity_id = userLogin?.id ?: ""
        val message_context_entity_id = activityMemory?.id ?: ""
        // customer_id and sender_entity_id go in unquoted as raw JSON values, while title and
        // content are already quoted literals. message_receiver_source joins
        // activity_registrations to users for this activity id and selects users.id.
        val params = """{"action": "activities.show.posts","customer_id": $customer_id,"title": $title,"content": $content,"message_type_id": null,"message_type_key": "activity_status","sender_entity_id": $sender_entity_id,"sender_entity_type": "User","message_contexts": [{"entity_id": "$message_context_entity_id","entity_type": "Activity"}],"message_receiver_source": {"baseEntity": "Activity","join": [{"entity_type": "activity_registrations","entity_param1": "activity_registrations.activity_id","verb": "=","entity_param2": "activities.id"}, {"entity_type": "users","entity_param1": "users.id","verb": "=","entity_param2": "activity_registrations.user_id"}],"where": [{"param1": "activities.id","verb": "=","param2": "${activityMemory?.id ?: ""}"}],"select": "users.id"}}"""

        activitiesUseCases.setActivityMessagesUseCase(
            messageLiveData,
            api_token,
            params
        )
    }

    fun deleteUserLogged(): Boolean {
        // Cleared first so that any later read of userLogin sees null and falls back to an empty
        // token.
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }

}

/*
 * Loads an activity's messages one page at a time and shows them in a list adapter. getMessages
 * sends a filter naming the stored activity, together with the page number and a sort on
 * created_at. The result lands in messagesLiveData, and the caller passes it to updateMessages.
 * initAdapter must run first, because adapter is lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.messages

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages.AdapterActivityMessages
import com.example.ligup.ligup.ui.util.staticVariables.getActivityMemory

class ActivityMessagesViewModel(
    private val activitiesUseCases: ActivitiesUseCases,
    var page: Int
) : ViewModel() {

    val messagesLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<List<MessageMemory>>>>()

    lateinit var adapter: AdapterActivityMessages

    fun getMessages() {
        activitiesUseCases.getActivityMessagesUseCase(
            messagesLiveData,
            "{\"entity_type\": \"Activity\",\"entity_id\": \"${getActivityMemory()?.id.orEmpty()}\"}",
            mapOf("page" to page.toString(), "sort[]" to "created_at,desc")
        )
    }

    fun initAdapter(
        listener: AdapterActivityMessages.OnClickItemListener,
        context: Context?
    ) {
        adapter = AdapterActivityMessages(
            ArrayList(),
            listener,
            context
        )
    }

    // The first page replaces the adapter's data, later pages are appended
    fun updateMessages(result: GeneralHeaderMemory<List<MessageMemory>>) {
        if (page == 1) {
            adapter.setData(result)
        } else {
            adapter.addData(result)
        }
    }
}

/*
 * Sends a participant registration for the activity and ticket held in the static memory helpers,
 * along with a caller-supplied body. The result comes back through createParticipantLiveData,
 * which is handed to the use case as its result target.
 */
package com.example.ligup.ligup.viewModels.modules.activities.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.ui.util.staticVariables.getActivityMemory
import com.example.ligup.ligup.ui.util.staticVariables.getActivityTicketMemory

class ActivityPaymentResumeViewModel(private val activitiesUseCases: ActivitiesUseCases): ViewModel(){
    val createParticipantLiveData = MutableLiveData<Result<GeneralHeaderMemory<ComplexReservationMemory>>>()

    fun setParticipant(body: String) {
        activitiesUseCases.setParticipantFrontendUseCase(
            createParticipantLiveData,
            getActivityMemory()?.id.orEmpty(),
            getActivityTicketMemory()?.id.orEmpty(),
            body
        )
    }
}

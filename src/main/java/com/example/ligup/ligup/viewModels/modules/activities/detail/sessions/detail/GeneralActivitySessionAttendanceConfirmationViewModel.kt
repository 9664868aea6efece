/*
 * Sends a single attendance change for the current session through the remote use case, with the
 * result LiveData handed along. It can also log the user out. The activity and session ids and the
 * api_token come from shared static state, and each one falls back to an empty string when it is
 * null.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.news.GeneralNewsAdapter
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activitySessionMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

class GeneralActivitySessionAttendanceConfirmationViewModel (
    private val activitiesUseCases: ActivitiesUseCases,
    private val generalUseCases: GeneralUseCases
) : ViewModel() {
    val setActivitySessionAttendancesLiveData = MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>()
    lateinit var adapter: GeneralNewsAdapter

    /**
     * The body maps one attendance id to a JSON boolean, for example id "42" with true gives
     * {"attendances": {"42":true}}. The id is interpolated as it is.
     */
    fun setSessionAttendance(sessionAttendanceId: String, attendance: Boolean){
        activitiesUseCases.setActivitySessionAttendancesUseCase(setActivitySessionAttendancesLiveData, userLogin?.api_token ?: "", activityMemory?.id ?: "",
            activitySessionMemory?.id ?: "", "{\"attendances\": {\"$sessionAttendanceId\":$attendance}}")
    }

    /**
     * Clears the shared userLogin first, so it stays null whatever the delete use case returns.
     */
    fun deleteUserLogged(): Boolean {
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }
}

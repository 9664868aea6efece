/*
 * Drives the screen for one activity session: it starts the session, loads attendances and saves
 * them. Each step has a remote path, which passes the login's api_token and a LiveData to the use
 * case, and a local path keyed by the user id. Ids are read from the shared userLogin,
 * activityMemory and activitySessionMemory, and any null falls back to an empty string. The
 * adapter holds the attendance list and builds the request bodies, so initAdapter must run before
 * any method that reads adapter. The page property decides whether fetched attendances replace the
 * list or extend it.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail.ActivitySessionAttendancesAdapter
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail.OnAttendancesChangeListener
import com.example.ligup.ligup.ui.util.staticVariables.activityAttendanceMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activitySessionMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
class ActivitySessionDetailViewModel (
    private val activitiesUseCases: ActivitiesUseCases,
    private val generalUseCases: GeneralUseCases,
    var page: Int
) : ViewModel() {
    /**
     * Set to true by createLocalAttendances and otherwise changed only through
     * setLocalActivityAttendances, so callers can tell a locally built list from a fetched one.
     */
    private var localActivityAttendances: Boolean = false
    val activitySessionLiveData = MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>()
    val getActivitySessionAttendancesLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<ActivityAttendanceMemory>>>>()
    val setActivitySessionAttendancesLiveData = MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>()
    lateinit var adapter: ActivitySessionAttendancesAdapter

    /**
     * start_time is the device's current local time as HH:mm:ss, for example "14:05:09". The body
     * would then read
     * {"start_time":"14:05:09","start_longitude":"<longitude>","start_latitude":"<latitude>"}.
     */
    fun setActivitySession(latitude: String, longitude: String){
        activitiesUseCases.putActivitySessionUseCase(activitySessionLiveData, userLogin?.api_token ?: "", activityMemory?.id ?: "", activitySessionMemory?.id ?: "",
            "{\"start_time\":\"${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}\",\"start_longitude\":\"$longitude\",\"start_latitude\":\"$latitude\"}")
    }

    fun setStartActivitySessionLocal(latitude: String, longitude: String){
        activitiesUseCases.setStartActivitySessionLocalUseCase(userLogin?.id ?: "", activityMemory?.id?:"", activitySessionMemory?.id?:"",
            "{\"start_time\":\"${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}\",\"start_longitude\":\"$longitude\",\"start_latitude\":\"$latitude\"}")
    }

    /**
     * Builds the same body as the two methods above, but it identifies the session by
     * getOfflineFormatDate() rather than by its id.
     */
    fun setStartActivitySessionWithoutIdLocal(latitude: String, longitude: String){
        activitiesUseCases.setStartActivitySessionWithoutIdLocalUseCase(userLogin?.id ?: "", activityMemory?.id?:"", activitySessionMemory?.getOfflineFormatDate() ?: "",
            "{\"start_time\":\"${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}\",\"start_longitude\":\"$longitude\",\"start_latitude\":\"$latitude\"}")
    }

    /**
     * Sends the current page as a string query map, for example page 2 becomes {"page": "2"}.
     */
    fun getActivitySessions(){
        activitiesUseCases.getActivitySessionAttendancesUseCase(getActivitySessionAttendancesLiveData, userLogin?.api_token ?: "",
            activityMemory?.id ?: "", activitySessionMemory?.id ?: "",mapOf("page" to page.toString()))
    }

    fun initAdapter(listener: OnAttendancesChangeListener, context: Context?){
        adapter = ActivitySessionAttendancesAdapter(mutableListOf(), listener, context)
    }

    /**
     * A page value of 1 replaces the adapter's data and any other value appends to it. Set page
     * before calling getActivitySessions, because a stale page would duplicate rows or drop them.
     */
    fun updateActivitySessionAttendances(result: GeneralHeaderMemory<List<ActivityAttendanceMemory>>){
        if (page == 1) adapter.setData(result)
        else adapter.addData(result)
    }

    /**
     * The body is whatever the adapter builds from its current items, or an empty string if it
     * returns null.
     */
    fun setActivitySessionAttendances(){
        activitiesUseCases.setActivitySessionAttendancesUseCase(setActivitySessionAttendancesLiveData, userLogin?.api_token ?: "", activityMemory?.id ?: "",
            activitySessionMemory?.id ?: "", adapter.getBodySetAttendances() ?: "")
    }

    /**
     * Saves the adapter's offline body under the session's offline date instead of its id,
     * matching setStartActivitySessionWithoutIdLocal.
     */
    fun saveLocalCreatedAttendances() {
        activitiesUseCases.saveLocalCreatedAttendancesUseCase(activityMemory?.id?:"", userLogin?.id ?: "", activitySessionMemory?.getOfflineFormatDate() ?: "",
            adapter.getOfflineBodySetAttendances() ?: "")
    }

    fun getTotalAttendances(): Int {
        return adapter.getTotalAttendances()
    }

    fun getTotalActivityRegistrations(): Int {
        return adapter.getTotalActivityRegistrations()
    }

    fun isAnyChanges(): Boolean {
        return adapter.isAnyChanges()
    }

    /**
     * Stores the same body that setActivitySessionAttendances sends, keyed by the activity,
     * session and user ids.
     */
    fun saveLocalAttendances() {
        activitiesUseCases.saveActivitySessionAttendancesLocalUseCase(activityMemory?.id?:"", activitySessionMemory?.id?:"", userLogin?.id ?: "",
            adapter.getBodySetAttendances() ?: "")
    }

    /**
     * Passes the adapter's current items with null entries removed.
     */
    fun getLocalAttendances(){
        activitiesUseCases.getActivitySessionAttendancesLocalUseCase(activityMemory?.id?:"", activitySessionMemory?.id?:"", userLogin?.id ?: "",
            adapter.itemList.filterNotNull())
    }

    fun getLocalActivityAttendances(): Boolean{
        return localActivityAttendances
    }

    fun setLocalActivityAttendances(localActivityAttendances:Boolean){
        this.localActivityAttendances = localActivityAttendances
    }

    /**
     * The flag is set before the adapter receives the list that the use case builds for this
     * activity, user and offline date.
     */
    fun createLocalAttendances(){
        localActivityAttendances = true
        adapter.setData(activitiesUseCases.createLocalAttendancesUseCase(activityMemory?.id?:"", userLogin?.id ?: "", activitySessionMemory?.getOfflineFormatDate() ?: ""))
    }

    fun checkActivityRegistrationAttendance(identifier: String): Boolean {
        // When the adapter finds no match, the elvis operator returns false and the shared
        // activityAttendanceMemory keeps its previous value. A match is stored there and the
        // method returns true.
        activityAttendanceMemory = adapter.checkActivityRegistrationAttendance(identifier) ?: return false
        return true
    }

    /**
     * userLogin is cleared before the delete call, so it stays null even when the use case returns
     * false.
     */
    fun deleteUserLogged(): Boolean {
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }
}

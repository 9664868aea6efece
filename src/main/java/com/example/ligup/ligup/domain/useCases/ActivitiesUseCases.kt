/*
 * Wraps an ActivityRepository so callers get activity, registration, session, attendance,
 * evaluation-form and message data. Most methods that take a MutableLiveData follow one path:
 * launch a coroutine on Dispatchers.IO, post a loading state, call one repository method, then
 * read the returned pair. The pair's first value is a status code and its second is the payload;
 * 200 posts the payload, 401 posts a cancel result, 500 posts a completed result with no payload,
 * and any other code posts nothing more. Methods without a LiveData parameter, mainly the local
 * ones, call the repository directly on the caller's thread and return its value unchanged. The
 * repository is the only shared state, and every asynchronous call builds its own throwaway
 * CoroutineScope.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCancelResult
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.ActivityRegistrationUpdateMemory
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory
import com.example.ligup.ligup.domain.entities.ActivityValidateParticipantMemory
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationCreateMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.domain.entities.MobileDeviceFollowMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.repositories.ActivityRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository is the only dependency and is public, so callers can also reach it directly. No
 * fields cache results between calls, so each use case asks the repository again.
 */
class ActivitiesUseCases (val repository: ActivityRepository) {

    /**
     * This method will get the activities.
     */
    fun getActivitiesUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ActivityMemory>>>>,
        token: String,
        userId: String,
        moduleId: String,
        filters: Map<String, String?>
    ) {
        // A new CoroutineScope is built per call and no reference to it is kept, so the launched
        // work cannot be cancelled from here and can outlive the screen that started it.
        CoroutineScope(Dispatchers.IO).launch {
            // Loading is posted before the repository call so observers can show progress while
            // the IO coroutine waits on the result.
            liveData.postLoadingResult() //returns a loading status

            // Branch order decides the source: a non-empty token wins even when moduleId is set.
            // For example, token "abc" with moduleId "m1" calls getUserActivities and ignores the
            // module; token "" with moduleId "m1" calls getModuleActivities; both empty fall back
            // to getActivities. userId is only used in the first branch.
            val result = when {
                token.isNotEmpty() -> repository.getUserActivities(token, userId, filters)
                moduleId != "" -> repository.getModuleActivities(moduleId, filters)
                else -> repository.getActivities(filters)
            }

            // Only 200, 401 and 500 are handled; a code such as 404 hits the empty else branch, so
            // the last value observers see stays the loading state.
            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                // On 500 the completed result is posted without result.second, so the response
                // body is dropped rather than passed on.
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    /**
     * This method will fetch a specific activity
     */
    fun getActivityUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<ActivityMemory>>>,
        activityId: String
    ) {
        // Takes no token, so this fetch goes through the repository without user credentials from
        // this layer.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult() //returns a loading status

            val result = repository.getActivity(activityId)

            // There is no 401 branch here, so an unauthorized response falls into else and leaves
            // the LiveData in the loading state, unlike the other LiveData methods.
            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    /**
     * Fire-and-forget: nothing is returned or posted, so the caller cannot tell when
     * synchronization ends or whether it failed.
     */
    fun synchronizeUseCase (token:String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The repository's return value, if any, is ignored.
            repository.synchronize(token)
        }
    }

    fun setFollowerUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<MobileDeviceFollowMemory>>>,
        body: String
    ){
        // Same IO launch-then-post path as the other LiveData methods, so the follow result
        // arrives on the LiveData after this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult() //returns a loading status
            // body is passed as a raw string; building and encoding it is left to the caller.
            val result = repository.setFollower( body)
            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun destroyFollowerUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<List<String>>>>>,
        activityId:String,
        followerId:String
    ) {
        // Removal is identified only by activityId and followerId; no token is passed from this
        // layer.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult() //returns a loading status
            val result = repository.destroyFollower(activityId,followerId)

            // A 200 payload wraps a list of strings in SimpleResponseMemory; the same status
            // mapping as the other methods applies.
            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getActivityRegistrationsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ActivityRegistrationMemory>>>>,
        token:String,
        activityId:String,
        filters:Map<String,String?>,
    ) {
        // Loading is posted here without the inline note used elsewhere, but the order of steps is
        // the same: loading first, then the result.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // Both token and the caller's filters map go to the repository; null values in filters
            // are allowed by the type and passed through untouched.
            val result=repository.getActivityRegistrations(token, activityId, filters)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun setValidateActivityRegistrationUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<ActivityValidateParticipantMemory>>>,
        activityId:String,
        ticketId:String,
        body:String
    ){
        // Validation targets one registration by activityId plus ticketId, with a string body.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // No token is passed here, unlike getActivityRegistrationsUseCase, so any
            // authorization must come from body or the repository.
            val result=repository.setValidateActivityRegistration(activityId,ticketId,body)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun setParticipantFrontendUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<ComplexReservationMemory>>>,
        activityId:String,
        ticketId:String,
        body:String
    ){
        // Shares the parameter shape of setValidateActivityRegistrationUseCase but posts a
        // ComplexReservationMemory on 200.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // The repository result type differs, but the status mapping below is identical.
            val result=repository.setParticipantFrontend(activityId,ticketId,body)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun setActivityRegistrationUpdateUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<ActivityRegistrationUpdateMemory>>>,
        token:String,
        activityId:String,
        userId:String,
        body:String
    ){
        // The update is keyed by activityId and userId, and the token is forwarded for the
        // authorized call.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val result = repository.setActivityRegistrationUpdate(token, activityId, userId, body)
            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    /**
     * Reads the editable registration for one user in one activity, the counterpart of
     * setActivityRegistrationUpdateUseCase.
     */
    fun getActivityRegistrationEditUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<EditActivityRegistrationMemory>>>,
        token:String,
        activityId:String,
        userId:String
    ){
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // Same token, activityId and userId trio as the update call, so a caller can read and
            // then write the same registration.
            val result = repository.getActivityRegistrationEdit(token, activityId, userId)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getActivityRegistrationVerifyUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<EditActivityRegistrationMemory>>>,
        activityId:String,
        filters:Map<String,String?>,
    ) {
        // Posts the same EditActivityRegistrationMemory type as the edit use case, but looks it up
        // by activityId and filters without a token or userId.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            val result = repository.getActivityRegistrationVerify(activityId, filters)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getActivitySessionsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ActivitySessionMemory>>>>,
        token:String,
        userLoggedId:String,
        activityMemory: ActivityMemory?,
        filters: Map<String, String?>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult() //returns a loading status

            // activityMemory may be null and is forwarded as is; this layer does not check it.
            val result = repository.getActivitySessions(token, userLoggedId, activityMemory, filters)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun putActivitySessionUseCase(
        liveData : MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>,
        token:String,
        activityId:String,
        sessionId:String,
        body:String
    ) {
        // Writes one session identified by activityId and sessionId.
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            // A 200 payload is a SimpleResponseMemory holding a map from string keys to string
            // lists.
            val result = repository.putActivitySession(token, activityId, sessionId, body)

            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getActivitySessionAttendancesUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<ActivityAttendanceMemory>>>>,
        token:String,
        activityId:String,
        sessionId: String,
        filters: Map<String, String?>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            // Attendances are scoped to one session of one activity, and filters are forwarded
            // unchanged.
            val result=repository.getActivitySessionAttendances(token,activityId,sessionId,filters)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun setActivitySessionAttendancesUseCase(
        liveData:MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>,
        token:String,
        activityId:String,
        sessionId: String,
        body:String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            // Sends attendance data as a string body; the 200 payload has the same map shape as
            // putActivitySessionUseCase.
            val result = repository.setActivitySessionAttendances(token, activityId, sessionId, body)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun saveActivitySessionAttendancesLocalUseCase(
        activityId:String,
        sessionId:String,
        userLoggedId: String,
        body:String
    ) : GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>> {
        // Runs synchronously on the caller's thread with no loading state and no status mapping;
        // the caller receives the repository's header object directly.
        return repository.saveActivitySessionAttendancesLocal(activityId, sessionId, userLoggedId, body)
    }

    fun getActivitySessionAttendancesLocalUseCase(
        activityId:String,
        sessionId:String,
        userLoggedId: String,
        result: List<ActivityAttendanceMemory>
    ): List<ActivityAttendanceMemory> {
        // The caller's attendance list is handed to the repository, and the list returned is
        // whatever the repository gives back, not necessarily the same list.
        return repository.getActivitySessionAttendancesLocal(activityId, sessionId, userLoggedId, result)
    }

    fun createLocalAttendancesUseCase(
        activityId: String,
        userLoggedId: String,
        date: String
    ):GeneralHeaderMemory<List<ActivityAttendanceMemory>>  {
        // No session id is passed; the local attendances are keyed by activityId, userLoggedId and
        // the date string.
        return repository.createLocalAttendances(activityId, userLoggedId, date)
    }

    fun saveLocalCreatedAttendancesUseCase(
        activityId: String,
        userLoggedId: String,
        date: String,
        body: String
    ) {
        // Uses the same activityId, userLoggedId and date key as createLocalAttendancesUseCase,
        // and returns nothing, so a failed save is not reported here.
        repository.saveLocalCreatedAttendances(activityId, userLoggedId, date, body)
    }

    fun setStartActivitySessionLocalUseCase(
        userLoggedId: String,
        activityId:String,
        sessionId:String,
        body:String
    ) {
        // Records a session start locally by sessionId; runs on the caller's thread and returns
        // nothing.
        repository.setStartActivitySessionLocal(userLoggedId, activityId, sessionId, body)
    }

    fun setStartActivitySessionWithoutIdLocalUseCase(
        userLoggedId: String,
        activityId:String,
        date:String,
        body:String
    ) {
        // The variant for a session with no id uses the date string in place of sessionId.
        repository.setStartActivitySessionWithoutIdLocal(userLoggedId, activityId, date, body)
    }

    fun getActivityEvaluationTemplatesUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>>,
        token:String,
        entityName:String,
        entityType:String,
        entityKey:String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // Templates are looked up by entityKey, while the metaform calls below also take
            // entityId.
            val result = repository.getActivityEvaluationTemplates(token, entityName, entityType, entityKey)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getActivityMetaformsUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<EntityEvaluationMemory>>>>,
        token:String,
        entityName:String,
        entityType:String,
        entityId:String,
        entityKey:String,
        user: UserMemory?,
        filters:Map<String,String?>
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // user is nullable and is passed through without a check.
            val result =  repository.getActivityMetaforms(token, entityName, entityType, entityId, entityKey, user, filters)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getActivityEvaluationTypesUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<EntityEvaluationFormMemory>>>>,
        token:String,
        entityName:String,
        entityType:String,
        entityId:String,
        entityKey:String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            // Same entity parameters as getActivityMetaformsUseCase but without user or filters;
            // on 200 it posts a list of EntityEvaluationFormMemory.
            val result = repository.getActivityEvaluationTypes(token, entityName, entityType, entityId, entityKey)

            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun setActivityMetaformCreateUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationCreateMemory>>>,
        token:String,
        entityName:String,
        entityType:String,
        entityId:String,
        body : String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // Creates a metaform for the entity identified by entityName, entityType and entityId
            // from a string body; on 200 it posts an EntityEvaluationCreateMemory.
            val result = repository.setActivityMetaformCreate(token, entityName, entityType, entityId, body)

            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getActivityEvaluationMetaFormUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<EntityEvaluationFormMemory>>>,
        token:String,
        entityName:String,
        entityType:String,
        entityId:String,
        metaformId:String,
        userLoggedId:String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // Fetches one form by metaformId for userLoggedId within the given entity.
            val result = repository.getActivityEvaluationMetaForm(token, entityName, entityType, entityId, metaformId, userLoggedId)
            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun setActivityMetaformSaveUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>,
        token: String,
        entityName: String,
        entityType: String,
        entityId: String,
        body: String
    )  {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // Saving uses the same entity parameters as the create call; the 200 payload has the
            // shared SimpleResponseMemory map shape.
            val result = repository.setActivityMetaformSave(token, entityName, entityType, entityId, body)

            when (result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    fun getLocalMetaformHeadersTemplatesUseCase(
        entityName: String,
        entityType: String,
        entityKey: String
    ): GeneralHeaderMemory<List<EntityEvaluationFormMemory>> {
        // Local counterpart of the template lookup, keyed the same way by entityName, entityType
        // and entityKey, and run synchronously.
        return repository.getLocalMetaformHeadersTemplates(entityName, entityType, entityKey)
    }

    fun createMetaformLocalUseCase(
        entityName: String,
        entityId: String,
        userLoggedId: String,
        timeStamp: Date,
        baseMetaformId: String,
        body: String
    ): EntityEvaluationMemory {
        // The timestamp is taken as a Date object, unlike the string dates used by the attendance
        // methods; baseMetaformId identifies the form it is based on.
        return repository.createMetaformLocal(entityName, entityId, userLoggedId, timeStamp, baseMetaformId, body)
    }

    fun localGetMetaformTemplateUseCase(
        entityName:String,
        entityType:String,
        entityKey:String,
        entityEvaluationFormMemoryId:String,
        entityId:String,
        userLoggedId:String,
        metaformId:String
    ) : GeneralHeaderMemory<EntityEvaluationFormMemory> {
        // Needs both the form id and the metaform id as well as the entity key and id; the
        // arguments are passed in this order, which the repository signature must match.
        return repository.getLocalActivityEvaluationMetaForm(entityName, entityType, entityKey, entityEvaluationFormMemoryId, entityId, userLoggedId, metaformId)
    }

    fun setLocalMetaformQuestionnaireUseCase(
        metaformId: String,
        entityId: String,
        userLoggedId: String,
        entityName: String,
        body: String,
        isOffline: Boolean
    ): GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>> {
        // isOffline is forwarded unchanged, and how it affects storage is decided by the
        // repository.
        return repository.setLocalMetaformQuestionnaire(metaformId, entityId, userLoggedId, entityName, body, isOffline)
    }

    fun getActivityMessagesUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<List<MessageMemory>>>>,
        body:String,
        filters: Map<String,String?>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult() //returns a loading status
            // Only body and filters are passed; no token is given to this fetch.
            val result = repository.getMessages(body, filters)
            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

    /**
     * The payload type is Any, so observers must cast whatever a 200 response posts.
     */
    fun setActivityMessagesUseCase(
        liveData: MutableLiveData<Result<GeneralHeaderMemory<Any>>>,
        token :String,
        body : String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()

            // The token is forwarded with the message body; the status mapping matches the other
            // LiveData methods.
            val result = repository.setMessages(token, body)
            when(result.first) {
                200 -> liveData.postCompleteResult(result.second)
                401 -> liveData.postCancelResult()
                500 -> liveData.postCompleteResult()
                else -> {}
            }
        }
    }

}

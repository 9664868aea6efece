/*
 * Wraps the activity-related calls of ActivityConnectionServices as suspend functions, one per
 * remote operation, each forwarding its arguments and returning the unwrapped result. Ids, tokens
 * and filter maps pass straight through, while methods that take a String body wrap it as an
 * OkHttp RequestBody tagged with the media type held in contentType. Every call awaits the
 * service's result and applies !!, so a null result throws a NullPointerException to the caller
 * instead of returning null. The class keeps no state besides the injected service and the
 * constant media-type string, so calls may be made in any order.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.ActivityConnectionServices
import com.example.ligup.ligup.data.entities.ActivityAttendanceEntry
import com.example.ligup.ligup.data.entities.ActivityEntry
import com.example.ligup.ligup.data.entities.ActivityRegistrationEntry
import com.example.ligup.ligup.data.entities.ActivityRegistrationUpdateMemoryEntry
import com.example.ligup.ligup.data.entities.ActivitySessionEntry
import com.example.ligup.ligup.data.entities.ActivityValidateParticipantMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexReservationMemoryEntry
import com.example.ligup.ligup.data.entities.EditActivityRegistrationMemoryEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationCreateMemoryEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationFormEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationFormListMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MessageEntry
import com.example.ligup.ligup.data.entities.MobileDeviceFollowEntry
import com.example.ligup.ligup.data.entities.SimpleResponseMemoryEntry
import com.example.ligup.ligup.data.entities.SyncHeader
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The constructor supplies the service, and every method delegates exactly one call to it.
 */
class ActivityRemoteDataSource(private val activityConnectionServices: ActivityConnectionServices) {
    /**
     * Each body-carrying call uses this value twice: as the RequestBody media type and as the
     * service's authType, mediaType or contentType argument. Changing it therefore changes both at
     * once.
     */
    private val contentType:String = "application/json"

    /**
     * The filters map goes to the service unchanged, so an empty map adds no filters. The list
     * comes wrapped in GeneralHeaderEntry.
     */
    suspend fun getActivities(filters: Map<String, String>): GeneralHeaderEntry<List<ActivityEntry>> =
        activityConnectionServices.getActivities(filters).await()!!

    /**
     * Works like getActivities but is scoped by moduleId, which comes before the filters in the
     * service call.
     */
    suspend fun getModuleActivities(moduleId:String, filters: Map<String, String>): GeneralHeaderEntry<List<ActivityEntry>> =
        activityConnectionServices.getModuleActivities(moduleId, filters).await()!!

    /**
     * Passes activityId by name, so reordering the service's parameters cannot silently swap
     * arguments.
     */
    suspend fun getActivity(activityId: String): GeneralHeaderEntry<ActivityEntry> =
        activityConnectionServices.getActivity(activityId=activityId).await()!!

    /**
     * Unlike getActivities, this call needs the caller's token, passed as the first argument.
     */
    suspend fun getUserActivities(token:String, filters: Map<String, String>):
            GeneralHeaderEntry<List<ActivityEntry>> =
        activityConnectionServices.getUserActivities(token, filters).await()!!

    /**
     * The body string is sent as-is, not validated or serialized here, so the caller must already
     * supply JSON text. The result is a SyncHeader directly rather than a GeneralHeaderEntry.
     */
    suspend fun synchronize(token:String, body: String): SyncHeader =
        activityConnectionServices.setSynchronize(
            authType = contentType,
            token = token,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * Takes no token, only the JSON body. Here contentType is given to the service as mediaType.
     */
    suspend fun setFollower(body: String): GeneralHeaderEntry<MobileDeviceFollowEntry> =
        activityConnectionServices.setFollower(
            mediaType = contentType,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * followerId is the only input. The reply is a list of strings inside
     * SimpleResponseMemoryEntry.
     */
    suspend fun destroyFollower(followerId: String): GeneralHeaderEntry<SimpleResponseMemoryEntry<List<String>>> =
        activityConnectionServices.setDestroyFollower(followerId = followerId).await()!!

    /**
     * Token, activityId and filters are forwarded by position, so their order must match the
     * service signature.
     */
    suspend fun getActivityRegistrations(token:String, activityId: String, filters: Map<String, String>):
            GeneralHeaderEntry<List<ActivityRegistrationEntry>> =
        activityConnectionServices.getActivityRegistrations(token, activityId, filters).await()!!

    /**
     * Uses a ticketId alongside the activityId and takes no token.
     */
    suspend fun setValidateActivityRegistration(activityId: String, ticketId: String, body: String):
            GeneralHeaderEntry<ActivityValidateParticipantMemoryEntry> =
        activityConnectionServices.setValidateActivityRegistration(
            authType = contentType,
            activityId = activityId,
            ticketId = ticketId,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * Takes the same inputs as setValidateActivityRegistration but makes a different service call,
     * returning ComplexReservationMemoryEntry.
     */
    suspend fun setParticipantFrontend(activityId: String, ticketId: String, body: String):
            GeneralHeaderEntry<ComplexReservationMemoryEntry> =
        activityConnectionServices.setParticipantFrontend(
            authType = contentType,
            activityId = activityId,
            ticketId = ticketId,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * userId selects whose registration within the activity is targeted, and the token is sent
     * with the JSON body.
     */
    suspend fun setActivityRegistrationUpdate(token:String, activityId: String, userId: String, body: String):
            GeneralHeaderEntry<ActivityRegistrationUpdateMemoryEntry> =
        activityConnectionServices.setActivityRegistrationUpdate(
            authType = contentType,
            token = token,
            activityId = activityId,
            userId = userId,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * Takes the same token, activityId and userId as setActivityRegistrationUpdate but sends no
     * body.
     */
    suspend fun getActivityRegistrationEdit(token:String, activityId: String, userId: String):
            GeneralHeaderEntry<EditActivityRegistrationMemoryEntry> =
        activityConnectionServices.getActivityRegistrationEdit(token, activityId, userId).await()!!

    /**
     * Returns the same EditActivityRegistrationMemoryEntry type as getActivityRegistrationEdit,
     * but takes filters instead of a token and userId.
     */
    suspend fun getActivityRegistrationVerify(activityId: String, filters: Map<String,String>):
            GeneralHeaderEntry<EditActivityRegistrationMemoryEntry> =
        activityConnectionServices.getActivityRegistrationVerify(activityId, filters).await()!!

    /**
     * Lists the sessions of one activity, forwarding the filters untouched.
     */
    suspend fun getActivitySessions(token: String, activityId: String, filters: Map<String, String>):
    GeneralHeaderEntry<List<ActivitySessionEntry>> =
        activityConnectionServices.getActivitySessions(token, activityId, filters).await()!!

    /**
     * The reply maps strings to lists of strings inside SimpleResponseMemoryEntry.
     * setActivitySessionAttendances and setActivityMetaformSave share this shape.
     */
    suspend fun putActivitySession(token: String, activityId: String, sessionId: String, body: String):
    GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String,List<String>>>> =
        activityConnectionServices.setActivitySession(
            authType = contentType,
            token = token,
            activityId = activityId,
            sessionId = sessionId,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * Needs both activityId and sessionId, and the filters narrow the returned attendance list.
     */
    suspend fun getActivitySessionAttendances(token: String, activityId: String, sessionId: String, filters: Map<String, String>):
    GeneralHeaderEntry<List<ActivityAttendanceEntry>> =
        activityConnectionServices.getActivitySessionAttendances(token, activityId, sessionId, filters).await()!!

    /**
     * Uses the same path arguments as putActivitySession, with the attendance data sent as JSON
     * text.
     */
    suspend fun setActivitySessionAttendances(token: String, activityId: String, sessionId: String, body: String):
    GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>> =
        activityConnectionServices.setActivitySessionAttendances(
            authType = contentType,
            token = token,
            activityId = activityId,
            sessionId = sessionId,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * Identifies the entity by name, type and key rather than by id, with no filters or body.
     */
    suspend fun getActivityEvaluationTemplates(token: String, entityName: String, entityType: String, entityKey: String):
    GeneralHeaderEntry<EntityEvaluationFormListMemoryEntry> =
        activityConnectionServices.getActivityEvaluationTemplates(token, entityName, entityType, entityKey).await()!!

    /**
     * Adds entityId and filters to the identifiers of getActivityEvaluationTemplates, and passes
     * all six by name.
     */
    suspend fun getActivityMetaforms(token: String, entityName: String, entityType: String, entityId: String,
                               entityKey: String, filters: Map<String, String>):
            GeneralHeaderEntry<List<EntityEvaluationEntry>> =
        activityConnectionServices.getActivityMetaforms(
            token = token,
            entityName = entityName,
            entityType = entityType,
            entityId = entityId,
            entityKey = entityKey,
            filters = filters
        ).await()!!

    /**
     * Uses the same identifiers as getActivityMetaforms minus the filters, but returns form
     * entries rather than evaluations.
     */
    suspend fun getActivityEvaluationTypes(token: String, entityName: String, entityType: String,
                               entityId: String, entityKey: String):
            GeneralHeaderEntry<List<EntityEvaluationFormEntry>> =
        activityConnectionServices.getActivityEvaluationTypes(
            token = token,
            entityName = entityName,
            entityType = entityType,
            entityId = entityId,
            entityKey = entityKey
        ).await()!!

    /**
     * Selects a single form by metaformId within the given entity name and type.
     */
    suspend fun getActivityEvaluationMetaForm(token: String, entityName: String, entityType: String,
                               metaformId: String):
            GeneralHeaderEntry<EntityEvaluationFormEntry> =
        activityConnectionServices.getActivityEvaluationMetaForm(
            token = token,
            entityName = entityName,
            entityType = entityType,
            metaformId = metaformId
        ).await()!!

    /**
     * Takes exactly the same arguments as setActivityMetaformCreate below and differs only in the
     * service call and result type.
     */
    suspend fun setActivityMetaformSave(token: String, entityName: String,
                               entityType: String, entityId: String, body: String):
            GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String,List<String>>>> =
        activityConnectionServices.setActivityMetaformSave(
            authType = contentType,
            token = token,
            entityName = entityName,
            entityType = entityType,
            entityId = entityId,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * Returns EntityEvaluationCreateMemoryEntry instead of the string-map reply of
     * setActivityMetaformSave.
     */
    suspend fun setActivityMetaformCreate(token: String, entityName: String, entityType: String,
                               entityId: String, body: String):
            GeneralHeaderEntry<EntityEvaluationCreateMemoryEntry> =
        activityConnectionServices.setActivityMetaformCreate(
            authType = contentType,
            token = token,
            entityName = entityName,
            entityType = entityType,
            entityId = entityId,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!

    /**
     * Sends a JSON body together with query filters and no token, passing the media type as the
     * service's contentType argument.
     */
    suspend fun getMessages(body: String, filters: Map<String, String>):
            GeneralHeaderEntry<List<MessageEntry>> =
             activityConnectionServices.getMessages(
                 contentType = contentType,
                 body = RequestBody.create(MediaType.parse(contentType), body),
                 filters = filters
             ).await()!!

    /**
     * Declared to return GeneralHeaderEntry<Any>, so callers get no typed payload.
     */
    suspend fun setMessages(token: String, body: String): GeneralHeaderEntry<Any> {
        RequestBody.create(MediaType.parse(contentType), body)
        // This call builds its own RequestBody from the body string, and its awaited result is
        // what the method returns.
        return activityConnectionServices.setMessages(
            authType = contentType,
            token = token,
            body = RequestBody.create(MediaType.parse(contentType), body)
        ).await()!!
    }

}

/*
 * Fetches activities and their sessions, attendances, registrations, messages, followers and
 * evaluation forms from a remote source, keeps copies in a local store, and merges in records made
 * on the device. Every method returns a Pair of a status code and a mapped header; the code is 401
 * only when the remote failure is an HTTP 401, otherwise 200 or 500 depending on the method. Read
 * methods share one path: call the remote source, store the answer under a string key built from
 * the arguments, and on failure read that key back. Offline records are filed under index names in
 * the local store, sent together by synchronize and cleared there, and some form answers are
 * cleared by a successful form save.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.domain.entities.EntityEvaluationCreateMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import java.util.Date
import com.example.ligup.ligup.data.entities.toEntityMemory
import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.ActivityRegistrationUpdateMemory
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory
import com.example.ligup.ligup.domain.entities.ActivityValidateParticipantMemory
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.SyncHeaderMemory

import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.domain.entities.MobileDeviceFollowMemory
import org.json.JSONObject
import retrofit2.HttpException

import com.example.ligup.ligup.data.dataSources.localDataSources.ActivityLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ActivityRemoteDataSource

/**
 * Holds no state beyond the two sources; all caching lives in the local source, so instances over
 * the same local source see the same stored answers.
 */
class ActivityRepository(
    private val activityRemoteDataSource: ActivityRemoteDataSource,
    private val activityLocalDataSource: ActivityLocalDataSource
) {
    // region activities, detail, information, messages, follow
    suspend fun getActivities(filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<ActivityMemory>>?> {
        // The key embeds the map's toString with null values included, e.g. {page=1, q=null} gives
        // Activities:{page=1, q=null}, while the remote call only gets the non-null entries, so
        // maps differing only in null entries are stored apart.
        val key = "Activities:$filters"
        return cachedActivities(
            { activityRemoteDataSource.getActivities(filters.withValues()) },
            { activityLocalDataSource.setActivities(key, it) },
            { activityLocalDataSource.getActivities(key) })
    }

    suspend fun getModuleActivities(moduleId: String, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<ActivityMemory>>?> {
        // Keyed by module as well, so the same filters on two modules are stored apart.
        val key = "ModuleActivities:$moduleId:$filters"
        return cachedActivities(
            { activityRemoteDataSource.getModuleActivities(moduleId, filters.withValues()) },
            { activityLocalDataSource.setModuleActivities(key, it) },
            { activityLocalDataSource.getModuleActivities(key) })
    }

    suspend fun getUserActivities(token: String, userId: String, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<ActivityMemory>>?> {
        // The user id only shapes the cache key; the remote call identifies the user by token
        // alone, so each user's list gets its own entry.
        val key = "UserActivities:$userId:$filters"
        return cachedActivities(
            { activityRemoteDataSource.getUserActivities(token, filters.withValues()) },
            { activityLocalDataSource.setUserActivities(key, it) },
            { activityLocalDataSource.getUserActivities(key) })
    }

    suspend fun getActivity(activityId: String): Pair<Int, GeneralHeaderMemory<ActivityMemory>?> {
        // A single activity takes the same remote-then-stored path as the lists.
        val key = "Activity:$activityId"
        return cachedActivities(
            { activityRemoteDataSource.getActivity(activityId) },
            { activityLocalDataSource.setActivity(key, it) },
            { activityLocalDataSource.getActivity(key) })
    }

    suspend fun setFollower(body: String): Pair<Int, GeneralHeaderMemory<MobileDeviceFollowMemory>?> {
        // On success the answer is stored under Follower: plus the body's entity_id;
        // destroyFollower removes Follower: plus the activity id, so the two keys line up when
        // entity_id is the activity id.
        val result = runCatching { activityRemoteDataSource.setFollower(body) }
        return result.getOrNull()?.let {
            activityLocalDataSource.setFollower("Follower:" + JSONObject(body).optString("entity_id"), it)
            Pair(200, it.toEntityMemory<MobileDeviceFollowMemory>())
        } ?: Pair(result.statusOfFailure(), null)
    }

    suspend fun destroyFollower(activityId: String, followerId: String): Pair<Int, GeneralHeaderMemory<SimpleResponseMemory<List<String>>>?> {
        // Only the remote call decides the result; the stored follower is removed after it
        // succeeds, and a failure leaves it in place.
        val result = runCatching { activityRemoteDataSource.destroyFollower(followerId) }
        return result.getOrNull()?.let {
            activityLocalDataSource.destroyFollower("Follower:$activityId")
            Pair(200, it.toEntityMemory<SimpleResponseMemory<List<String>>>())
        } ?: Pair(result.statusOfFailure(), null)
    }

    suspend fun getMessages(body: String, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<MessageMemory>>?> {
        // The whole request body is part of the key, so each body and filter set has its own
        // stored page.
        val key = "Messages:$body:$filters"
        return cachedActivities(
            { activityRemoteDataSource.getMessages(body, filters.withValues()) },
            { activityLocalDataSource.setMessages(key, it) },
            { activityLocalDataSource.getMessages(key) })
    }

    suspend fun setMessages(token: String, body: String): Pair<Int, GeneralHeaderMemory<Any>?> {
        // Nothing is stored; the status is 200 on success, else 401 or 500 from statusOfFailure.
        val result = runCatching { activityRemoteDataSource.setMessages(token, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<Any>()) } ?: Pair(result.statusOfFailure(), null)
    }

    // Remote first, stored under its key; on a failure other than 401 the stored answer (or null data) with 200.
    private suspend fun <E, M> cachedActivities(
        remote: suspend () -> GeneralHeaderEntry<E>,
        save: (GeneralHeaderEntry<E>) -> Unit,
        load: () -> GeneralHeaderEntry<E>?
    ): Pair<Int, GeneralHeaderMemory<M>?> {
        // runCatching catches any exception from the remote lambda, not only HTTP errors, so
        // timeouts and parse errors also take the stored-answer path.
        val result = runCatching { remote() }
        result.getOrNull()?.let {
            save(it)
            // The return inside let skips the fallback; save runs before mapping, so the raw entry
            // is what gets stored.
            return Pair(200, it.toEntityMemory<M>())
        }
        // 401 is checked before the store is read, so a rejected token is not masked by an older
        // stored answer.
        if (result.statusOfFailure() == 401) return Pair(401, null)
        // The status stays 200 even when nothing is stored, so callers must handle a null header;
        // e.g. a timeout with no earlier success gives (200, null).
        return Pair(200, load()?.toEntityMemory<M>())
    }

    /**
     * Gives 401 only for an HTTP 401; any other HTTP code or non-HTTP exception becomes 500, and a
     * successful result, having no exception, also gives 500, so callers check for success first.
     */
    private fun kotlin.Result<*>.statusOfFailure(): Int = if ((exceptionOrNull() as? HttpException)?.code() == 401) 401 else 500

    /**
     * Drops entries whose value is null, e.g. {page=1, q=null} becomes {page=1}, because the
     * remote calls take non-null values.
     */
    private fun Map<String, String?>.withValues(): Map<String, String> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    // endregion

    // region sessions, attendances, registrations, tickets, participant, synchronize
    suspend fun getActivitySessions(token: String, userLoggedId: String, activityMemory: ActivityMemory?, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<ActivitySessionMemory>>?> {
        // With no activity the id is empty and is still used in the key and the request.
        val activityId = activityMemory?.id ?: ""
        val key = "ActivitySessions:$activityId:$filters"
        val result = runCatching { activityRemoteDataSource.getActivitySessions(token, activityId, filters.withValues()) }
        // Stored before any check, so a later failure can fall back to this copy.
        result.getOrNull()?.let { activityLocalDataSource.setActivitySessions(key, it) }
        // Only a failed call can end here with 401; any other failure continues to the stored
        // copy.
        if (result.isFailure && result.statusOfFailure() == 401) return Pair(401, null)
        // The remote answer if there is one, else the stored one; null only when both are missing.
        val sessions = (result.getOrNull() ?: activityLocalDataSource.getActivitySessions(key))?.toEntityMemory<List<ActivitySessionMemory>>()
        if (sessions == null) {
            // Never loaded on this device: the activity's own sessions, kept by date until synchronized.
            val local = activityLocalDataSource.getActivitySessionLocalStartTimeWithoutId(userLoggedId, activityId,
                activityMemory?.sessions.orEmpty().map { ActivitySessionMemory(null, it.date, it.date_end, it.status, it.attendances_numbers, it.activitytime) })
            // The three counts are the list size, the list size again and 1, or 0 for an empty
            // list; e.g. two sessions give 2, 2, 1, with false as the second argument and status
            // 200 although nothing came from the server.
            return Pair(200, GeneralHeaderMemory(null, false, local.size, local.size, if (local.isEmpty()) 0 else 1, local))
        }
        // Adds the attendances recorded locally to each session's count, treating a missing count
        // as 0; e.g. 5 from the server and 2 local give 7. Sessions without an attendances_numbers
        // object are left alone, and a null session id is passed as an empty id.
        sessions.data.forEach { session ->
            session.attendances_numbers?.let { it.attendances = (it.attendances ?: 0) + activityLocalDataSource.getActivitySessionAttendancesTotalLocal(activityId, session.id ?: "", userLoggedId) }
        }
        // The adjusted header goes through the local source's start-time step with the user and
        // activity ids, and its result is returned as is.
        return Pair(200, activityLocalDataSource.getActivitySessionLocalStartTime(userLoggedId, activityId, sessions))
    }

    suspend fun putActivitySession(token: String, activityId: String, sessionId: String, body: String): Pair<Int, GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>?> {
        // A write: nothing is cached, and a failure gives 401 or 500 with null.
        val result = runCatching { activityRemoteDataSource.putActivitySession(token, activityId, sessionId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<SimpleResponseMemory<Map<String, List<String>>>>()) } ?: Pair(result.statusOfFailure(), null)
    }

    suspend fun getActivitySessionAttendances(token: String, activityId: String, sessionId: String, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<ActivityAttendanceMemory>>?> {
        val key = "ActivitySessionAttendances:$activityId:$sessionId:$filters"
        val result = runCatching { activityRemoteDataSource.getActivitySessionAttendances(token, activityId, sessionId, filters.withValues()) }
        // The return inside let skips the fallback when the call succeeds.
        result.getOrNull()?.let {
            activityLocalDataSource.setActivitySessionAttendances(key, it)
            return Pair(200, it.toEntityMemory<List<ActivityAttendanceMemory>>())
        }
        // Unlike cachedActivities, a miss in the store ends as (500, null) rather than (200,
        // null), and a 401 is returned before the store is read.
        if (result.statusOfFailure() == 401) return Pair(401, null)
        // Without a stored page the screen builds the list from the stored registrations.
        return activityLocalDataSource.getActivitySessionAttendances(key)?.let { Pair(200, it.toEntityMemory<List<ActivityAttendanceMemory>>()) } ?: Pair(500, null)
    }

    suspend fun setActivitySessionAttendances(token: String, activityId: String, sessionId: String, body: String): Pair<Int, GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>?> {
        // A write: nothing is cached, and a failure gives 401 or 500 with null.
        val result = runCatching { activityRemoteDataSource.setActivitySessionAttendances(token, activityId, sessionId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<SimpleResponseMemory<Map<String, List<String>>>>()) } ?: Pair(result.statusOfFailure(), null)
    }

    /**
     * The methods from here to setStartActivitySessionWithoutIdLocal are pass-throughs to the
     * local source for records kept on the device; they make no network call and return what the
     * local source returns.
     */
    fun saveActivitySessionAttendancesLocal(activityId: String, sessionId: String, userLoggedId: String, body: String) =
        activityLocalDataSource.saveActivitySessionAttendancesLocal(activityId, sessionId, userLoggedId, body)

    fun getActivitySessionAttendancesLocal(activityId: String, sessionId: String, userLoggedId: String, result: List<ActivityAttendanceMemory>) =
        activityLocalDataSource.getActivitySessionAttendancesLocal(activityId, sessionId, userLoggedId, result)

    /**
     * Takes a date instead of a session id, matching the id-less sessions that getActivitySessions
     * builds from the activity.
     */
    fun createLocalAttendances(activityId: String, userLoggedId: String, date: String) =
        activityLocalDataSource.createLocalAttendances(activityId, userLoggedId, date)

    fun saveLocalCreatedAttendances(activityId: String, userLoggedId: String, date: String, body: String) =
        activityLocalDataSource.saveLocalCreatedAttendances(activityId, userLoggedId, date, body)

    fun setStartActivitySessionLocal(userLoggedId: String, activityId: String, sessionId: String, body: String) =
        activityLocalDataSource.setStartActivitySessionLocal(userLoggedId, activityId, sessionId, body)

    /**
     * The date-keyed variant of setStartActivitySessionLocal, for sessions without an id.
     */
    fun setStartActivitySessionWithoutIdLocal(userLoggedId: String, activityId: String, date: String, body: String) =
        activityLocalDataSource.setStartActivitySessionWithoutIdLocal(userLoggedId, activityId, date, body)

    suspend fun getActivityRegistrations(token: String, activityId: String, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<ActivityRegistrationMemory>>?> {
        // Cached per activity and filter set; the token is not part of the key.
        val key = "ActivityRegistrations:$activityId:$filters"
        return cachedActivities(
            { activityRemoteDataSource.getActivityRegistrations(token, activityId, filters.withValues()) },
            { activityLocalDataSource.setActivityRegistrations(key, it) },
            { activityLocalDataSource.getActivityRegistrations(key) })
    }

    suspend fun setValidateActivityRegistration(activityId: String, ticketId: String, body: String): Pair<Int, GeneralHeaderMemory<ActivityValidateParticipantMemory>?> {
        // Unlike the other registration writes it passes no token; nothing is cached.
        val result = runCatching { activityRemoteDataSource.setValidateActivityRegistration(activityId, ticketId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<ActivityValidateParticipantMemory>()) } ?: Pair(result.statusOfFailure(), null)
    }

    suspend fun setParticipantFrontend(activityId: String, ticketId: String, body: String): Pair<Int, GeneralHeaderMemory<ComplexReservationMemory>?> {
        // A write whose answer maps to a reservation; a failure gives 401 or 500.
        val result = runCatching { activityRemoteDataSource.setParticipantFrontend(activityId, ticketId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<ComplexReservationMemory>()) } ?: Pair(result.statusOfFailure(), null)
    }

    suspend fun setActivityRegistrationUpdate(token: String, activityId: String, userId: String, body: String): Pair<Int, GeneralHeaderMemory<ActivityRegistrationUpdateMemory>?> {
        // A write for one user's registration; nothing is cached.
        val result = runCatching { activityRemoteDataSource.setActivityRegistrationUpdate(token, activityId, userId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<ActivityRegistrationUpdateMemory>()) } ?: Pair(result.statusOfFailure(), null)
    }

    suspend fun getActivityRegistrationEdit(token: String, activityId: String, userId: String): Pair<Int, GeneralHeaderMemory<EditActivityRegistrationMemory>?> {
        // Cached per activity and user; the token is not part of the key.
        val key = "ActivityRegistrationEdit:$activityId:$userId"
        return cachedActivities(
            { activityRemoteDataSource.getActivityRegistrationEdit(token, activityId, userId) },
            { activityLocalDataSource.setActivityRegistrationEdit(key, it) },
            { activityLocalDataSource.getActivityRegistrationEdit(key) })
    }

    suspend fun getActivityRegistrationVerify(activityId: String, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<EditActivityRegistrationMemory>?> {
        // Takes no token; cached per activity and filter set.
        val key = "ActivityRegistrationVerify:$activityId:$filters"
        return cachedActivities(
            { activityRemoteDataSource.getActivityRegistrationVerify(activityId, filters.withValues()) },
            { activityLocalDataSource.setActivityRegistrationVerify(key, it) },
            { activityLocalDataSource.getActivityRegistrationVerify(key) })
    }

    // Sends every key kept offline under these indexes as {index: {key: body}}; cleared once the server takes them.
    suspend fun synchronize(token: String): Pair<Int, SyncHeaderMemory?> {
        // These names both label the request sections and are the indexes cleared afterwards, so
        // offline records under any other index are never sent by this method.
        val indexes = listOf("offlineSessionWithId", "offlineSessionWithoutId", "offlineSessionStartedWithId", "offlineSessionStartedWithoutId")
        val body = JSONObject()
        indexes.forEach { index ->
            val pending = JSONObject()
            // Each key listed under an index is looked up for its stored body.
            activityLocalDataSource.getOfflineHeaders(index).forEach { key ->
                val raw = activityLocalDataSource.getOfflineBody(key)
                // A body that does not parse as a JSON object is retried wrapped in braces, e.g.
                // "a":1 becomes {"a":1}.
                pending.put(key, runCatching { JSONObject(raw) }.getOrElse { JSONObject("{$raw}") })
            }
            // Empty indexes are left out, so the request only carries sections that hold data.
            if (pending.length() > 0) body.put(index, pending)
        }
        // Nothing pending means no request and (200, null).
        if (body.length() == 0) return Pair(200, null)
        val result = runCatching { activityRemoteDataSource.synchronize(token, body.toString()) }
        // A failed request leaves every offline record in place for a later call.
        val sync = result.getOrNull() ?: return Pair(result.statusOfFailure(), null)
        // Records are cleared unless error is the string "1" or "true"; a null error also clears
        // them, and clearing covers all four indexes.
        if (sync.error != "1" && sync.error != "true") indexes.forEach { activityLocalDataSource.removeAllOfflineHeadersAndData(it) }
        // The status is 200 whether or not the server reported an error; callers read it from the
        // mapped header.
        return Pair(200, sync.toEntityMemory())
    }

    // endregion

    // region supervisions, evaluations, metaforms
    suspend fun getActivityEvaluationTemplates(token: String, entityName: String, entityType: String, entityKey: String): Pair<Int, GeneralHeaderMemory<EntityEvaluationFormListMemory>?> {
        val result = runCatching { activityRemoteDataSource.getActivityEvaluationTemplates(token, entityName, entityType, entityKey) }
        result.getOrNull()?.let {
            // Stored under the templates key that getLocalMetaformHeadersTemplates and
            // getLocalActivityEvaluationMetaForm read, so those local reads see the last templates
            // fetched.
            activityLocalDataSource.setActivityEvaluationTemplates(metaformTemplatesKey(entityName, entityType, entityKey), it)
            return Pair(200, it.toEntityMemory<EntityEvaluationFormListMemory>())
        }
        // There is no stored fallback here: any failure returns 401 or 500 with null.
        return Pair(metaformFailure(result), null)
    }

    suspend fun getActivityMetaforms(token: String, entityName: String, entityType: String, entityId: String, entityKey: String,
                                     user: UserMemory?, filters: Map<String, String?>): Pair<Int, GeneralHeaderMemory<List<EntityEvaluationMemory>>?> {
        // The key holds entityName, type, id and the raw filters but not entityKey, which still
        // goes to the server.
        val key = "Metaforms:$entityName:$entityType:$entityId:$filters"
        // The same null filtering as withValues, written inline.
        val query = filters.mapNotNull { (name, value) -> value?.let { name to it } }.toMap()
        val result = runCatching { activityRemoteDataSource.getActivityMetaforms(token, entityName, entityType, entityId, entityKey, query) }
        result.getOrNull()?.let { activityLocalDataSource.setActivityMetaforms(key, it) }
        // Only a failed call can return 401; other failures go on to the stored copy.
        if (result.isFailure && metaformFailure(result) == 401) return Pair(401, null)
        // The remote or stored list, possibly null, goes through checkOfflineMetaformData with the
        // user id, or an empty id when there is no user.
        val evaluations = activityLocalDataSource.checkOfflineMetaformData(
            (result.getOrNull() ?: activityLocalDataSource.getActivityMetaforms(key))?.toEntityMemory<List<EntityEvaluationMemory>>(),
            entityName, entityId, user?.id ?: "")
        // Forms made on the device lead the first page.
        if (filters["page"] != "1") return Pair(200, evaluations)
        // When nothing was fetched or stored, an empty header with zero counts is passed so the
        // local forms still have a list to go into.
        return Pair(200, activityLocalDataSource.getLocalMetaforms(entityName, entityId, user,
            evaluations ?: GeneralHeaderMemory(null, false, 0, 0, 0, emptyList())))
    }

    suspend fun getActivityEvaluationTypes(token: String, entityName: String, entityType: String, entityId: String, entityKey: String): Pair<Int, GeneralHeaderMemory<List<EntityEvaluationFormMemory>>?> {
        // Neither stored nor read from the store; a failure gives 401 or 500.
        val result = runCatching { activityRemoteDataSource.getActivityEvaluationTypes(token, entityName, entityType, entityId, entityKey) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<List<EntityEvaluationFormMemory>>()) } ?: Pair(metaformFailure(result), null)
    }

    suspend fun setActivityMetaformCreate(token: String, entityName: String, entityType: String, entityId: String, body: String): Pair<Int, GeneralHeaderMemory<EntityEvaluationCreateMemory>?> {
        // A write: nothing is cached, and a failure gives 401 or 500 with null.
        val result = runCatching { activityRemoteDataSource.setActivityMetaformCreate(token, entityName, entityType, entityId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<EntityEvaluationCreateMemory>()) } ?: Pair(metaformFailure(result), null)
    }

    suspend fun getActivityEvaluationMetaForm(token: String, entityName: String, entityType: String, entityId: String,
                                              metaformId: String, userLoggedId: String): Pair<Int, GeneralHeaderMemory<EntityEvaluationFormMemory>?> {
        // The cache key leaves out entityId, so one stored form serves every entity with that
        // name, type and form id, while the overlay key used below is per entity and user.
        val key = "Metaform:$entityName:$entityType:$metaformId"
        val result = runCatching { activityRemoteDataSource.getActivityEvaluationMetaForm(token, entityName, entityType, metaformId) }
        result.getOrNull()?.let { activityLocalDataSource.setActivityEvaluationMetaForm(key, it) }
        // Only a failed call can return 401; otherwise the remote or stored form, possibly null,
        // is passed on with the save key and the status is 200.
        if (result.isFailure && metaformFailure(result) == 401) return Pair(401, null)
        // Answers kept on the device after a failed save are laid over the form.
        return Pair(200, activityLocalDataSource.getLocalActivityEvaluationMetaFormData(
            metaformSaveKey(entityName, entityId, metaformId, userLoggedId),
            (result.getOrNull() ?: activityLocalDataSource.getActivityEvaluationMetaForm(key))?.toEntityMemory<EntityEvaluationFormMemory>()))
    }

    suspend fun setActivityMetaformSave(token: String, entityName: String, entityType: String, entityId: String, body: String): Pair<Int, GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>?> {
        val result = runCatching { activityRemoteDataSource.setActivityMetaformSave(token, entityName, entityType, entityId, body) }
        return result.getOrNull()?.let {
            // Offline answers are removed only when the server's error is not "1"; a failed
            // request or an error of "1" keeps them, so getActivityEvaluationMetaForm still lays
            // them over the form.
            if (it.error != "1") activityLocalDataSource.getOfflineHeaders("offline$entityName")
                .filter { saved -> saved.split(":").getOrNull(2) == entityId }
                .forEach { saved -> activityLocalDataSource.removeOfflineHeadersAndData("offline$entityName", saved) }
            Pair(200, it.toEntityMemory<SimpleResponseMemory<Map<String, List<String>>>>())
        } ?: Pair(metaformFailure(result), null)
    }

    /**
     * Reads the templates stored by getActivityEvaluationTemplates; no network call.
     */
    fun getLocalMetaformHeadersTemplates(entityName: String, entityType: String, entityKey: String): GeneralHeaderMemory<List<EntityEvaluationFormMemory>> =
        activityLocalDataSource.getLocalMetaformHeadersTemplates(metaformTemplatesKey(entityName, entityType, entityKey))

    /**
     * Pass-through to the local source with the base form id, time stamp and body.
     */
    fun createMetaformLocal(entityName: String, entityId: String, userLoggedId: String, timeStamp: Date, baseMetaformId: String, body: String): EntityEvaluationMemory =
        activityLocalDataSource.createMetaformLocal(entityName, entityId, userLoggedId, timeStamp, baseMetaformId, body)

    fun getLocalActivityEvaluationMetaForm(entityName: String, entityType: String, entityKey: String, entityEvaluationFormMemoryId: String,
                                           entityId: String, userLoggedId: String, metaformId: String): GeneralHeaderMemory<EntityEvaluationFormMemory> =
        activityLocalDataSource.getLocalActivityEvaluationMetaForm(
            metaformTemplatesKey(entityName, entityType, entityKey),
            metaformNewSaveKey(entityName, entityId, metaformId, userLoggedId),
            entityEvaluationFormMemoryId
        ) ?: GeneralHeaderMemory(null, true, null, null, null, EntityEvaluationFormMemory(entityEvaluationFormMemoryId, ""))

    fun setLocalMetaformQuestionnaire(metaformId: String, entityId: String, userLoggedId: String, entityName: String,
                                      body: String, isOffline: Boolean): GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>> {
        // isOffline: a form made on the device (its answers have their own key); else a server form whose save failed.
        val key = if (isOffline) metaformNewSaveKey(entityName, entityId, metaformId, userLoggedId) else metaformSaveKey(entityName, entityId, metaformId, userLoggedId)
        // The key is registered under its index before the body is written.
        activityLocalDataSource.setLocalMetaformQuestionnaireHeader(if (isOffline) "offline${entityName}NewSave" else "offline$entityName", key)
        return activityLocalDataSource.setLocalMetaformQuestionnaire(key, body)
    }

    /**
     * Shared by the template fetch and both local template reads, so all three meet on one entry;
     * e.g. names A, T and K give MetaformTemplates:A:T:K.
     */
    private fun metaformTemplatesKey(entityName: String, entityType: String, entityKey: String) = "MetaformTemplates:$entityName:$entityType:$entityKey"

    // The form read by ActivityLocalDataSource.checkOfflineMetaformData.
    private fun metaformSaveKey(entityName: String, entityId: String, metaformId: String, userLoggedId: String) = "${entityName}Save:$entityId:$metaformId:$userLoggedId"

    /**
     * The same fields as metaformSaveKey but with NewSave, so forms made on the device and server
     * forms for one entity, form and user never share an entry; e.g. A, 7, 3 and 9 give
     * ANewSave:7:3:9.
     */
    private fun metaformNewSaveKey(entityName: String, entityId: String, metaformId: String, userLoggedId: String) = "${entityName}NewSave:$entityId:$metaformId:$userLoggedId"

    /**
     * The same mapping as statusOfFailure: an HTTP 401 gives 401, anything else 500.
     */
    private fun metaformFailure(result: kotlin.Result<*>): Int = if ((result.exceptionOrNull() as? HttpException)?.code() == 401) 401 else 500

    // endregion
}

/*
 * Caches server responses and offline work for activities, sessions, attendance, evaluations,
 * followers and messages in one private SharedPreferences file, with each value stored as a JSON
 * string under a key. Most keys come from the caller; the rest are built here from ids and dates.
 * Paired get and set methods decode and encode GeneralHeaderEntry wrappers through Gson
 * TypeTokens, and each getter returns null when its key is absent. Offline writes store a body
 * under a colon-separated composite key and also pass that key, with an index name such as
 * offlineSessionWithId, to createOrUpdateSharedPreferencesData; getOfflineHeaders, getOfflineBody
 * and the remove methods read those indexes. Several readers take an already loaded result and
 * overlay locally saved start times, attendance marks, metaform answers or offline flags on it in
 * place before returning it.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.ActivityAttendanceEntry
import com.example.ligup.ligup.data.entities.ActivityEntry
import com.example.ligup.ligup.data.entities.ActivityRegistrationEntry
import com.example.ligup.ligup.data.entities.ActivitySessionEntry
import com.example.ligup.ligup.data.entities.EditActivityRegistrationMemoryEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationFormEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationFormListMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MessageEntry
import com.example.ligup.ligup.data.entities.MobileDeviceFollowEntry
import com.example.ligup.ligup.data.util.createOrUpdateSharedPreferencesData
import com.example.ligup.ligup.data.util.toDateOrNull
import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MetaformAnswerMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import java.util.Date

/**
 * Keeps no state besides the preferences handle, so every instance built for the same file name
 * reads and writes the same stored values.
 */
class ActivityLocalDataSource(
        context: Context
) {

    /**
     * Constants.client is joined into the name pattern ligup.<client>.preferences, so data cached
     * for one client value is kept apart from another's; MODE_PRIVATE limits the file to this app.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)

    /**
     * Reads an index key whose value is a JSON array of key names, as kept for offline work; a
     * missing key gives an empty list rather than null. The TypeToken subclass keeps the
     * List<String> argument at runtime, which Gson needs to build the list.
     */
    fun getOfflineHeaders(
            sharedPreferenceName: String
    ): List<String> {
        val rawHeaders = sharedPreferences.getString(sharedPreferenceName, null)
        return rawHeaders?.let {
            Gson().fromJson(rawHeaders, object : TypeToken<List<String>>() {}.type) as List<String>
        } ?: emptyList()
    }

    /**
     * Returns the raw body stored under a key listed by getOfflineHeaders, or an empty string when
     * nothing is stored, so callers cannot tell a missing body from an empty one.
     */
    fun getOfflineBody(
        sharedPreferenceName: String
    ): String {
        return sharedPreferences.getString(sharedPreferenceName, "") ?: ""
    }

    /**
     * Drops one key from an index and deletes its body. Every matching entry is removed, the index
     * is rewritten even when it was missing (then as an empty JSON array), and the result is
     * always true.
     */
    fun removeOfflineHeadersAndData(
        sharedPreferenceName: String,
        sharedPreferenceMetaform: String
    ): Boolean {
        val rawHeaders = sharedPreferences.getString(sharedPreferenceName, null)
        val headers = rawHeaders?.let {
            Gson().fromJson(rawHeaders, object : TypeToken<MutableList<String>>() {}.type) as MutableList<String>
        } ?: mutableListOf()
        headers.removeIf { it == sharedPreferenceMetaform }
        // The index is saved before the body is removed; both edits use apply(), so later reads in
        // this process see them at once while the disk write follows in the background.
        sharedPreferences.edit().putString(sharedPreferenceName, Gson().toJson(headers)).apply()
        sharedPreferences.edit().remove(sharedPreferenceMetaform).apply()
        return true
    }

    /**
     * Clears a whole index: each listed key is deleted first, while the list is still readable,
     * and then the index key itself. Keys stored without being listed in the index are left in
     * place. Always returns true.
     */
    fun removeAllOfflineHeadersAndData(
        sharedPreferenceName: String
    ): Boolean {
        val rawHeaders = sharedPreferences.getString(sharedPreferenceName, null)
        val headers = rawHeaders?.let {
            Gson().fromJson(rawHeaders, object : TypeToken<List<String>>() {}.type) as List<String>
        } ?: emptyList()
        headers.toMutableList().forEach { headerText ->
            sharedPreferences.edit().remove(headerText).apply()
        }
        sharedPreferences.edit().remove(sharedPreferenceName).apply()
        return true
    }

    /**
     * Decodes the activity list stored by setActivities under the same key; null means nothing is
     * cached. GeneralHeaderEntry.create receives the full generic type from the TypeToken so the
     * nested ActivityEntry list is typed.
     */
    fun getActivities(
        sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<ActivityEntry>>? {
        val rawActivities = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivities?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<ActivityEntry>>>() {}.type
            GeneralHeaderEntry.create(rawActivities, type)
        }
    }

    /**
     * Overwrites whatever is stored under the key with the serialized wrapper; getActivities reads
     * it back.
     */
    fun setActivities(
            sharedPreferenceName: String,
            activitiesList: GeneralHeaderEntry<List<ActivityEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activitiesList.serialize()).apply()
    }

    /**
     * Same decoding as getActivities; only the key the caller passes differs, so module lists and
     * general lists stay apart as long as their keys differ.
     */
    fun getModuleActivities(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<ActivityEntry>>? {
        val rawActivities = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivities?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<ActivityEntry>>>() {}.type
            GeneralHeaderEntry.create(rawActivities, type)
        }
    }

    fun setModuleActivities(
            sharedPreferenceName: String,
            activitiesList: GeneralHeaderEntry<List<ActivityEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activitiesList.serialize()).apply()
    }

    fun getActivity(
        sharedPreferenceName: String,
    ): GeneralHeaderEntry<ActivityEntry>? {
        val rawActivity = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivity?.let {
            val type = object : TypeToken<GeneralHeaderEntry<ActivityEntry>>() {}.type
            GeneralHeaderEntry.create(rawActivity, type)
        }
    }

    fun setActivity(
        sharedPreferenceName: String,
        activity: GeneralHeaderEntry<ActivityEntry>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activity.serialize()).apply()
    }

    /**
     * Decoded the same way as getActivities, under the user-list key supplied by the caller.
     */
    fun getUserActivities(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<ActivityEntry>>? {
        val rawActivities = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivities?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<ActivityEntry>>>() {}.type
            GeneralHeaderEntry.create(rawActivities, type)
        }
    }

    fun setUserActivities(
            sharedPreferenceName: String,
            activitiesList: GeneralHeaderEntry<List<ActivityEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activitiesList.serialize()).apply()
    }

    /**
     * Returns the cached follow record, or null when none is stored or after destroyFollower has
     * removed it.
     */
    fun getFollower(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<MobileDeviceFollowEntry>? {
        val rawFollower = sharedPreferences.getString(sharedPreferenceName, null)
        return rawFollower?.let {
            val type = object : TypeToken<GeneralHeaderEntry<MobileDeviceFollowEntry>>() {}.type
            GeneralHeaderEntry.create(rawFollower, type)
        }
    }

    fun setFollower(
            sharedPreferenceName: String,
            follower: GeneralHeaderEntry<MobileDeviceFollowEntry>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, follower.serialize()).apply()
    }

    /**
     * Deletes the follow record outright instead of writing an empty wrapper, so getFollower
     * returns null afterwards.
     */
    fun destroyFollower(
            sharedPreferenceName: String
    ) {
        sharedPreferences.edit().remove(sharedPreferenceName).apply()
    }

    /**
     * Reads one cached page of registrations. createLocalAttendances looks pages up under keys of
     * the form ActivityRegistrations:<activityId>:{page=N}, so pages must be stored under that
     * form to be found there.
     */
    fun getActivityRegistrations(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<ActivityRegistrationEntry>>? {
        val rawActivityRegistrations = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivityRegistrations?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<ActivityRegistrationEntry>>>() {}.type
            GeneralHeaderEntry.create(rawActivityRegistrations, type)
        }
    }

    fun setActivityRegistrations(
            sharedPreferenceName: String,
            activitiesList: GeneralHeaderEntry<List<ActivityRegistrationEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activitiesList.serialize()).apply()
    }

    /**
     * Edit data and verify data share EditActivityRegistrationMemoryEntry; only the key the caller
     * passes tells them apart.
     */
    fun getActivityRegistrationEdit(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>? {
        val rawActivityRegistration = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivityRegistration?.let {
            val type = object : TypeToken<GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>>() {}.type
            GeneralHeaderEntry.create(rawActivityRegistration, type)
        }
    }

    fun setActivityRegistrationEdit(
            sharedPreferenceName: String,
            activityRegistration: GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activityRegistration.serialize()).apply()
    }

    fun getActivityRegistrationVerify(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>? {
        val rawActivityRegistrationVerify = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivityRegistrationVerify?.let {
            val type = object : TypeToken<GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>>() {}.type
            GeneralHeaderEntry.create(rawActivityRegistrationVerify, type)
        }
    }

    fun setActivityRegistrationVerify(
            sharedPreferenceName: String,
            activityRegistration: GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activityRegistration.serialize()).apply()
    }

    /**
     * Decodes cached sessions; getActivitySessionLocalStartTime can then overlay locally recorded
     * start times once they are converted to memory types.
     */
    fun getActivitySessions(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<ActivitySessionEntry>>? {
        val rawActivitySession = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivitySession?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<ActivitySessionEntry>>>() {}.type
            GeneralHeaderEntry.create(rawActivitySession, type)
        }
    }

    fun setActivitySessions(
            sharedPreferenceName: String,
            activitySessionsList: GeneralHeaderEntry<List<ActivitySessionEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activitySessionsList.serialize()).apply()
    }

    /**
     * Overlays locally recorded start times on server sessions. For each session it looks up
     * offlineSessionStartedWithId:<activityId>:<sessionId>:<userLoggedId>, the key
     * setStartActivitySessionLocal writes. Sessions are changed in place and the same object is
     * returned; a null result or null data comes back unchanged.
     */
    fun getActivitySessionLocalStartTime(
            userLoggedId: String,
            activityId: String,
            result: GeneralHeaderMemory<List<ActivitySessionMemory>>?
    ): GeneralHeaderMemory<List<ActivitySessionMemory>>? {
        result?.data?.forEach { activitySession ->
            sharedPreferences
                    .getString("offlineSessionStartedWithId:$activityId:${activitySession.id}:$userLoggedId", null)?.let { recordedSave ->
                        val recordedSaveMap = Gson().fromJson(recordedSave, HashMap::class.java)
                        // Gson decodes the body into a HashMap, so start_time must be a JSON
                        // string for the cast to hold. A record without start_time passes null to
                        // toDateOrNull, and whatever that returns still replaces the session's
                        // start_time.
                        activitySession.start_time = (recordedSaveMap["start_time"] as String?).toDateOrNull("HH:mm:ss")
                    }
        }
        return result
    }

    /**
     * Counterpart for sessions with no server id. The key uses getOfflineFormatDate() in place of
     * the id and orders activityId, date, user id, matching setStartActivitySessionWithoutIdLocal,
     * so that method's date argument must be formatted the same way to be found.
     */
    fun getActivitySessionLocalStartTimeWithoutId(
            userLoggedId: String,
            activityId: String,
            result: List<ActivitySessionMemory>
    ): List<ActivitySessionMemory> {
        result.forEach { activitySession ->
            sharedPreferences
                    .getString("offlineSessionStartedWithoutId:$activityId:${activitySession.getOfflineFormatDate()}:$userLoggedId", null)?.let { recordedSave ->
                        val recordedSaveMap = Gson().fromJson(recordedSave, HashMap::class.java)
                        activitySession.start_time = (recordedSaveMap["start_time"] as String?).toDateOrNull("HH:mm:ss")
                    }
        }
        return result
    }

    /**
     * Decodes cached attendance lists; the local overlays below apply on top of these once they
     * are converted to memory types.
     */
    fun getActivitySessionAttendances(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<ActivityAttendanceEntry>>? {
        val rawActivityAttendances = sharedPreferences.getString(sharedPreferenceName, null)
        return rawActivityAttendances?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<ActivityAttendanceEntry>>>() {}.type
            GeneralHeaderEntry.create(rawActivityAttendances, type)
        }
    }

    fun setActivitySessionAttendances(
            sharedPreferenceName: String,
            activityAttendancesList: GeneralHeaderEntry<List<ActivityAttendanceEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, activityAttendancesList.serialize()).apply()
    }

    /**
     * Stores an attendance body for a session with a server id under
     * offlineSessionWithId:<activityId>:<sessionId>:<userLoggedId>. It also passes that key, with
     * the offlineSessionWithId index name, to createOrUpdateSharedPreferencesData. The body is
     * stored as given, without parsing.
     */
    fun saveActivitySessionAttendancesLocal(
            activityId: String,
            sessionId: String,
            userLoggedId: String,
            body: String
    ): GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>> {
        val sessionSharedPreferencesTitle = "offlineSessionWithId:$activityId:$sessionId:$userLoggedId"
        createOrUpdateSharedPreferencesData(
                sharedPreferences = sharedPreferences,
                sharedPreferenceName = "offlineSessionWithId",
                sharedPreferenceValue = sessionSharedPreferencesTitle
        )
        sharedPreferences.edit().putString(sessionSharedPreferencesTitle, body).apply()

        // Returns a fixed reply with an empty message map; nothing in the body is checked, so a
        // malformed body only shows up when it is read back.
        return GeneralHeaderMemory(
                data = SimpleResponseMemory<Map<String, List<String>>>(
                        message = emptyMap()
                )
        )
    }

    /**
     * Applies locally saved marks to the attendance list from the server. The saved body must be a
     * JSON object whose attendances member maps attendance ids to flags; a body without that
     * member makes the cast throw.
     */
    fun getActivitySessionAttendancesLocal(
            activityId: String,
            sessionId: String,
            userLoggedId: String,
            result: List<ActivityAttendanceMemory>
    ): List<ActivityAttendanceMemory> {
        val sessionWithIdTitle = "offlineSessionWithId:$activityId:$sessionId:$userLoggedId"

        sharedPreferences.getString(sessionWithIdTitle, null)?.let { savedAttendance ->
            val savedAttendanceMap = Gson().fromJson(savedAttendance, HashMap::class.java)
            val attendances = savedAttendanceMap["attendances"] as LinkedTreeMap<*, *>
            // Every saved id is checked against every list item, so the cost grows with both
            // sizes. Saved ids that are not in the list are skipped, and each matched item is also
            // flagged as changed.
            attendances.forEach { (id, attendance) ->
                result.forEach { activityAttendance ->
                    if (activityAttendance.id == id) {
                        // Only the string "true" counts as present; a JSON boolean or any other
                        // value sets attendance to false.
                        activityAttendance.attendance = attendance == "true"
                        activityAttendance.changed = true
                    }
                }
            }
        }

        return result
    }

    /**
     * Reads the same key and shape as getActivitySessionAttendancesLocal, but only counts the
     * flags.
     */
    fun getActivitySessionAttendancesTotalLocal(
            activityId: String,
            sessionId: String,
            userLoggedId: String
    ): Int {
        val sessionWithIdTitle = "offlineSessionWithId:$activityId:$sessionId:$userLoggedId"
        var totalToAdd = 0

        // Net change: each locally marked attendance adds one, each unmarked one subtracts one
        sharedPreferences.getString(sessionWithIdTitle, null)?.let { savedAttendance ->
            val savedAttendanceMap = Gson().fromJson(savedAttendance, HashMap::class.java)
            val attendances = savedAttendanceMap["attendances"] as LinkedTreeMap<*, *>
            // Example: {"a":"true","b":"false","c":"true"} gives +1 -1 +1 = 1. With no saved body
            // the result is 0, and as in getActivitySessionAttendancesLocal only the string "true"
            // adds.
            attendances.forEach { (_, attendance) ->
                if (attendance == "true") {
                    totalToAdd++
                } else {
                    totalToAdd--
                }
            }
        }

        return totalToAdd
    }

    /**
     * Builds an attendance list for a session with no server id. The cached registration pages
     * serve as the roster and the saved offlineSessionWithoutId body supplies the marks. Each
     * registration becomes one entry keyed by its user's rut; a registration without a user gets
     * an empty rut.
     */
    fun createLocalAttendances(
            activityId: String,
            userLoggedId: String,
            date: String
    ): GeneralHeaderMemory<List<ActivityAttendanceMemory>> {
        var page = 1
        val activityAttendances: MutableList<ActivityAttendanceMemory> = mutableListOf()

        // Walk the cached registration pages until the last one, or a missing one, is reached
        do {
            val queryParams = mapOf(
                    "page" to page.toString()
            )
            // Map.toString gives {page=1}, so the first key read is
            // ActivityRegistrations:<activityId>:{page=1}.
            val sharedPreferenceNameAll = "ActivityRegistrations:$activityId:${queryParams.toString()}"
            // A missing page ends the walk with whatever was collected so far, which may be
            // nothing.
            val activityRegistrations = sharedPreferences.getString(sharedPreferenceNameAll, null)?.let {
                val type = object : TypeToken<GeneralHeaderEntry<List<ActivityRegistrationEntry>>>() {}.type
                GeneralHeaderEntry.create<List<ActivityRegistrationEntry>>(it, type)
            } ?: break

            activityRegistrations.data?.forEach { attendance ->
                val attendanceRut = attendance.user?.rut ?: ""
                val attendanceEntity = attendance.toEntityMemory()

                activityAttendances.add(
                        ActivityAttendanceMemory(
                                rut = attendanceRut,
                                registration = attendanceEntity
                        )
                )
            }

            // Stops once the page's total equals its to value, e.g. total 45 and to 45 on the last
            // page; otherwise the next page number is tried.
            if (activityRegistrations.total == activityRegistrations.to) {
                break
            }

            page++
        } while (true)

        // Key order is activityId, userLoggedId, date, matching saveLocalCreatedAttendances. The
        // started-session keys use a different order: activity, date, user.
        val sessionSharedPreferenceNameAll = "offlineSessionWithoutId:${activityId}:${userLoggedId}:${date}"
        sharedPreferences.getString(sessionSharedPreferenceNameAll, null)?.let { savedAttendance ->
            val savedAttendanceMap = Gson().fromJson("{" + savedAttendance + "}", HashMap::class.java)
            val attendances = savedAttendanceMap["attendancesWithRut"] as ArrayList<LinkedTreeMap<*, *>>
            attendances.forEach { attendance ->
                activityAttendances.forEach { activityAttendance ->
                    if (activityAttendance.rut == attendance["rut"]) {
                        // Here status must be a JSON boolean for the cast, unlike the string flags
                        // read by getActivitySessionAttendancesLocal. Every roster entry with a
                        // matching rut is updated, so duplicate ruts all take the same mark.
                        activityAttendance.attendance = attendance["status"] as Boolean
                        activityAttendance.changed = true
                    }
                }
            }
        }

        return GeneralHeaderMemory(
                data = activityAttendances.toList()
        )
    }

    /**
     * Writes the body that createLocalAttendances reads, under the same three-part key. It also
     * passes that key, with the offlineSessionWithoutId index name, to
     * createOrUpdateSharedPreferencesData.
     */
    fun saveLocalCreatedAttendances(
            activityId: String,
            userLoggedId: String,
            date: String,
            body: String
    ) {
        val sessionSharedPreferencesTitle = "offlineSessionWithoutId:${activityId}:${userLoggedId}:${date}"
        createOrUpdateSharedPreferencesData(
                sharedPreferences = sharedPreferences,
                sharedPreferenceName = "offlineSessionWithoutId",
                sharedPreferenceValue = sessionSharedPreferencesTitle
        )
        sharedPreferences.edit().putString(sessionSharedPreferencesTitle, body).apply()
    }

    /**
     * Saves the start record that getActivitySessionLocalStartTime reads; that reader expects the
     * body to carry start_time as HH:mm:ss.
     */
    fun setStartActivitySessionLocal(
            userLoggedId: String,
            activityId: String,
            sessionId: String,
            body: String
    ) {
        val sharedPreferenceName = "offlineSessionStartedWithId:$activityId:$sessionId:$userLoggedId"
        sharedPreferences.edit().putString(sharedPreferenceName, body).apply()
        createOrUpdateSharedPreferencesData(
                sharedPreferences = sharedPreferences,
                sharedPreferenceName = "offlineSessionStartedWithId",
                sharedPreferenceValue = sharedPreferenceName
        )
    }

    /**
     * Saves the start record that getActivitySessionLocalStartTimeWithoutId reads; in this key the
     * date comes before the user id.
     */
    fun setStartActivitySessionWithoutIdLocal(
            userLoggedId: String,
            activityId: String,
            date: String,
            body: String
    ) {
        val sharedPreferenceName = "offlineSessionStartedWithoutId:$activityId:$date:$userLoggedId"
        sharedPreferences.edit().putString(sharedPreferenceName, body).apply()
        createOrUpdateSharedPreferencesData(
                sharedPreferences = sharedPreferences,
                sharedPreferenceName = "offlineSessionStartedWithoutId",
                sharedPreferenceValue = sharedPreferenceName
        )
    }

    /**
     * getLocalMetaformHeadersTemplates and getLocalActivityEvaluationMetaForm decode the same
     * stored shape through the keys their callers pass.
     */
    fun getActivityEvaluationTemplates(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<EntityEvaluationFormListMemoryEntry>? {
        val rawEvaluations = sharedPreferences.getString(sharedPreferenceName, null)
        return rawEvaluations?.let {
            val type = object : TypeToken<GeneralHeaderEntry<EntityEvaluationFormListMemoryEntry>>() {}.type
            GeneralHeaderEntry.create(rawEvaluations, type)
        }
    }

    fun setActivityEvaluationTemplates(
            sharedPreferenceName: String,
            template: GeneralHeaderEntry<EntityEvaluationFormListMemoryEntry>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, template.serialize()).apply()
    }

    /**
     * Decodes cached evaluations; checkOfflineMetaformData and getLocalMetaforms can then add
     * offline state once they are converted to memory types.
     */
    fun getActivityMetaforms(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<EntityEvaluationEntry>>? {
        val rawEvaluations = sharedPreferences.getString(sharedPreferenceName, null)
        return rawEvaluations?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<EntityEvaluationEntry>>>() {}.type
            GeneralHeaderEntry.create(rawEvaluations, type)
        }
    }

    fun setActivityMetaforms(
            sharedPreferenceName: String,
            evaluationsList: GeneralHeaderEntry<List<EntityEvaluationEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, evaluationsList.serialize()).apply()
    }

    fun getActivityEvaluationTypes(
        sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<EntityEvaluationFormEntry>>? {
        val rawEvaluations = sharedPreferences.getString(sharedPreferenceName, null)
        return rawEvaluations?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<EntityEvaluationFormEntry>>>() {}.type
            GeneralHeaderEntry.create(rawEvaluations, type)
        }
    }

    fun setActivityEvaluationTypes(
        sharedPreferenceName: String,
        evaluationsList: GeneralHeaderEntry<List<EntityEvaluationFormEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, evaluationsList.serialize()).apply()
    }

    /**
     * Decodes one cached form; getLocalActivityEvaluationMetaFormData overlays saved answers on
     * the memory form.
     */
    fun getActivityEvaluationMetaForm(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<EntityEvaluationFormEntry>? {
        val rawEvaluationMetaForm = sharedPreferences.getString(sharedPreferenceName, null)
        return rawEvaluationMetaForm?.let {
            val type = object : TypeToken<GeneralHeaderEntry<EntityEvaluationFormEntry>>() {}.type
            GeneralHeaderEntry.create(rawEvaluationMetaForm, type)
        }
    }

    fun setActivityEvaluationMetaForm(
            sharedPreferenceName: String,
            evaluation: GeneralHeaderEntry<EntityEvaluationFormEntry>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, evaluation.serialize()).apply()
    }

    /**
     * Unlike the getters above, this one converts straight to the memory type and never returns a
     * null wrapper; when the decoded entry has no data or no forms, the list is empty.
     */
    fun getLocalMetaformHeadersTemplates(
        sharedPreferenceName: String
    ): GeneralHeaderMemory<List<EntityEvaluationFormMemory>> {
        val rawEvaluationsMetaformsTemplates = sharedPreferences.getString(sharedPreferenceName, null)
        val type = object : TypeToken<GeneralHeaderEntry<EntityEvaluationFormListMemoryEntry>>() {}.type
        return GeneralHeaderMemory(
            data = GeneralHeaderEntry.create<EntityEvaluationFormListMemoryEntry>(rawEvaluationsMetaformsTemplates, type)
                .data?.toEntityMemory()?.evaluationForms ?: emptyList()
        )
    }

    /**
     * Saves a new evaluation made on the device. Its key, also kept as offline_string, has the
     * form <entityName>New:<entityId>:<n>:<userLoggedId>:<yyyyMMdd_HHmmss>:<baseMetaformId>. Here
     * n is one more than the length of the offline<entityName>WithoutId index before the append.
     * getLocalMetaforms splits these keys on colons, so entityId and the user id must not contain
     * colons.
     */
    fun createMetaformLocal(
        entityName: String,
        entityId: String,
        userLoggedId: String,
        timeStamp: Date,
        baseMetaformId: String,
        body: String
    ): EntityEvaluationMemory {
        val rawOfflineNewMetaformsLocalList = sharedPreferences.getString("offline${entityName}WithoutId", null)
        // No server id (the form screen then works on the device), a publish flag of false and the
        // shared userLogin are set here. offline_string is filled in below once the counter is known.
        val newEvaluation = EntityEvaluationMemory(
            id = null,
            published = false,
            fecha_evaluacion = timeStamp,
            offline_string = "",
            user = userLogin
        )
        if (rawOfflineNewMetaformsLocalList != null) {
            val rawEvaluationsMetaformsList: MutableList<String> = Gson().fromJson(rawOfflineNewMetaformsLocalList, object : TypeToken<List<String>>() {}.type)
            // Example: entityName Activity, entityId 42, an index holding two keys and user 7 give
            // ActivityNew:42:3:7:<stamp>:<baseMetaformId>. The body is written first, then the
            // index is rewritten with the new key appended.
            newEvaluation.offline_string = "${entityName}New:$entityId:${rawEvaluationsMetaformsList.size + 1}:$userLoggedId:${timeStamp.toStringFromDateOrNull("yyyyMMdd_HHmmss")}:$baseMetaformId"
            sharedPreferences.edit().putString(newEvaluation.offline_string, body).apply()
            rawEvaluationsMetaformsList.add(newEvaluation.offline_string!!)
            sharedPreferences.edit().putString("offline${entityName}WithoutId", Gson().toJson(rawEvaluationsMetaformsList)).apply()
        } else {
            // With no index yet the counter starts at 1 and the index is created holding only this
            // key.
            newEvaluation.offline_string = "${entityName}New:$entityId:1:$userLoggedId:${timeStamp.toStringFromDateOrNull("yyyyMMdd_HHmmss")}:$baseMetaformId"
            sharedPreferences.edit().putString(newEvaluation.offline_string, body).apply()
            sharedPreferences.edit().putString("offline${entityName}WithoutId", Gson().toJson(listOf(newEvaluation.offline_string))).apply()
        }
        return newEvaluation
    }

    /**
     * Merges evaluations saved on the device with the server result. Each key listed under
     * offline<entityName>WithoutId is split on colons. Field 1 must equal activityMemoryId and
     * field 3 the user's id, and field 4 is read back as the yyyyMMdd_HHmmss time.
     */
    fun getLocalMetaforms(
            entityName: String,
            activityMemoryId: String,
            userLogin: UserMemory?,
            result: GeneralHeaderMemory<List<EntityEvaluationMemory>>?
    ): GeneralHeaderMemory<List<EntityEvaluationMemory>>? {
        val localEvaluations: MutableList<EntityEvaluationMemory> = mutableListOf()

        sharedPreferences.getString("offline${entityName}WithoutId", null)?.let { rawActivitySessions ->
            val type = object : TypeToken<List<String>>() {}.type
            val activitySessions: List<String> = Gson().fromJson(rawActivitySessions, type)
            activitySessions.forEach { sharedPreference ->
                val sharedPreferenceInformation = sharedPreferences.getString(sharedPreference, null)
                val sharedPreferenceSplitInformation = sharedPreference.split(":")
                // Only entries for the given user and entity are kept. The rebuilt evaluation has no
                // server id; its per-entity counter stays in offline_string.
                if ((sharedPreferenceSplitInformation[3] == userLogin?.id) &&
                        (activityMemoryId == sharedPreferenceSplitInformation[1])) {
                    val evaluation = EntityEvaluationMemory(
                            id = null,
                            published = try {
                                // A missing body, text that is not JSON, or a body without publish
                                // all leave published false.
                                JSONObject(sharedPreferenceInformation).getString("publish") == "true"
                            } catch (e: Exception) {
                                false
                            },
                            fecha_evaluacion = sharedPreferenceSplitInformation[4].toDateOrNull("yyyyMMdd_HHmmss"),
                            offline_string = sharedPreference,
                            user = userLogin
                    )
                    // Inserting at position 0 reverses index order, so the key appended last comes
                    // first; the server items follow all the local ones.
                    localEvaluations.add(0, evaluation)
                }
            }
        }

        result?.data?.let { localEvaluations.addAll(it) }
        // When result is null the local list is dropped and null is returned; otherwise result's
        // data is replaced in place.
        result?.data = localEvaluations
        return result
    }

    /**
     * Finds the template whose id matches entityEvaluationFormMemoryId in the cached list under
     * sharedPreferenceName. It converts that template and overlays the answers saved under
     * sharedPreferenceAnswersName. The first match wins; an empty cache or no match gives null.
     */
    fun getLocalActivityEvaluationMetaForm(
            sharedPreferenceName: String,
            sharedPreferenceAnswersName: String,
            entityEvaluationFormMemoryId: String
    ): GeneralHeaderMemory<EntityEvaluationFormMemory>? {
        val metaformTemplatesRawSavedData = sharedPreferences.getString(sharedPreferenceName, null)
        if (!metaformTemplatesRawSavedData.isNullOrEmpty()) {
            val type = object : TypeToken<GeneralHeaderEntry<EntityEvaluationFormListMemoryEntry>>() {}.type
            val metaformTemplatesListRawData = GeneralHeaderEntry.create<EntityEvaluationFormListMemoryEntry>(metaformTemplatesRawSavedData, type)
            metaformTemplatesListRawData.data?.evaluationForms?.forEach { evaluationForm ->
                if (evaluationForm.id == entityEvaluationFormMemoryId) {
                    return getLocalActivityEvaluationMetaFormData(
                        sharedPreferenceName = sharedPreferenceAnswersName,
                        result = GeneralHeaderMemory(
                            data = evaluationForm.toEntityMemory()
                        )
                    )
                }
            }
        }
        return null
    }

    /**
     * Stores a questionnaire body as given and returns the same fixed empty-message reply as
     * saveActivitySessionAttendancesLocal.
     */
    fun setLocalMetaformQuestionnaire(
            sharedPreferenceName: String,
            body: String
    ): GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>> {
        sharedPreferences.edit().putString(sharedPreferenceName, body).apply()
        return GeneralHeaderMemory(
                data = SimpleResponseMemory<Map<String, List<String>>>(
                        message = emptyMap()
                )
        )
    }

    /**
     * Passes the index name and the body key to createOrUpdateSharedPreferencesData. This is
     * separate from setLocalMetaformQuestionnaire, so a caller that stores a body and wants it
     * listed must call both.
     */
    fun setLocalMetaformQuestionnaireHeader(
            sharedPreferenceName: String,
            sessionSharedPreferencesTitle: String
    ) {
        createOrUpdateSharedPreferencesData(
                sharedPreferences = sharedPreferences,
                sharedPreferenceName = sharedPreferenceName,
                sharedPreferenceValue = sessionSharedPreferencesTitle
        )
    }

    /**
     * Fills question answers from a saved body whose questions member maps question ids to
     * answers. The form in result is changed in place and returned; with no saved body it comes
     * back unchanged.
     */
    fun getLocalActivityEvaluationMetaFormData(
            sharedPreferenceName: String,
            result: GeneralHeaderMemory<EntityEvaluationFormMemory>?
    ): GeneralHeaderMemory<EntityEvaluationFormMemory>? {
        sharedPreferences.getString(sharedPreferenceName, null)?.let { metaformOfflineSaveRawSavedData ->
            val metaformOfflineSaveMapRawData = (Gson().fromJson(metaformOfflineSaveRawSavedData, HashMap::class.java))
            val answeredQuestions = (metaformOfflineSaveMapRawData["questions"] as LinkedTreeMap<*, *>)
            answeredQuestions.forEach { (questionId, questionAnswer) ->
                result?.data?.metaform?.pages?.forEach { metaformPage ->
                    metaformPage.questions?.forEach { question ->
                        if (questionId == question.id) {
                            // Gson yields a String for a text answer and a List for a
                            // multiple-choice answer. Numbers, booleans and objects match neither
                            // branch and leave the question as it was. Both branches use answer id
                            // 0.
                            when (questionAnswer) {
                                is String -> {
                                    question.answer = MetaformAnswerMemory(
                                            id = "0",
                                            value = questionAnswer
                                    )
                                }
                                is List<*> -> {
                                    question.answer = MetaformAnswerMemory(
                                            id = "0",
                                            options = mutableListOf()
                                    )
                                    // Selected ids are matched against the question's own options,
                                    // so ids that are not among them are dropped. An option is
                                    // added once for each time its id is listed.
                                    questionAnswer.forEach { selectedOption ->
                                        question.options?.forEach { option ->
                                            if (option.id == selectedOption) {
                                                question.answer?.options?.add(option)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Marks each listed evaluation as offline when a body exists under
     * <entityName>Save:<activityId>:<evaluation id>:<userLoggedId>. The flag is only ever set to
     * true here, never cleared.
     */
    fun checkOfflineMetaformData(
            result: GeneralHeaderMemory<List<EntityEvaluationMemory>>?,
            entityName: String,
            activityId: String,
            userLoggedId: String
    ): GeneralHeaderMemory<List<EntityEvaluationMemory>>? {
        result?.data?.forEach { evaluation ->
            val sharedPreferenceName = entityName + "Save:" + activityId + ":" + evaluation.id + ":" + userLoggedId
            sharedPreferences.getString(sharedPreferenceName, null)?.let {
                evaluation.offline = true
            }
        }
        return result
    }

    /**
     * Reads cached messages under the caller's key, decoded like the other GeneralHeaderEntry
     * getters; null when absent.
     */
    fun getMessages(
            sharedPreferenceName: String,
    ): GeneralHeaderEntry<List<MessageEntry>>? {
        val rawEvaluations = sharedPreferences.getString(sharedPreferenceName, null)
        return rawEvaluations?.let {
            val type = object : TypeToken<GeneralHeaderEntry<List<MessageEntry>>>() {}.type
            GeneralHeaderEntry.create(rawEvaluations, type)
        }
    }

    /**
     * Replaces the cached messages under the key; getMessages reads them back.
     */
    fun setMessages(
            sharedPreferenceName: String,
            messagesList: GeneralHeaderEntry<List<MessageEntry>>
    ) {
        sharedPreferences.edit().putString(sharedPreferenceName, messagesList.serialize()).apply()
    }

}

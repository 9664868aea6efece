/*
 * Retrofit endpoints for activities: listing and following them, messages, synchronization,
 * registrations, tickets, sessions with their attendances, and metaform evaluations. Retrofit
 * builds each request from the annotations, resolving paths against the base URL of the Retrofit
 * instance that creates this interface, and returns a Call that does nothing until it is executed
 * or enqueued, for instance by the await extension, which turns a non-2xx answer into an
 * HttpException. Bodies arrive already encoded as RequestBody, and the token travels in three
 * ways: as the api_token query parameter, as an api_token header, or as an Authorization header on
 * the metaform endpoints.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.EntityEvaluationCreateMemoryEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationFormEntry
import com.example.ligup.ligup.data.entities.EntityEvaluationFormListMemoryEntry
import com.example.ligup.ligup.data.entities.ActivityAttendanceEntry
import com.example.ligup.ligup.data.entities.ActivityRegistrationEntry
import com.example.ligup.ligup.data.entities.ActivityRegistrationUpdateMemoryEntry
import com.example.ligup.ligup.data.entities.ActivitySessionEntry
import com.example.ligup.ligup.data.entities.ActivityValidateParticipantMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexReservationMemoryEntry
import com.example.ligup.ligup.data.entities.EditActivityRegistrationMemoryEntry
import com.example.ligup.ligup.data.entities.SyncHeader
import retrofit2.http.PUT

import com.example.ligup.ligup.data.entities.ActivityEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MessageEntry
import com.example.ligup.ligup.data.entities.MobileDeviceFollowEntry
import com.example.ligup.ligup.data.entities.SimpleResponseMemoryEntry
import retrofit2.http.DELETE
import retrofit2.http.Query

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ActivityConnectionServices {
    // region activities, detail, information, messages, follow
    @GET("rest/activities")
    fun getActivities(@QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ActivityEntry>>>

    /**
     * Same list as getActivities but scoped to one activity module by path; the filters are
     * appended as query parameters.
     */
    @GET("rest/activity-modules/{moduleId}/activities")
    fun getModuleActivities(@Path("moduleId") moduleId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ActivityEntry>>>

    @GET("rest/activities/{activityId}")
    fun getActivity(@Path("activityId") activityId: String): Call<GeneralHeaderEntry<ActivityEntry>>

    /**
     * The token goes in the query string here, unlike the registration and session reads, which
     * send it as a header named api_token.
     */
    @GET("rest/users/activities")
    fun getUserActivities(@Query("api_token") token: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ActivityEntry>>>

    /**
     * The first argument is sent as the Content-Type header; Retrofit uses it as the body's media
     * type, overriding whatever type the RequestBody was created with.
     */
    @POST("rest/mobile-device-follows")
    fun setFollower(@Header("Content-Type") mediaType: String, @Body body: RequestBody): Call<GeneralHeaderEntry<MobileDeviceFollowEntry>>

    /**
     * Deletes one follow record by id; the response wraps a plain list of strings rather than an
     * entity.
     */
    @DELETE("rest/mobile-device-follows/{followerId}")
    fun setDestroyFollower(@Path("followerId") followerId: String): Call<GeneralHeaderEntry<SimpleResponseMemoryEntry<List<String>>>>

    /**
     * A search sent as POST, so the criteria travel in the body while the query map still adds URL
     * parameters; both go in the same request.
     */
    @POST("rest/messages/search")
    fun getMessages(@Header("Content-Type") contentType: String, @Body body: RequestBody, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<MessageEntry>>>

    /**
     * The response body is typed Any, so callers get whatever the converter produces, with no
     * typed entity.
     */
    @POST("rest/messages")
    fun setMessages(@Header("Content-Type") authType: String, @Query("api_token") token: String, @Body body: RequestBody): Call<GeneralHeaderEntry<Any>>
    // endregion

    // region sessions, attendances, registrations, tickets, participant, synchronize
    @POST("rest/synchronize")
    fun setSynchronize(@Header("Content-Type") authType: String, @Query("api_token") token: String, @Body body: RequestBody): Call<SyncHeader>

    @GET("rest/activities/{activityId}/registrations")
    fun getActivityRegistrations(@Header("api_token") token: String, @Path("activityId") activityId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ActivityRegistrationEntry>>>

    /**
     * activityId and ticketId fill path segments by name, so the order of these parameters does
     * not matter to Retrofit, only the names in the annotations.
     */
    @POST("rest/activities/{activityId}/tickets/{ticketId}/validate")
    fun setValidateActivityRegistration(@Header("Content-Type") authType: String, @Path("activityId") activityId: String, @Path("ticketId") ticketId: String, @Body body: RequestBody): Call<GeneralHeaderEntry<ActivityValidateParticipantMemoryEntry>>

    /**
     * Adds participants to a ticket; the answer is parsed as ComplexReservationMemoryEntry.
     */
    @POST("rest/activities/{activityId}/tickets/{ticketId}/participants")
    fun setParticipantFrontend(@Header("Content-Type") authType: String, @Path("activityId") activityId: String, @Path("ticketId") ticketId: String, @Body body: RequestBody): Call<GeneralHeaderEntry<ComplexReservationMemoryEntry>>

    /**
     * Registration update keyed by user id in the path; the token is a query parameter here, while
     * the edit form read sends it as a header.
     */
    @POST("rest/activities/{activityId}/registrations/{userId}")
    fun setActivityRegistrationUpdate(@Header("Content-Type") authType: String, @Path("activityId") activityId: String, @Path("userId") userId: String, @Query("api_token") token: String, @Body body: RequestBody): Call<GeneralHeaderEntry<ActivityRegistrationUpdateMemoryEntry>>

    @GET("rest/activities/{activityId}/registrations/{userId}/edit")
    fun getActivityRegistrationEdit(@Header("api_token") token: String, @Path("activityId") activityId: String, @Path("userId") userId: String): Call<GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>>

    /**
     * The only registration call here without a token; everything besides the activity id comes
     * from the filters map.
     */
    @GET("rest/activities/{activityId}/registrations/verify")
    fun getActivityRegistrationVerify(@Path("activityId") activityId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<EditActivityRegistrationMemoryEntry>>

    @GET("rest/activities/{activityId}/sessions")
    fun getActivitySessions(@Header("api_token") token: String, @Path("activityId") activityId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ActivitySessionEntry>>>

    /**
     * PUT rather than POST; the response wraps a map from string to list of strings, like the
     * attendance and metaform saves.
     */
    @PUT("rest/activities/{activityId}/sessions/{sessionId}")
    fun setActivitySession(@Header("Content-Type") authType: String, @Path("activityId") activityId: String, @Path("sessionId") sessionId: String, @Query("api_token") token: String, @Body body: RequestBody): Call<GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>>>

    @GET("rest/activities/{activityId}/sessions/{sessionId}/attendances")
    fun getActivitySessionAttendances(@Header("api_token") token: String, @Path("activityId") activityId: String, @Path("sessionId") sessionId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ActivityAttendanceEntry>>>

    @POST("rest/activities/{activityId}/sessions/{sessionId}/attendances")
    fun setActivitySessionAttendances(@Header("Content-Type") authType: String, @Path("activityId") activityId: String, @Path("sessionId") sessionId: String, @Query("api_token") token: String, @Body body: RequestBody): Call<GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>>>

    // endregion

    // region supervisions, evaluations, metaforms
    @GET("rest/metaforms/{entityName}/{entityType}/forms")
    fun getActivityEvaluationTemplates(@Header("Authorization") token: String, @Path("entityName") entityName: String, @Path("entityType") entityType: String, @Query("entity_key") entityKey: String): Call<GeneralHeaderEntry<EntityEvaluationFormListMemoryEntry>>

    @GET("rest/metaforms/{entityName}/{entityType}/{entityId}/evaluations")
    fun getActivityMetaforms(@Header("Authorization") token: String, @Path("entityName") entityName: String, @Path("entityType") entityType: String, @Path("entityId") entityId: String, @Query("entity_key") entityKey: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<EntityEvaluationEntry>>>

    @GET("rest/metaforms/{entityName}/{entityType}/{entityId}/forms")
    fun getActivityEvaluationTypes(@Header("Authorization") token: String, @Path("entityName") entityName: String, @Path("entityType") entityType: String, @Path("entityId") entityId: String, @Query("entity_key") entityKey: String): Call<GeneralHeaderEntry<List<EntityEvaluationFormEntry>>>

    @GET("rest/metaforms/{entityName}/{entityType}/evaluations/{metaformId}")
    fun getActivityEvaluationMetaForm(@Header("Authorization") token: String, @Path("entityName") entityName: String, @Path("entityType") entityType: String, @Path("metaformId") metaformId: String): Call<GeneralHeaderEntry<EntityEvaluationFormEntry>>

    /**
     * Save puts entityId after the evaluations segment, create on the next method puts it before;
     * the two requests differ only in that order and in the response type.
     */
    @POST("rest/metaforms/{entityName}/{entityType}/evaluations/{entityId}")
    fun setActivityMetaformSave(@Header("Content-Type") authType: String, @Header("Authorization") token: String, @Path("entityName") entityName: String, @Path("entityType") entityType: String, @Path("entityId") entityId: String, @Body body: RequestBody): Call<GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>>>

    @POST("rest/metaforms/{entityName}/{entityType}/{entityId}/evaluations")
    fun setActivityMetaformCreate(@Header("Content-Type") authType: String, @Header("Authorization") token: String, @Path("entityName") entityName: String, @Path("entityType") entityType: String, @Path("entityId") entityId: String, @Body body: RequestBody): Call<GeneralHeaderEntry<EntityEvaluationCreateMemoryEntry>>

    // endregion
}

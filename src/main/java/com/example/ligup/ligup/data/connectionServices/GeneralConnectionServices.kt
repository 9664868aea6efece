/*
 * Declares Retrofit endpoints for device registration, login, password recovery, terms of service,
 * registration configuration, participant lookup and profile editing. Every method returns an
 * unexecuted Call with its payload wrapped in GeneralHeaderEntry. Several of these payloads are
 * declared nullable, so callers must handle an empty result. Calls that need authorization take
 * the Authorization header value as a plain string, which Retrofit sends as given. POST and PUT
 * bodies arrive as prebuilt RequestBody objects, with their Content-Type passed separately.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.CreateActivityRegistrationMemoryEntry
import com.example.ligup.ligup.data.entities.CustomerMetadataTermOfServicesMemoryEntry
import com.example.ligup.ligup.data.entities.SimpleResponseMemoryEntry
import com.example.ligup.ligup.data.entities.UserEntry

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MobileAppSyncMemoryEntry
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GeneralConnectionServices {
    // region device
    @POST("rest/mobile/devices")
    fun setRegisterDevice(@Header("Content-Type") contentType: String, @Body body: RequestBody): Call<GeneralHeaderEntry<MobileAppSyncMemoryEntry?>>
    // endregion

    // region login, users, terms, registration configuration, participants
    @POST("rest/login")
    fun getUserLogin(@Header("Content-Type") contentType: String, @Body body: RequestBody): Call<GeneralHeaderEntry<UserEntry?>>

    @POST("rest/password/recover")
    fun getRecoverPassword(@Header("Content-Type") contentType: String, @Body body: RequestBody): Call<GeneralHeaderEntry<SimpleResponseMemoryEntry<String>>>

    @GET("rest/termsOfServices")
    fun getTermOfServices(): Call<GeneralHeaderEntry<CustomerMetadataTermOfServicesMemoryEntry?>>

    /**
     * Sends no body; the only per-user input is the Authorization header value.
     */
    @POST("rest/termsOfServices/accept")
    fun setTermOfServices(@Header("Authorization") token: String): Call<GeneralHeaderEntry<String?>>

    @GET("rest/registrationConfiguration")
    fun getRegistrationConfiguration(): Call<GeneralHeaderEntry<CreateActivityRegistrationMemoryEntry?>>

    @POST("rest/participants/byRut")
    fun getParticipantByRut(@Header("Content-Type") contentType: String, @Header("Authorization") token: String, @Body body: RequestBody): Call<GeneralHeaderEntry<UserEntry?>>

    /**
     * The by-rut lookup yields at most one nullable user, but this one returns a list of matches.
     */
    @POST("rest/participants/byName")
    fun getParticipantByName(@Header("Content-Type") contentType: String, @Header("Authorization") token: String, @Body body: RequestBody): Call<GeneralHeaderEntry<List<UserEntry>>>

    /**
     * This is the only PUT here: Retrofit percent-encodes userId into the path, while the header
     * values and the body are sent as given.
     */
    @PUT("rest/users/{userId}/profile")
    fun setProfileUserEdit(@Header("Content-Type") contentType: String, @Header("Authorization") token: String, @Path("userId") userId: String, @Body body: RequestBody): Call<GeneralHeaderEntry<UserEntry>>

    // endregion
}

/*
 * Sends account, device, terms-of-service, registration and participant requests through
 * GeneralConnectionServices and returns each parsed reply wrapped in GeneralHeaderEntry. Methods
 * that take a body string wrap it as a JSON request body with the shared contentType, then pass
 * that same string to the service call as well. Every method suspends on the call with await and
 * applies !!, so a null result surfaces as a NullPointerException. The only state is the injected
 * service and the constant, so the methods can be called in any order.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.GeneralConnectionServices
import com.example.ligup.ligup.data.entities.CreateActivityRegistrationMemoryEntry
import com.example.ligup.ligup.data.entities.CustomerMetadataTermOfServicesMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MobileAppSyncMemoryEntry
import com.example.ligup.ligup.data.entities.SimpleResponseMemoryEntry
import com.example.ligup.ligup.data.entities.UserEntry
import okhttp3.MediaType
import okhttp3.RequestBody

open class GeneralRemoteDataSource(private val generalConnectionServices: GeneralConnectionServices) {
    /**
     * Serves as the media type of each request body and as a separate argument to the service
     * calls; MediaType.parse yields null for a malformed string, so this must stay a valid media
     * type.
     */
    private val contentType = "application/json"

    suspend fun registerDevice(body: String): GeneralHeaderEntry<MobileAppSyncMemoryEntry?> {
        // The body string is sent as given, so callers must pass already serialized JSON; nothing
        // here checks it.
        val requestBody =
            RequestBody.create(MediaType.parse(contentType), body)
        val call = generalConnectionServices.setRegisterDevice(contentType, requestBody)
        // If await yields null, !! throws NullPointerException instead of returning null, so
        // callers see a missing reply as an exception.
        return call.await()!!
    }

    suspend fun getUserLogin(body: String): GeneralHeaderEntry<UserEntry?> {
        val requestBody =
            RequestBody.create(MediaType.parse(contentType), body)
        val getUserLogin = generalConnectionServices.getUserLogin(contentType, requestBody)
        return getUserLogin.await()!!
    }

    suspend fun getRecoverPassword(body: String): GeneralHeaderEntry<SimpleResponseMemoryEntry<String>> {
        val requestBody =
            RequestBody.create(MediaType.parse(contentType), body)
        val recoverPassword =
            generalConnectionServices.getRecoverPassword(contentType, requestBody)
        return recoverPassword.await()!!
    }

    suspend fun getTermOfServices(): GeneralHeaderEntry<CustomerMetadataTermOfServicesMemoryEntry?> {
        // No body or content type is sent for this lookup, unlike the body-taking methods.
        val call = generalConnectionServices.getTermOfServices()
        return call.await()!!
    }

    suspend fun setTermOfServices(
        token: String
    ): GeneralHeaderEntry<String?> {
        // Sends only the token, with no body, unlike the other token-taking methods.
        val call = generalConnectionServices.setTermOfServices(token)
        return call.await()!!
    }

    suspend fun getRegistrationConfiguration(): GeneralHeaderEntry<CreateActivityRegistrationMemoryEntry?> {
        val call =
            generalConnectionServices.getRegistrationConfiguration()
        return call.await()!!
    }

    suspend fun getParticipantByRut(
        token: String,
        body: String
    ): GeneralHeaderEntry<UserEntry?> {
        val requestBody =
            RequestBody.create(MediaType.parse(contentType), body)
        // Returns at most one nullable user, while the lookup by name below returns a list.
        val call =
            generalConnectionServices.getParticipantByRut(
                contentType, token, requestBody
            )
        return call.await()!!
    }

    suspend fun getParticipantByName(
        token: String,
        body: String
    ): GeneralHeaderEntry<List<UserEntry>> {
        val requestBody =
            RequestBody.create(MediaType.parse(contentType), body)
        val call =
            generalConnectionServices.getParticipantByName(
                contentType, token, requestBody
            )
        return call.await()!!
    }

    suspend fun editProfileUser(
        token: String,
        userId: String,
        body: String
    ): GeneralHeaderEntry<UserEntry> {
        val requestBody =
            RequestBody.create(MediaType.parse(contentType), body)
        // The userId goes to the service as its own argument, apart from the JSON body.
        val call =
            generalConnectionServices.setProfileUserEdit(
                contentType, token, userId, requestBody
            )
        return call.await()!!
    }
}

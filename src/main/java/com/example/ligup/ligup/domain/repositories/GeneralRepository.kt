/*
 * Covers device registration, login and the locally kept signed-in user, password recovery, terms
 * of service, registration configuration, participant lookup and profile edits. Calls fall into
 * three kinds. Sends (device, password recovery, terms token, profile edit) return 200 with the
 * mapped reply or 500 with null. Cached reads (terms, registration configuration, participant by
 * rut or name) store each good reply and fall back to it with 200 on failure. Login also writes
 * the signed-in user under userLoggedKey, which getUserLogged and deleteUserLogged read and clear
 * through the local source alone, without any network call.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.data.entities.CreateActivityRegistrationMemoryEntry
import com.example.ligup.ligup.data.entities.CustomerMetadataTermOfServicesMemoryEntry
import com.example.ligup.ligup.domain.entities.CreateActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.CustomerMetadataTermOfServicesMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory

import com.example.ligup.ligup.data.dataSources.localDataSources.GeneralLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.GeneralRemoteDataSource
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MobileAppSyncMemory
import com.example.ligup.ligup.domain.entities.UserMemory

/**
 * The only state shared between methods is the stored signed-in user. Login writes it,
 * getUserLogged reads it and deleteUserLogged removes it, all under the same key.
 */
class GeneralRepository(
    private val generalRemoteDataSource: GeneralRemoteDataSource,
    private val generalLocalDataSource: GeneralLocalDataSource
) {
    // region device, user logged
    // The signed-in user is kept in the local data source under this key.
    private val userLoggedKey = "UserLogged"

    /**
     * The device body is sent as is. No reply is stored, and a thrown call gives 500 with null.
     */
    suspend fun registerDevice(body: String): Pair<Int, GeneralHeaderMemory<MobileAppSyncMemory>?> {
        val result = runCatching { generalRemoteDataSource.registerDevice(body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<MobileAppSyncMemory>()) } ?: Pair(500, null)
    }

    /**
     * Returns just the data part of the stored login reply. It gives null when no user is stored
     * or the stored reply carries no data.
     */
    fun getUserLogged(): UserMemory? =
        generalLocalDataSource.getUserLogged(userLoggedKey)?.toEntityMemory<UserMemory>()?.data

    /**
     * Reports success by reading the key back after deleting: true only when nothing is stored
     * under it any more.
     */
    fun deleteUserLogged(): Boolean {
        generalLocalDataSource.deleteUserLogged(userLoggedKey)
        return generalLocalDataSource.getUserLogged(userLoggedKey) == null
    }
    // endregion

    // region login, users, terms, registration configuration, participants
    suspend fun getUserLogin(body: String): Pair<Int, GeneralHeaderMemory<UserMemory>?> {
        val result = runCatching { generalRemoteDataSource.getUserLogin(body) }
        // A thrown remote call gives 500 and null and leaves any stored user untouched.
        val login = result.getOrNull() ?: return Pair(500, null)
        // The user is stored only when the reply's error field is neither "1" nor "true" and it
        // carries data. A rejected login keeps any earlier stored user and still returns 200 with
        // the mapped reply, so the caller must read the error field itself.
        if (login.error != "1" && login.error != "true" && login.data != null)
            generalLocalDataSource.setUserLogged(userLoggedKey, login as GeneralHeaderEntry<UserEntry>)
        return Pair(200, login.toEntityMemory())
    }

    /**
     * Nothing is cached. The reply's data is mapped as a SimpleResponseMemory holding a String.
     */
    suspend fun getRecoverPassword(body: String): Pair<Int, GeneralHeaderMemory<SimpleResponseMemory<String>>?> {
        val result = runCatching { generalRemoteDataSource.getRecoverPassword(body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<SimpleResponseMemory<String>>()) } ?: Pair(500, null)
    }

    /**
     * Fixed key, so one terms document is cached. Offline callers get 200 with the last stored
     * version, or null.
     */
    suspend fun getTermOfServices(): Pair<Int, GeneralHeaderMemory<CustomerMetadataTermOfServicesMemory>?> {
        val key = "TermOfServices"
        val result = runCatching { generalRemoteDataSource.getTermOfServices() }
        return when {
            result.isSuccess -> {
                val terms = result.getOrThrow() as GeneralHeaderEntry<CustomerMetadataTermOfServicesMemoryEntry>
                generalLocalDataSource.setTermOfServices(key, terms)
                Pair(200, terms.toEntityMemory())
            }
            else -> Pair(200, generalLocalDataSource.getTermOfServices(key)?.toEntityMemory())
        }
    }

    /**
     * Sends only the token. The reply's data is read as a plain String and is not cached.
     */
    suspend fun setTermOfServices(token: String): Pair<Int, GeneralHeaderMemory<String>?> {
        val result = runCatching { generalRemoteDataSource.setTermOfServices(token) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<String>()) } ?: Pair(500, null)
    }

    /**
     * Same fetch, store and fallback as getTermOfServices, under the fixed
     * RegistrationConfiguration key.
     */
    suspend fun getRegistrationConfiguration(): Pair<Int, GeneralHeaderMemory<CreateActivityRegistrationMemory>?> {
        val key = "RegistrationConfiguration"
        val result = runCatching { generalRemoteDataSource.getRegistrationConfiguration() }
        return when {
            result.isSuccess -> {
                val configuration = result.getOrThrow() as GeneralHeaderEntry<CreateActivityRegistrationMemoryEntry>
                generalLocalDataSource.setRegistrationConfiguration(key, configuration)
                Pair(200, configuration.toEntityMemory())
            }
            else -> Pair(200, generalLocalDataSource.getRegistrationConfiguration(key)?.toEntityMemory())
        }
    }

    suspend fun getParticipantByRut(token: String, body: String): Pair<Int, GeneralHeaderMemory<UserMemory>?> {
        // The key holds the body only and leaves the token out, so replies are cached per body
        // whatever token was sent.
        val key = "ParticipantByRut:$body"
        val result = runCatching { generalRemoteDataSource.getParticipantByRut(token, body) }
        return when {
            result.isSuccess -> {
                val participant = result.getOrThrow() as GeneralHeaderEntry<UserEntry>
                generalLocalDataSource.setParticipantByRut(key, participant)
                Pair(200, participant.toEntityMemory())
            }
            else -> Pair(200, generalLocalDataSource.getParticipantByRut(key)?.toEntityMemory())
        }
    }

    /**
     * Name search returning a list. It is keyed by body like getParticipantByRut but under its own
     * prefix, so the two lookups never share entries.
     */
    suspend fun getParticipantByName(token: String, body: String): Pair<Int, GeneralHeaderMemory<List<UserMemory>>?> {
        val key = "ParticipantByName:$body"
        val result = runCatching { generalRemoteDataSource.getParticipantByName(token, body) }
        return when {
            result.isSuccess -> {
                val participants = result.getOrThrow()
                generalLocalDataSource.setParticipantByName(key, participants)
                Pair(200, participants.toEntityMemory())
            }
            else -> Pair(200, generalLocalDataSource.getParticipantByName(key)?.toEntityMemory())
        }
    }

    /**
     * The edited profile is not written back to the stored signed-in user, so getUserLogged keeps
     * returning the user saved at login.
     */
    suspend fun editProfileUser(token: String, userId: String, body: String): Pair<Int, GeneralHeaderMemory<UserMemory>?> {
        val result = runCatching { generalRemoteDataSource.editProfileUser(token, userId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory<UserMemory>()) } ?: Pair(500, null)
    }

    // endregion
}

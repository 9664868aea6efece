/*
 * Stores the logged-in user, terms of service, registration configuration and participant lookups
 * as JSON strings in the shared app preferences file, each under a key the caller passes. Setters
 * serialize a GeneralHeaderEntry and write it with apply(). Getters return null for a missing key,
 * or otherwise rebuild the entry through a TypeToken of the matching type. Only the logged-in user
 * has a delete, which removes its key so that getUserLogged returns null again.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.CreateActivityRegistrationMemoryEntry
import com.example.ligup.ligup.data.entities.CustomerMetadataTermOfServicesMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.util.Constants

import com.google.gson.reflect.TypeToken

open class GeneralLocalDataSource(context: Context) {

    /**
     * This points at the same file as the other local data sources, so any of them reading a key
     * sees a delete or overwrite made here.
     */
    val sharedPreferences: SharedPreferences =
        context
            .getSharedPreferences(
                "ligup.${Constants.client}.preferences",
                Context.MODE_PRIVATE
            )

    /**
     * Overwrites any previous user under this key; the disk write from apply() is asynchronous and
     * does not report failure.
     */
    fun setUserLogged(sharedPreferenceName:String, userLogged: GeneralHeaderEntry<UserEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, userLogged.serialize()).apply()
    }
    /**
     * Null means either that no user was ever stored under the key or that deleteUserLogged has
     * removed it.
     */
    fun getUserLogged(sharedPreferenceName:String): GeneralHeaderEntry<UserEntry>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<UserEntry>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }
    /**
     * Removes only this key and leaves the other entries in the file; after the call,
     * getUserLogged on the same key yields null.
     */
    fun deleteUserLogged(sharedPreferenceName:String) {
        sharedPreferences.edit().remove(sharedPreferenceName).apply()
    }

    /**
     * Parses the stored string as a single CustomerMetadataTermOfServicesMemoryEntry; returns null
     * when nothing is stored.
     */
    fun getTermOfServices(sharedPreferenceName:String): GeneralHeaderEntry<CustomerMetadataTermOfServicesMemoryEntry>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<CustomerMetadataTermOfServicesMemoryEntry>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setTermOfServices(sharedPreferenceName:String, termOfServicesCondition: GeneralHeaderEntry<CustomerMetadataTermOfServicesMemoryEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, termOfServicesCondition.serialize()).apply()
    }

    /**
     * Follows the same read path for a CreateActivityRegistrationMemoryEntry payload.
     */
    fun getRegistrationConfiguration(sharedPreferenceName:String): GeneralHeaderEntry<CreateActivityRegistrationMemoryEntry>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<CreateActivityRegistrationMemoryEntry>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setRegistrationConfiguration(sharedPreferenceName:String, configurations: GeneralHeaderEntry<CreateActivityRegistrationMemoryEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, configurations.serialize()).apply()
    }
    /**
     * Uses the same UserEntry type as getUserLogged, so the two differ only by key; with a shared
     * key, both would read the same value.
     */
    fun getParticipantByRut(sharedPreferenceName:String): GeneralHeaderEntry<UserEntry>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<UserEntry>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setParticipantByRut(sharedPreferenceName:String, user: GeneralHeaderEntry<UserEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, user.serialize()).apply()
    }
    /**
     * Unlike getParticipantByRut, this decodes a list of UserEntry; a missing key gives null, not
     * an empty list.
     */
    fun getParticipantByName(sharedPreferenceName:String): GeneralHeaderEntry<List<UserEntry>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<List<UserEntry>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    /**
     * Replaces the stored participant list whole rather than appending to it.
     */
    fun setParticipantByName(sharedPreferenceName:String, participantsList: GeneralHeaderEntry<List<UserEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, participantsList.serialize()).apply()
    }
}

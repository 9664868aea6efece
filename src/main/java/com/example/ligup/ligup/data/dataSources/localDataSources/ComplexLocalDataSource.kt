/*
 * Persists complex-related data sets as JSON strings in one private SharedPreferences file, each
 * under a key the caller passes in. Every setter serializes a GeneralHeaderEntry and writes it
 * with apply(). Every getter reads the string back and rebuilds the same generic
 * GeneralHeaderEntry through a Gson TypeToken. The key is the only link between a setter and its
 * getter, so a key must be read with the getter whose type matches the one used to write it.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.ComplexEntry
import com.example.ligup.ligup.data.entities.ComplexFacilityPriceMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexRentTimeTagMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexUserCheckMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.util.Constants

import com.google.gson.reflect.TypeToken

open class ComplexLocalDataSource(context: Context) {

        /**
         * The file is opened by name, so every local data source built with the same
         * Constants.client value shares this file and its key space; MODE_PRIVATE keeps the file
         * private to this app.
         */
        val sharedPreferences: SharedPreferences =
        context
            .getSharedPreferences(
                "ligup.${Constants.client}.preferences",
                Context.MODE_PRIVATE
            )

    /**
     * Returns null when nothing is stored under the key, because getString falls back to the null
     * default and let is skipped; otherwise the JSON string goes to GeneralHeaderEntry.create
     * together with the full generic type.
     */
    fun getComplexTags(sharedPreferenceName:String): GeneralHeaderEntry<Map<String, String>>? {
        val defaultValue = null
        // The anonymous TypeToken subclass keeps the Map<String, String> type argument that
        // erasure would drop from a plain class reference.
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<Map<String, String>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background
     * without reporting failure, so a getter called right after sees the new value; the old value
     * under the key is replaced.
     */
    fun setComplexTags(sharedPreferenceName:String, tagsList: GeneralHeaderEntry<Map<String, String>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, tagsList.serialize()).apply()
    }

    /**
     * Same read path as getComplexTags but decodes a list of ComplexEntry; an absent key yields
     * null, not an empty list.
     */
    fun getComplex(sharedPreferenceName:String): GeneralHeaderEntry<List<ComplexEntry>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<List<ComplexEntry>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setComplex(sharedPreferenceName:String, complexesList: GeneralHeaderEntry<List<ComplexEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, complexesList.serialize()).apply()
    }
    /**
     * Uses the same Map<String, String> type as getComplexTags and getComplexFacilityPrices, so
     * only the key tells these three data sets apart.
     */
    fun getComplexTimeRanges(sharedPreferenceName:String): GeneralHeaderEntry<Map<String, String>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<Map<String, String>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setComplexTimeRanges(sharedPreferenceName:String, timesList: GeneralHeaderEntry<Map<String, String>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, timesList.serialize()).apply()
    }
    /**
     * The TypeToken carries the ComplexRentTimeTagMemoryEntry value type through to create, so the
     * map values can be rebuilt as that class.
     */
    fun getComplexTimeTags(sharedPreferenceName:String): GeneralHeaderEntry<Map<String, ComplexRentTimeTagMemoryEntry>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<Map<String, ComplexRentTimeTagMemoryEntry>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setComplexTimeTags(sharedPreferenceName:String, timeTagsList: GeneralHeaderEntry<Map<String, ComplexRentTimeTagMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, timeTagsList.serialize()).apply()
    }

    /**
     * The payload here is a single ComplexFacilityPriceMemoryEntry, unlike the string map read by
     * getComplexFacilityPrices under its own key.
     */
    fun getComplexFacilities(sharedPreferenceName:String): GeneralHeaderEntry<ComplexFacilityPriceMemoryEntry>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<ComplexFacilityPriceMemoryEntry>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setComplexFacilities(sharedPreferenceName:String, prices: GeneralHeaderEntry<ComplexFacilityPriceMemoryEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, prices.serialize()).apply()
    }
    fun getComplexFacilityPrices(sharedPreferenceName:String): GeneralHeaderEntry<Map<String, String>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<Map<String, String>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setComplexFacilityPrices(sharedPreferenceName:String, facilityPricesList: GeneralHeaderEntry<Map<String, String>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, facilityPricesList.serialize()).apply()
    }

    /**
     * Returns null until setComplexUserCheck has written this key; the stored value is a single
     * ComplexUserCheckMemoryEntry.
     */
    fun getComplexUserCheck(sharedPreferenceName:String): GeneralHeaderEntry<ComplexUserCheckMemoryEntry>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<ComplexUserCheckMemoryEntry>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    /**
     * Like the other setters, this replaces the stored value whole and never merges it with what
     * was there.
     */
    fun setComplexUserCheck(sharedPreferenceName:String, userCheck: GeneralHeaderEntry<ComplexUserCheckMemoryEntry>) {
        sharedPreferences.edit().putString(sharedPreferenceName, userCheck.serialize()).apply()
    }
}

/*
 * Caches a list of FilterPlacementHeaderMemoryEntry as a JSON string in the shared app preferences
 * file under a caller-supplied key. It writes with apply() and reads the string back through a
 * TypeToken of the same generic type.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.FilterPlacementHeaderMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.util.Constants

import com.google.gson.reflect.TypeToken

open class FilterLocalDataSource(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            "ligup.${Constants.client}.preferences",
            Context.MODE_PRIVATE
        )

    /**
     * An absent key gives null rather than an empty list; the TypeToken preserves the element type
     * for create.
     */
    fun getFilter(sharedPreferenceName:String): GeneralHeaderEntry<List<FilterPlacementHeaderMemoryEntry>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<List<FilterPlacementHeaderMemoryEntry>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    /**
     * Replaces the whole stored list; apply() makes it visible to getFilter immediately while the
     * disk write runs in the background.
     */
    fun setFilter(sharedPreferenceName:String, filtersList: GeneralHeaderEntry<List<FilterPlacementHeaderMemoryEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, filtersList.serialize()).apply()
    }
}

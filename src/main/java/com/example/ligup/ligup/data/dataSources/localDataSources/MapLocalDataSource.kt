/*
 * Caches map item lists as JSON strings in the app's private SharedPreferences under keys chosen
 * by the caller. getMapItems parses whatever setMapItems last stored under the same key and
 * returns null if that key was never written.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MapItemMemoryEntry
import com.example.ligup.ligup.util.Constants
import com.google.gson.reflect.TypeToken

class MapLocalDataSource (context: Context) {

    val sharedPreferences: SharedPreferences
            = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)


    fun getMapItems (sharedPreferenceName: String): GeneralHeaderEntry<MutableList<MapItemMemoryEntry>>? {

        val jsonString = sharedPreferences.getString(sharedPreferenceName,null) ?: return null

        // The anonymous TypeToken subclass keeps the full generic type, which erasure would drop,
        // so parsing knows the element type.
        val listType = object : TypeToken<GeneralHeaderEntry<MutableList<MapItemMemoryEntry>>>() {}.type
        val generalHeaderEntry = GeneralHeaderEntry.create<MutableList<MapItemMemoryEntry>>(jsonString, listType)
        return generalHeaderEntry

    }

    fun setMapItems (sharedPreferenceName: String, mapsList: GeneralHeaderEntry<MutableList<MapItemMemoryEntry>>) {

        sharedPreferences.edit().putString(sharedPreferenceName,mapsList.serialize()).apply()
    }
}

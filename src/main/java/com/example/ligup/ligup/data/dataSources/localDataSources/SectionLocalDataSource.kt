/*
 * Stores and reloads section lists as JSON in the shared private preferences file, one entry per
 * caller key; getSections returns null until setSections has written that key.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.SectionEntry
import com.example.ligup.ligup.util.Constants
import com.google.gson.reflect.TypeToken

class SectionLocalDataSource (context: Context){

    /**
     * The file name is built from Constants.client, so each client value gets its own file.
     */
    val sharedPreferences: SharedPreferences
            = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)


    fun getSections (sharedPreferenceName: String): GeneralHeaderEntry<List<SectionEntry>>? {

        // A key never written makes getString return null, and the method returns null without
        // parsing anything.
        val jsonString = sharedPreferences.getString(sharedPreferenceName,null) ?: return null

        val listType = object : TypeToken<GeneralHeaderEntry<List<SectionEntry>>>() {}.type
        val generalHeaderEntry = GeneralHeaderEntry.create<List<SectionEntry>>(jsonString, listType)
        return generalHeaderEntry

    }

    fun setSections (sharedPreferenceName: String, sectionsList: GeneralHeaderEntry<List<SectionEntry>>) {

        sharedPreferences.edit().putString(sharedPreferenceName,sectionsList.serialize()).apply()
    }
}

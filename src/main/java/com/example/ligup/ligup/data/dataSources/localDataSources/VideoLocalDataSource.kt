/*
 * Caches video lists as JSON in the same private preferences file the other local caches use,
 * keyed by the caller; setVideos writes an entry and getVideos parses it back or returns null.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.VideoEntry
import com.example.ligup.ligup.util.Constants
import com.google.gson.reflect.TypeToken

class VideoLocalDataSource (context: Context) {


    val sharedPreferences: SharedPreferences
            = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)


    fun getVideos (sharedPreferenceName: String): GeneralHeaderEntry<List<VideoEntry>>? {

        val jsonString = sharedPreferences.getString(sharedPreferenceName,null) ?: return null

        // The TypeToken names the exact generic type setVideos stored, so the same key must hold
        // video data, not another cache's list.
        val listType = object : TypeToken<GeneralHeaderEntry<List<VideoEntry>>>() {}.type
        val generalHeaderEntry = GeneralHeaderEntry.create<List<VideoEntry>>(jsonString, listType)
        return generalHeaderEntry

    }

    fun setVideos (sharedPreferenceName: String, newsList: GeneralHeaderEntry<List<VideoEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName,newsList.serialize()).apply()
    }

}

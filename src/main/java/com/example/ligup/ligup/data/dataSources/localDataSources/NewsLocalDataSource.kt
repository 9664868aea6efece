/*
 * Caches news lists as JSON in private SharedPreferences under caller keys. Its file name matches
 * the map, section and video caches, so all four share one file and need distinct keys.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.NewsEntry
import com.example.ligup.ligup.util.Constants
import com.google.gson.reflect.TypeToken

class NewsLocalDataSource (context: Context) {

    val sharedPreferences: SharedPreferences
            = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)


    fun getNews (sharedPreferenceName: String): GeneralHeaderEntry<List<NewsEntry>>? {

        val jsonString = sharedPreferences.getString(sharedPreferenceName,null) ?: return null

        val listType = object : TypeToken<GeneralHeaderEntry<List<NewsEntry>>>() {}.type
        val generalHeaderEntry = GeneralHeaderEntry.create<List<NewsEntry>>(jsonString, listType)
        return generalHeaderEntry

    }

    fun setNews (sharedPreferenceName: String, newsList: GeneralHeaderEntry<List<NewsEntry>>) {
        // apply() updates memory at once and writes to disk in the background, so a getNews right
        // after sees the new value.
        sharedPreferences.edit().putString(sharedPreferenceName,newsList.serialize()).apply()
    }
}

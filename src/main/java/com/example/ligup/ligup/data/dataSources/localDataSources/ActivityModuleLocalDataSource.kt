/*
 * Caches an activity module list, wrapped in a GeneralHeaderEntry, as a string in the app's
 * private shared preferences under a key the caller chooses, and reads it back; a read before any
 * write for that key returns null.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.ActivityModuleEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.util.Constants
import com.google.gson.reflect.TypeToken

/**
 * Handles data operations in Activity Module.
 */
class ActivityModuleLocalDataSource(context: Context) {

    /**
     * The file name depends only on Constants.client, and AlbumLocalDataSource opens the same
     * file, so keys given here must not clash with album keys.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)

    fun getActivityModule(sharedPreferenceName: String): GeneralHeaderEntry<List<ActivityModuleEntry>>? {
        val string = sharedPreferences.getString(sharedPreferenceName, null)
        return if (string != null) {
            // The anonymous TypeToken subclass keeps the full nested generic type, which erasure
            // would otherwise drop, so create learns the list's element type too.
            val type = object : TypeToken<GeneralHeaderEntry<List<ActivityModuleEntry>>>() {}.type
            GeneralHeaderEntry.create<List<ActivityModuleEntry>>(string, type)
        } else {
            null
        }
    }

    fun setActivityModule(sharedPreferenceName: String, activityModuleList: GeneralHeaderEntry<List<ActivityModuleEntry>>){
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no success or failure.
        sharedPreferences.edit().putString(sharedPreferenceName, activityModuleList.serialize()).apply()
    }
}

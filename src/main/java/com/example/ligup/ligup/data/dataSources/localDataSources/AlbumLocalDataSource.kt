/*
 * Stores album lists and album photo lists, each wrapped in a GeneralHeaderEntry, as strings in
 * shared preferences and reads them back. Each getter reads the key its matching setter wrote and
 * returns null when that key was never written. Both kinds share one preferences file with
 * ActivityModuleLocalDataSource, so callers must keep their keys distinct.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.AlbumEntry
import com.example.ligup.ligup.data.entities.AlbumPhotosEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.util.Constants
import com.google.gson.reflect.TypeToken

/**
 * Handles data operations in Album Module.
 */
class AlbumLocalDataSource(context: Context) {

    /**
     * Same file name as ActivityModuleLocalDataSource, so both classes read and write one shared
     * key space.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("ligup." + Constants.client + ".preferences", Context.MODE_PRIVATE)

    fun getAlbums(sharedPreferenceName: String): GeneralHeaderEntry<List<AlbumEntry>>? {
        // A null default makes a missing key return null, which this method passes on as "nothing
        // cached".
        val string = sharedPreferences.getString(sharedPreferenceName, null)
        return if (string != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<AlbumEntry>>>() {}.type
            GeneralHeaderEntry.create<List<AlbumEntry>>(string, type)
        } else {
            null
        }
    }

    fun setAlbums(sharedPreferenceName: String, albumsList: GeneralHeaderEntry<List<AlbumEntry>>){
        sharedPreferences.edit().putString(sharedPreferenceName, albumsList.serialize()).apply()
    }

    /**
     * The key is used exactly as given, so a key written by setAlbums would be read back here
     * under the photo list type.
     */
    fun getPhotosAlbum(sharedPreferenceName: String): GeneralHeaderEntry<List<AlbumPhotosEntry>>? {
        val string = sharedPreferences.getString(sharedPreferenceName, null)
        return if (string != null) {
            val type = object : TypeToken<GeneralHeaderEntry<List<AlbumPhotosEntry>>>() {}.type
            GeneralHeaderEntry.create<List<AlbumPhotosEntry>>(string, type)
        } else {
            null
        }
    }

    fun setPhotosAlbum(sharedPreferenceName: String, albumPhotosList: GeneralHeaderEntry<List<AlbumPhotosEntry>>){
        // Writing the same key again replaces the stored string; apply() saves to disk in the
        // background with no result.
        sharedPreferences.edit().putString(sharedPreferenceName, albumPhotosList.serialize()).apply()
    }
}

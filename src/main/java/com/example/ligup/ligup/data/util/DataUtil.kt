package com.example.ligup.ligup.data.util

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

fun String?.toDateOrNull(format: String): Date? = com.example.ligup.ligup.domain.util.toDateOrNull(this, format)

/**
 * Adds sharedPreferenceValue to the JSON list of keys kept under sharedPreferenceName (an index of
 * the data stored on the device), creating the list when there is none.
 */
fun createOrUpdateSharedPreferencesData(sharedPreferences: SharedPreferences, sharedPreferenceName: String, sharedPreferenceValue: String) {
    val keys: MutableList<String> = sharedPreferences.getString(sharedPreferenceName, null)
        ?.let { Gson().fromJson(it, object : TypeToken<MutableList<String>>() {}.type) } ?: mutableListOf()
    if (!keys.contains(sharedPreferenceValue)) keys.add(sharedPreferenceValue)
    sharedPreferences.edit().putString(sharedPreferenceName, Gson().toJson(keys)).apply()
}

/*
 * Keeps two customer lists as JSON in the shared app preferences file, each under a
 * caller-supplied key. Setters serialize a GeneralHeaderEntry and write it with apply(), and
 * getters parse it back through a TypeToken of the same type.
 */
package com.example.ligup.ligup.data.dataSources.localDataSources

import android.content.Context
import android.content.SharedPreferences

import com.example.ligup.ligup.data.entities.CustomerEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.util.Constants

import com.google.gson.reflect.TypeToken

open class CustomerLocalDataSource(context: Context) {

    /**
     * Same file name as the other local data sources, so keys used here share one namespace with
     * theirs.
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
                "ligup.${Constants.client}.preferences",
                Context.MODE_PRIVATE
            )
    /**
     * Null when the key is absent; otherwise the string is parsed as a list of CustomerEntry.
     */
    fun getCustomers(sharedPreferenceName:String): GeneralHeaderEntry<List<CustomerEntry>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<List<CustomerEntry>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    fun setCustomers(sharedPreferenceName:String, customerList: GeneralHeaderEntry<List<CustomerEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, customerList.serialize()).apply()
    }
    /**
     * Decodes exactly like getCustomers; only the key passed by the caller keeps the two lists
     * apart.
     */
    fun getUserCustomers(sharedPreferenceName:String): GeneralHeaderEntry<List<CustomerEntry>>? {
        val defaultValue = null
        return sharedPreferences.getString(sharedPreferenceName, defaultValue)?.let {
            // create the type
            val type = object : TypeToken<GeneralHeaderEntry<List<CustomerEntry>>>() {}.type
            // pass the type to the deserialize function
            GeneralHeaderEntry.create(it, type)
        }
    }

    /**
     * Replaces the stored list whole; the disk write from apply() runs in the background and does
     * not report failure.
     */
    fun setUserCustomers(sharedPreferenceName:String, userCustomerList: GeneralHeaderEntry<List<CustomerEntry>>) {
        sharedPreferences.edit().putString(sharedPreferenceName, userCustomerList.serialize()).apply()
    }
}

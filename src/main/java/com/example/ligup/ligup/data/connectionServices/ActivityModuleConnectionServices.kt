/*
 * One Retrofit endpoint that lists activity modules, each filter entry sent as a query parameter,
 * into a mutable list.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.ActivityModuleEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ActivityModuleConnectionServices {
    @GET("rest/activity-modules")
    fun getActivityModules(@QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<MutableList<ActivityModuleEntry>>>
}

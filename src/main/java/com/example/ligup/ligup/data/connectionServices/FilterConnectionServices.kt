/*
 * Declares the Retrofit call that fetches filter definitions grouped by placement; placement and
 * platform go out as query parameters, and Retrofit leaves out either one whose value is null.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.FilterPlacementHeaderMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface FilterConnectionServices {
    @GET("rest/filters")
    fun getGeneralFilters(@Query("placement") location: String?, @Query("platform") platform: String?): Call<GeneralHeaderEntry<List<FilterPlacementHeaderMemoryEntry>>>
}

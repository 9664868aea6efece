/*
 * Declares the Retrofit call for map items. Retrofit URL-encodes location into the path and sends
 * filters as query parameters. The list inside GeneralHeaderEntry is nullable, so callers must
 * handle a missing list.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MapItemMemoryEntry
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MapConnectionServices {
    @GET("rest/maps/{location}")
    fun getMapItems(@Path("location") location: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<MapItemMemoryEntry>?>>
}

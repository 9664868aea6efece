/*
 * Declares the Retrofit call that fetches videos for an entity, inserting both path parts and the
 * filters without percent-encoding.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.VideoEntry
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface VideoConnectionServices {
    /**
     * The template has no slash after videos, so callers must put any separators in the values;
     * for example, entityType "/a" and entityId "/7" give rest/videos/a/7.
     */
    @GET("rest/videos{entityType}{entityId}")
    fun getVideos(
        @Path("entityType", encoded = true) entityType: String,
        @Path("entityId", encoded = true) entityId: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): Call<GeneralHeaderEntry<List<VideoEntry>>>
}

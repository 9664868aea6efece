/*
 * Retrofit endpoints for albums and their photos, addressed under a world name and id and an
 * entity type, with an entity id on the calls that need one. Every path and query-map parameter is
 * typed nullable, but Retrofit fails the call when a path value or the filters map is null, so
 * callers must pass values; a null api_token header is simply left out.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.AlbumEntry
import com.example.ligup.ligup.data.entities.AlbumPhotosEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.SimpleResponseMemoryEntry
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from writing wildcard types such as Map<String, ? extends String> into the Java
 * signatures Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface AlbumConnectionServices {
    @GET("rest/{worldName}/{worldId}/albums/{entityType}")
    fun getAlbums(
        @Path("worldName") worldName: String?,
        @Path("worldId") worldId: String?,
        @Path("entityType") entityType: String?,
        @QueryMap filters: Map<String, String>?
    ): Call<GeneralHeaderEntry<List<AlbumEntry>>>

    /**
     * Overload with an extra entity id segment; Retrofit reads the template per method, so both
     * can share a name.
     */
    @GET("rest/{worldName}/{worldId}/albums/{entityType}/{entityId}")
    fun getAlbums(
        @Path("worldName") worldName: String?,
        @Path("worldId") worldId: String?,
        @Path("entityType") entityType: String?,
        @Path("entityId") entityId: String?,
        @QueryMap filters: Map<String, String>?
    ): Call<GeneralHeaderEntry<List<AlbumEntry>>>

    @POST("rest/{worldName}/{worldId}/albums/{entityType}/{entityId}")
    fun setAlbums(
        @Header("Content-Type") contentType: String,
        @Path("worldName") worldName: String?,
        @Path("worldId") worldId: String?,
        @Path("entityType") entityType: String?,
        @Path("entityId") entityId: String?,
        @Body body: RequestBody
    ): Call<GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>>>

    /**
     * albumId is declared before entityType, but Retrofit fills path segments by name, so the URL
     * still reads entityType then albumId.
     */
    @GET("rest/{worldName}/{worldId}/albums/{entityType}/photos/{albumId}")
    fun getPhotosAlbum(
        @Path("worldName") worldName: String?,
        @Path("worldId") worldId: String?,
        @Path("albumId") albumId: String?,
        @Path("entityType") entityType: String?,
        @QueryMap filters: Map<String, String>?
    ): Call<GeneralHeaderEntry<List<AlbumPhotosEntry>>>

    @POST("rest/{worldName}/{worldId}/albums/{entityType}/{entityId}/photos/{albumId}")
    fun setPhoto(
        @Header("api_token") token: String?,
        @Path("worldName") worldName: String?,
        @Path("worldId") worldId: String?,
        @Path("albumId") albumId: String?,
        @Path("entityType") entityType: String?,
        @Path("entityId") entityId: String?,
        @Body body: RequestBody
    ): Call<GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>>>
}

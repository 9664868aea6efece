/*
 * Exposes the album service calls as suspending functions by awaiting each call and returning its
 * response entry. Reads choose a service overload or pass the filters through unchanged. Writes
 * wrap a raw string body into a request body typed with one shared content type before sending.
 * Every method applies !! to the awaited value, so a null result reaches the caller as a
 * NullPointerException.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.AlbumConnectionServices
import com.example.ligup.ligup.data.entities.AlbumEntry
import com.example.ligup.ligup.data.entities.AlbumPhotosEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.SimpleResponseMemoryEntry
import okhttp3.MediaType
import okhttp3.RequestBody

open class AlbumRemoteDataSource(private val albumConnectionServices: AlbumConnectionServices) {

    /**
     * Each write uses this value twice, as the media type of the request body and as the first
     * argument to the service, so changing it affects both.
     */
    private val contentType: String = "application/json"

    suspend fun getAlbums(
        worldName: String?,
        worldId: String?,
        entityType: String?,
        entityId: String?,
        filters: Map<String, String>?
    ): GeneralHeaderEntry<@JvmSuppressWildcards List<AlbumEntry>> {
        // Without an entity id, the albums of the whole entity type are requested
        return if (entityId.isNullOrEmpty()) {
            // Both a null and an empty entityId take this branch, so this overload is called
            // without any entity id.
            albumConnectionServices.getAlbums(
                worldName,
                worldId,
                entityType,
                filters
            ).await()!!
        } else {
            albumConnectionServices.getAlbums(
                worldName,
                worldId,
                entityType,
                entityId,
                filters
            ).await()!!
        }
    }

    suspend fun setAlbums(
        worldName: String?,
        worldId: String?,
        entityType: String?,
        entityId: String?,
        body: String?
    ): GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>> {
        // The body string is wrapped as given, with no parsing or validation here.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse(contentType), body)
        return albumConnectionServices.setAlbums(
            contentType,
            worldName,
            worldId,
            entityType,
            entityId,
            requestBody
        ).await()!!
    }

    suspend fun getPhotosAlbum(
        worldName: String?,
        worldId: String?,
        albumId: String?,
        entityType: String?,
        filters: Map<String, String>?
    ): GeneralHeaderEntry<@JvmSuppressWildcards List<AlbumPhotosEntry>> {
        return albumConnectionServices.getPhotosAlbum(
            worldName,
            worldId,
            albumId,
            entityType,
            filters
        ).await()!!
    }

    suspend fun setPhoto(
        token: String?,
        worldName: String?,
        worldId: String?,
        albumId: String?,
        entityType: String?,
        entityId: String?,
        body: String?
    ): GeneralHeaderEntry<SimpleResponseMemoryEntry<Map<String, List<String>>>> {
        val requestBody: RequestBody = RequestBody.create(MediaType.parse(contentType), body)
        // Unlike setAlbums, this call also forwards a token and an albumId along with the entity
        // id.
        return albumConnectionServices.setPhoto(
            token,
            worldName,
            worldId,
            albumId,
            entityType,
            entityId,
            requestBody
        ).await()!!
    }
}

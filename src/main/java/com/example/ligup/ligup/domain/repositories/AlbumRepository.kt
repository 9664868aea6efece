/*
 * Reads albums and album photos from a remote source, stores each answer locally under a key built
 * from all the arguments, and reads that key back when the call throws. Writes go straight to the
 * remote source and are not stored. Results are Pairs of a status and a mapped header: reads
 * report 200 even after a failure, writes report 200 or 500.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.AlbumLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.AlbumRemoteDataSource
import com.example.ligup.ligup.domain.entities.AlbumMemory
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory

class AlbumRepository (private val albumRemoteDataSource: AlbumRemoteDataSource, private val albumLocalDataSource: AlbumLocalDataSource) {

    suspend fun getAlbums(worldName: String, worldId: String, entityType: String, entityId: String?, filters: MutableMap<String, String>): Pair<Int, GeneralHeaderMemory<List<AlbumMemory>>?> {
        // The filters map's toString is part of the key, so each page or filter set is its own
        // entry; the map is passed to the remote call as is.
        val key = "Albums:$worldName:$worldId:$entityType:$entityId:$filters"
        val result = runCatching { albumRemoteDataSource.getAlbums(worldName, worldId, entityType, entityId, filters) }
        return when {
            result.isSuccess -> {
                val albums = result.getOrThrow()
                // Stored before mapping, so a later failure can return this copy.
                albumLocalDataSource.setAlbums(key, albums)
                Pair(200, albums.toEntityMemory())
            }
            // Any failure, an HTTP 401 included, gives 200 with the stored copy, or with null data
            // when nothing was stored.
            result.exceptionOrNull() != null -> Pair(200, albumLocalDataSource.getAlbums(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    suspend fun setAlbums(worldName: String, worldId: String, entityType: String, entityId: String, body: String): Pair<Int, GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>?> {
        val result = runCatching { albumRemoteDataSource.setAlbums(worldName, worldId, entityType, entityId, body) }
        // Any failure, 401 included, reports 500; nothing is cached.
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory()) } ?: Pair(500, null)
    }

    suspend fun getPhotosAlbum(worldName: String, worldId: String, albumId: String, entityType: String, filters: MutableMap<String, String>): Pair<Int, GeneralHeaderMemory<List<AlbumPhotosMemory>>?> {
        // Keyed per album as well as world and entity type, with no entity id.
        val key = "AlbumPhotos:$worldName:$worldId:$albumId:$entityType:$filters"
        val result = runCatching { albumRemoteDataSource.getPhotosAlbum(worldName, worldId, albumId, entityType, filters) }
        return when {
            result.isSuccess -> {
                val photos = result.getOrThrow()
                // Stored before mapping, so a later failure can return this copy.
                albumLocalDataSource.setPhotosAlbum(key, photos)
                Pair(200, photos.toEntityMemory())
            }
            // As in getAlbums, any failure gives 200 with the stored photos or null data.
            result.exceptionOrNull() != null -> Pair(200, albumLocalDataSource.getPhotosAlbum(key)?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    suspend fun setPhoto(token: String, worldName: String, worldId: String, albumId: String, entityType: String, entityId: String, body: String): Pair<Int, GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>?> {
        // Unlike the other album calls it takes a token; any failure reports 500 and nothing is
        // cached.
        val result = runCatching { albumRemoteDataSource.setPhoto(token, worldName, worldId, albumId, entityType, entityId, body) }
        return result.getOrNull()?.let { Pair(200, it.toEntityMemory()) } ?: Pair(500, null)
    }
}

/*
 * Fetches videos for one entity and filter set remotely, saves each success locally, and on any
 * exception returns the saved copy for the same request, paired with a status code.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.VideoLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.VideoRemoteDataSource
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.VideoEntry
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.VideoMemory

class VideoRepository (private val videoRemoteDataSource: VideoRemoteDataSource, private val videoLocalDataSource: VideoLocalDataSource) {

    suspend fun getVideos(entityType : String, entityId : String, filters : Map<String, String>): Pair<Int, GeneralHeaderMemory<List<VideoMemory>>?> {
        // Key uses the map's toString, e.g. type "team", id "7", filters {page=1} give
        // "Videos:team:7:{page=1}"; equal filters inserted in another order may give a different
        // key.
        val key = "Videos" + ":" + entityType + ":" + entityId + ":" + filters
        val result = runCatching { videoRemoteDataSource.getVideos(entityType, entityId, filters) }
        return when{
            result.isSuccess -> {
                val videos: GeneralHeaderEntry<List<VideoEntry>> = result.getOrThrow()
                videoLocalDataSource.setVideos(key, videos)
                Pair(200, videos.toEntityMemory())
            }
            result.exceptionOrNull() != null -> {
                val videos: GeneralHeaderEntry<List<VideoEntry>>? = videoLocalDataSource.getVideos(key)
                // Fallback still reports 200, with null when this key was never saved.
                Pair(200, videos?.toEntityMemory())
            }
            else -> {
                Pair(500, null)
            }
        }
    }
}

package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.VideoConnectionServices
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.VideoEntry

/**
 * Data source que obtiene vídeos desde la API.
 */
class VideoRemoteDataSource (
    private val videoConnectionServices: VideoConnectionServices
) {
    suspend fun getVideos(
        entityType: String,
        entityId: String,
        filters: Map<String, String>
    ): GeneralHeaderEntry<List<VideoEntry>> {
        // Construcción dinámica del path (si no se indica, se omite)
        val entityTypePath = if (entityType != "") "/$entityType" else ""
        // Each non-empty part gets a leading slash and an empty one is dropped; for example type
        // "team" with empty id gives "/team" and "", never a lone "/".
        val entityIdPath = if (entityId != "") "/$entityId" else ""

        // Llamada al servicio remoto y espera asíncrona de resultado
        return videoConnectionServices.getVideos(entityTypePath, entityIdPath, filters).await()!!
    }
}

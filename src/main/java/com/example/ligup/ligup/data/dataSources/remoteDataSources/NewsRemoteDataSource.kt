package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.NewsConnectionServices
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.NewsEntry

/**
 * Data source remoto responsable de obtener noticias desde la API.
 */
class NewsRemoteDataSource (
    private val newsConnectionServices: NewsConnectionServices
) {

    /**
     * Recupera una lista de noticias desde el servicio remoto.
     * @param filters Mapa con parámetros de consulta.
     * @return Respuesta envuelta en una entrada genérica.
     */
    suspend fun getNews(filters: Map<String, String>): GeneralHeaderEntry<List<NewsEntry>> {
        // The !! turns a null result from await into a NullPointerException, so this never returns
        // null and callers must handle that throw instead.
        return newsConnectionServices.getNews(filters).await()!!
    }
}

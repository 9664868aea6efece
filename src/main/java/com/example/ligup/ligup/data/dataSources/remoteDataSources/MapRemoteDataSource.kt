/*
 * Fetches the map items for a location and a set of filters from MapConnectionServices, throwing
 * NullPointerException if await yields null.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.MapConnectionServices
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.MapItemMemoryEntry

open class MapRemoteDataSource(private val mapConnectionServices: MapConnectionServices) {
    suspend fun getMapItems(
        location: String,
        filters: Map<String, String>
    ): GeneralHeaderEntry<List<MapItemMemoryEntry>?> {
        // Location and filters are passed on unchanged; this class adds no defaults.
        val call = mapConnectionServices.getMapItems(location, filters)
        return call.await()!!
    }
}

/*
 * Fetches map items for a location and filter map and caches the reply under
 * MapItems:location:filters. When the fetch fails it returns the cached entry with status 200.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.MapLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.MapRemoteDataSource
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MapItemMemory

class MapRepository (private val mapRemoteDataSource: MapRemoteDataSource, private val mapLocalDataSource: MapLocalDataSource) {

    suspend fun getMapItems(location: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<MapItemMemory>>?> {
        val key = "MapItems:$location:$filters"
        val result = runCatching { mapRemoteDataSource.getMapItems(location, filters) }
        return when {
            result.isSuccess -> {
                val items = result.getOrThrow()
                // Rebuilds the entry with the same header fields and its data copied into a new
                // mutable list, with null data becoming an empty list. The stored and returned
                // entry therefore never has null data.
                val entry = GeneralHeaderEntry(items.action, items.error, items.total, items.to, items.from, items.data.orEmpty().toMutableList())
                mapLocalDataSource.setMapItems(key, entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> {
                // Items is null when no fetch for this location and filter map has succeeded
                // before, and the caller then receives 200 with null.
                val items = mapLocalDataSource.getMapItems(key)
                Pair(200, items?.toEntityMemory())
            }
            else -> Pair(500, null)
        }
    }
}

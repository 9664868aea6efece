/*
 * Fetches the filter definitions for one location and platform and caches a good reply under
 * Filters:location:platform. When the fetch fails it falls back to that entry, and the status is
 * always 200.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.FilterLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.FilterRemoteDataSource
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory

class FilterRepository(
    private val filterRemoteDataSource: FilterRemoteDataSource,
    private val filterLocalDataSource: FilterLocalDataSource
) {

    suspend fun getFilters(location: String, platform: String): Pair<Int, GeneralHeaderMemory<List<FilterPlacementHeaderMemory>>?> {
        val key = "Filters:$location:$platform"
        val result = runCatching { filterRemoteDataSource.getGeneralFilters(location, platform) }
        // also saves only a non-null reply. If the fetch threw or returned null, the elvis
        // operator loads the cached entry instead, which may itself be null.
        val filters = result.getOrNull()?.also { filterLocalDataSource.setFilter(key, it) }
            ?: filterLocalDataSource.getFilter(key)
        return Pair(200, filters?.toEntityMemory())
    }
}

/*
 * Fetches general filter placements from the filter connection service, passing location and
 * platform through unchanged, even when null, and suspending until the reply arrives.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.FilterConnectionServices
import com.example.ligup.ligup.data.entities.FilterPlacementHeaderMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry

open class FilterRemoteDataSource(private val filterConnectionServices: FilterConnectionServices) {

    suspend fun getGeneralFilters(location: String?, platform: String?): GeneralHeaderEntry<List<FilterPlacementHeaderMemoryEntry>> {
        // A null result from await fails here with a NullPointerException instead of being
        // returned.
        return filterConnectionServices.getGeneralFilters(location, platform).await()!!
    }
}

/*
 * Loads activity modules for a filter map from the remote source, stores each answer locally under
 * a key made from the filters, and falls back to that stored answer when the call throws.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.ActivityModuleLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ActivityModuleRemoteDataSource
import com.example.ligup.ligup.data.entities.ActivityModuleEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.domain.entities.ActivityModuleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory

class ActivityModuleRepository(
    private val activityModuleRemoteDataSource: ActivityModuleRemoteDataSource,
    private val activityModuleLocalDataSource: ActivityModuleLocalDataSource
) {

    suspend fun getActivityModules(filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<ActivityModuleMemory>>?> {
        val key = "ActivityModules:$filters"
        val result = runCatching { activityModuleRemoteDataSource.getActivityModules(filters) }
        val modules: GeneralHeaderEntry<List<ActivityModuleEntry>>? = result.getOrNull()?.let {
            // The entry is rebuilt from its six fields before it is stored and returned.
            GeneralHeaderEntry<List<ActivityModuleEntry>>(it.action, it.error, it.total, it.to, it.from, it.data)
                .also { entry -> activityModuleLocalDataSource.setActivityModule(key, entry) }
        } ?: activityModuleLocalDataSource.getActivityModule(key)
        // The status is 200 on every path, a 401 included; a failure with nothing stored gives
        // (200, null).
        return Pair(200, modules?.toEntityMemory())
    }
}

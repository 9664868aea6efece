/*
 * Fetches activity modules from the remote service, passing filters as a string map, and suspends
 * the calling coroutine until the response arrives.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.ActivityModuleConnectionServices
import com.example.ligup.ligup.data.entities.ActivityModuleEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry

class ActivityModuleRemoteDataSource(private val activityModuleConnectionServices: ActivityModuleConnectionServices) {

     suspend fun getActivityModules (filters: Map<String, String>): GeneralHeaderEntry<MutableList<ActivityModuleEntry>> {
         val activityModules = activityModuleConnectionServices.getActivityModules(filters).await()
        // !! throws NullPointerException if await yields null, instead of passing null on.
        return activityModules!!
    }



}

package com.example.ligup.ligup.metaforms

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ActivityRemoteDataSource
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.repositories.ActivityRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.java.KoinJavaComponent

class MetaformsDebugTest : BackendTest() {
    @Test
    fun debug() {
        val r = KoinJavaComponent.get<ActivityRemoteDataSource>(ActivityRemoteDataSource::class.java)
        val x = runCatching { runBlocking { r.getActivityMetaforms("token-admin", "activitySupervisions", "Activity", "1", "activity_supervision", mapOf("page" to "1")) } }
        println("DEBUG " + x + " " + backend.log)
        x.exceptionOrNull()?.printStackTrace(System.out)
        val repo = KoinJavaComponent.get<ActivityRepository>(ActivityRepository::class.java)
        val y = runCatching { runBlocking { repo.getActivityMetaforms("token-admin", "activitySupervisions", "Activity", "1", "activity_supervision", null, mapOf("page" to "1")) } }
        println("DEBUG2 " + y)
        y.exceptionOrNull()?.printStackTrace(System.out)
    }
}

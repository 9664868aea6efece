/*
 * Loads the section list remotely, saves each successful response in the local source under one
 * fixed key, and serves that saved copy when the remote call throws; callers get a status code
 * with the mapped result.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.SectionLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.SectionRemoteDataSource
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.SectionEntry
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SectionMemory

class SectionRepository (private val sectionRemoteDataSource: SectionRemoteDataSource, private val sectionLocalDataSource: SectionLocalDataSource) {

    suspend fun getSections(): Pair<Int, GeneralHeaderMemory<List<SectionMemory>>?> {
        val key = "Sections"
        // runCatching turns any thrown exception into a failed Result, so errors reach the cache
        // branch instead of escaping.
        val result = runCatching { sectionRemoteDataSource.getSections() }
        return when {
            result.isSuccess -> {
                val sections: GeneralHeaderEntry<List<SectionEntry>> = result.getOrThrow()
                sectionLocalDataSource.setSections(key, sections)
                Pair(200, sections.toEntityMemory())
            }
            result.exceptionOrNull() != null -> {
                val sections: GeneralHeaderEntry<List<SectionEntry>>? = sectionLocalDataSource.getSections(key)
                // Also reports 200; the payload is null if no copy was ever saved.
                Pair(200, sections?.toEntityMemory())
            }
            else -> {
                Pair(500, null)
            }
        }
    }
}

/*
 * Fetches news for a filter set from the remote source, stores each successful answer in the local
 * source under a key built from those filters, and falls back to that stored copy when the remote
 * call throws.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.NewsLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.NewsRemoteDataSource
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.NewsMemory

class NewsRepository (private val newsRemoteDataSource: NewsRemoteDataSource, private val newsLocalDataSource: NewsLocalDataSource) {

    suspend fun getNews(filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<NewsMemory>>?> {
        // The key uses the map's text form, so {page=1} gives "News:{page=1}", and the fallback
        // finds only an answer stored for filters that print the same way.
        val key = "News:$filters"
        val result = runCatching { newsRemoteDataSource.getNews(filters) }
        return when {
            result.isSuccess -> {
                val news = result.getOrThrow()
                newsLocalDataSource.setNews(key, news)
                Pair(200, news.toEntityMemory())
            }
            // A failed remote call still reports 200, with a null body when nothing was stored
            // under this key.
            result.exceptionOrNull() != null -> {
                val news = newsLocalDataSource.getNews(key)
                Pair(200, news?.toEntityMemory())
            }
            else -> {
                Pair(500, null)
            }
        }
    }
}

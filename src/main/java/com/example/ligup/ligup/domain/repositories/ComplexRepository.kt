/*
 * Reads sports-complex data (tags, listings, time ranges, time tags, facilities, prices, user
 * checks) network-first with a cache fallback, and sends user and reservation changes without
 * caching. Each getter builds one key from a prefix, its ids and the filter map. It hands cached
 * three lambdas that share that key: the remote fetch, a save to the local source and a load from
 * it. Writes go through sent, which returns 200 with the mapped reply or 500 with null and never
 * touches the local source.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.ComplexLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ComplexRemoteDataSource
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.domain.entities.ComplexFacilityPriceMemory
import com.example.ligup.ligup.domain.entities.ComplexMemory
import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.ComplexUserCheckMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory

/**
 * Every public method delegates to one of the two private helpers, so the success and failure
 * rules for reads and writes live in exactly those two places.
 */
class ComplexRepository(private val complexRemoteDataSource: ComplexRemoteDataSource, private val complexLocalDataSource: ComplexLocalDataSource) {

    /**
     * E is the raw payload type and M the mapped type, inferred from the caller's declared return
     * type. save runs only after fetch succeeds, and load only after it throws. A failed fetch
     * returns 200 with whatever load gives, which is null when nothing was saved under that key.
     */
    private suspend fun <E, M> cached(fetch: suspend () -> GeneralHeaderEntry<E>, save: (GeneralHeaderEntry<E>) -> Unit, load: () -> GeneralHeaderEntry<E>?): Pair<Int, GeneralHeaderMemory<M>?> {
        val result = runCatching { fetch() }
        return when {
            result.isSuccess -> {
                val entry = result.getOrThrow()
                save(entry)
                Pair(200, entry.toEntityMemory())
            }
            result.exceptionOrNull() != null -> Pair(200, load()?.toEntityMemory())
            else -> Pair(500, null)
        }
    }

    /**
     * Used for writes. Nothing is saved and there is no fallback, so any exception from fetch
     * becomes Pair(500, null) and any retry is left to the caller.
     */
    private suspend fun <E, M> sent(fetch: suspend () -> GeneralHeaderEntry<E>): Pair<Int, GeneralHeaderMemory<M>?> {
        val result = runCatching { fetch() }
        return if (result.isSuccess) Pair(200, result.getOrThrow().toEntityMemory()) else Pair(500, null)
    }

    suspend fun getComplexTags(): Pair<Int, GeneralHeaderMemory<Map<String, String>>?> {
        // Fixed key with no arguments, so only one tag map is ever stored and each successful
        // fetch replaces it.
        val key = "ComplexTags"
        return cached({ complexRemoteDataSource.getComplexTags() }, { complexLocalDataSource.setComplexTags(key, it) }, { complexLocalDataSource.getComplexTags(key) })
    }

    suspend fun getComplex(filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<List<ComplexMemory>>?> {
        // Filters render through the map's toString, for example Complex:{city=5} for a single
        // entry, so each filter set is cached apart.
        val key = "Complex:$filters"
        return cached({ complexRemoteDataSource.getComplex(filters) }, { complexLocalDataSource.setComplex(key, it) }, { complexLocalDataSource.getComplex(key) })
    }

    suspend fun getComplexTimeRanges(complexId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<Map<String, String>>?> {
        val key = "ComplexTimeRanges:$complexId:$filters"
        return cached({ complexRemoteDataSource.getComplexTimeRanges(complexId, filters) }, { complexLocalDataSource.setComplexTimeRanges(key, it) }, { complexLocalDataSource.getComplexTimeRanges(key) })
    }

    suspend fun getComplexTimeTags(complexId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<Map<String, ComplexRentTimeTagMemory>>?> {
        val key = "ComplexTimeTags:$complexId:$filters"
        return cached({ complexRemoteDataSource.getComplexTimeTags(complexId, filters) }, { complexLocalDataSource.setComplexTimeTags(key, it) }, { complexLocalDataSource.getComplexTimeTags(key) })
    }

    suspend fun getComplexFacilities(complexId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<ComplexFacilityPriceMemory>?> {
        val key = "ComplexFacilities:$complexId:$filters"
        return cached({ complexRemoteDataSource.getComplexFacilities(complexId, filters) }, { complexLocalDataSource.setComplexFacilities(key, it) }, { complexLocalDataSource.getComplexFacilities(key) })
    }

    suspend fun getComplexFacilityPrices(complexId: String, facilityId: String, filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<Map<String, String>>?> {
        // Prices are cached per complex, facility and filter map. The same facility under other
        // filters gets no fallback from this entry.
        val key = "ComplexFacilityPrices:$complexId:$facilityId:$filters"
        return cached({ complexRemoteDataSource.getComplexFacilityPrices(complexId, facilityId, filters) }, { complexLocalDataSource.setComplexFacilityPrices(key, it) }, { complexLocalDataSource.getComplexFacilityPrices(key) })
    }

    suspend fun getComplexUserCheck(filters: Map<String, String>): Pair<Int, GeneralHeaderMemory<ComplexUserCheckMemory>?> {
        // Cached like the other reads, so an offline check returns the last stored answer for the
        // same filters rather than a fresh one.
        val key = "ComplexUserCheck:$filters"
        return cached({ complexRemoteDataSource.getComplexUserCheck(filters) }, { complexLocalDataSource.setComplexUserCheck(key, it) }, { complexLocalDataSource.getComplexUserCheck(key) })
    }

    /**
     * body is passed to the remote source as is. The reply is mapped to UserMemory but not stored
     * anywhere.
     */
    suspend fun setComplexUser(body: String): Pair<Int, GeneralHeaderMemory<UserMemory>?> =
        sent { complexRemoteDataSource.setComplexUser(body) }

    suspend fun setComplexUserEdit(idUser: String, body: String): Pair<Int, GeneralHeaderMemory<UserMemory>?> =
        sent { complexRemoteDataSource.setComplexUserEdit(idUser, body) }

    /**
     * A reservation that fails to send gives 500 and null. Nothing is kept locally to send later.
     */
    suspend fun setComplexTimeAssignations(body: String): Pair<Int, GeneralHeaderMemory<ComplexReservationMemory>?> =
        sent { complexRemoteDataSource.setComplexTimeAssignations(body) }
}

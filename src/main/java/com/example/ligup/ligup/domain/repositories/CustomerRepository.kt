/*
 * Loads customer lists, either all customers or the user's own, from the remote source. Each good
 * reply is stored under a key built from the filter map, and that stored reply is returned when
 * the fetch fails.
 */
package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.CustomerLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.CustomerRemoteDataSource
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory

class CustomerRepository(private val customerRemoteDataSource: CustomerRemoteDataSource, private val customerLocalDataSource: CustomerLocalDataSource) {

    /**
     * Any failure falls to the else branch and still answers 200. The data is null when no call
     * with the same filters has succeeded before.
     */
    suspend fun getCustomers(filters: MutableMap<String, String>): Pair<Int, GeneralHeaderMemory<List<CustomerMemory>>?> {
        val key = "Customers:$filters"
        // The key is built from the filter map's contents before the remote call, so it records
        // the filters as they were when the request was made.
        val result = runCatching { customerRemoteDataSource.getCustomers(filters) }
        return when {
            result.isSuccess -> {
                val customers = result.getOrThrow()
                customerLocalDataSource.setCustomers(key, customers)
                Pair(200, customers.toEntityMemory())
            }
            else -> Pair(200, customerLocalDataSource.getCustomers(key)?.toEntityMemory())
        }
    }

    /**
     * Same policy as getCustomers under a separate UserCustomers prefix, so the two lists never
     * stand in for each other.
     */
    suspend fun getUserCustomers(filters: MutableMap<String, String>): Pair<Int, GeneralHeaderMemory<List<CustomerMemory>>?> {
        val key = "UserCustomers:$filters"
        val result = runCatching { customerRemoteDataSource.getUserCustomers(filters) }
        return when {
            result.isSuccess -> {
                val customers = result.getOrThrow()
                customerLocalDataSource.setUserCustomers(key, customers)
                Pair(200, customers.toEntityMemory())
            }
            else -> Pair(200, customerLocalDataSource.getUserCustomers(key)?.toEntityMemory())
        }
    }
}

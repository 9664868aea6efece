/*
 * Fetches customer lists through the customer connection service from suspend code. Each method
 * passes its optional filter map through unchanged, suspends on await and returns the list wrapped
 * in a general header.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.CustomerConnectionServices
import com.example.ligup.ligup.data.entities.CustomerEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry

open class CustomerRemoteDataSource(private val customerConnectionServices: CustomerConnectionServices) {

    suspend fun getUserCustomers(filters: Map<String, String>?): GeneralHeaderEntry<List<CustomerEntry>> {
        // The !! turns a null result from await into a NullPointerException, so callers never get
        // null but must handle that failure.
        return customerConnectionServices.getUserCustomers(filters).await()!!
    }

    suspend fun getCustomers(filters: Map<String, String>?): GeneralHeaderEntry<List<CustomerEntry>> {
        return customerConnectionServices.getCustomers(filters).await()!!
    }
}

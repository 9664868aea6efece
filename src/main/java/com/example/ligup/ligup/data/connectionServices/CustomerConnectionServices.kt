/*
 * Declares two Retrofit GET endpoints that return customer lists wrapped in GeneralHeaderEntry,
 * one under the users path and one top-level; each filters entry becomes a query parameter.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.CustomerEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CustomerConnectionServices {
    @GET("rest/users/customers")
    fun getUserCustomers(@QueryMap filters: Map<String, String>?): Call<GeneralHeaderEntry<List<CustomerEntry>>>

    @GET("rest/customers")
    fun getCustomers(@QueryMap filters: Map<String, String>?): Call<GeneralHeaderEntry<List<CustomerEntry>>>
}

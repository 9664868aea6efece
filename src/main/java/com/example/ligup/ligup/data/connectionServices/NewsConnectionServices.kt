/*
 * Declares the Retrofit call that fetches news as a list wrapped in GeneralHeaderEntry, with each
 * filters entry sent as a query parameter.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.NewsEntry
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface NewsConnectionServices {
    @GET("rest/news")
    fun getNews(@QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<NewsEntry>>>
}

/*
 * Declares the Retrofit endpoints for sports complexes. They cover listing complexes and their
 * tags, reading a complex's time ranges, time tags, facilities and facility prices, checking and
 * saving users, and posting time assignations. Every method returns an unexecuted Call whose body
 * is wrapped in GeneralHeaderEntry, so nothing reaches the network until the caller executes or
 * enqueues it. GET endpoints take a filters map, and each entry becomes a query parameter. POST
 * endpoints take the Content-Type value and a prebuilt RequestBody.
 */
package com.example.ligup.ligup.data.connectionServices

import com.example.ligup.ligup.data.entities.ComplexEntry
import com.example.ligup.ligup.data.entities.ComplexFacilityPriceMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexRentTimeTagMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexReservationMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexUserCheckMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.UserEntry
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ComplexConnectionServices {
    @GET("rest/complexes/tags")
    fun getComplexTags(): Call<GeneralHeaderEntry<Map<String, String>>>

    @GET("rest/complexes")
    fun getComplex(@QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<List<ComplexEntry>>>

    @GET("rest/complexes/{complexId}/time-ranges")
    fun getComplexTimeRanges(@Path("complexId") complexId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<Map<String, String>>>

    @GET("rest/complexes/{complexId}/time-tags")
    fun getComplexTimeTags(@Path("complexId") complexId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<Map<String, ComplexRentTimeTagMemoryEntry>>>

    /**
     * Unlike the other endpoints here, this response holds one ComplexFacilityPriceMemoryEntry
     * object that wraps the facility list, not a list or a map.
     */
    @GET("rest/complexes/{complexId}/facilities")
    fun getComplexFacilities(@Path("complexId") complexId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<ComplexFacilityPriceMemoryEntry>>

    @GET("rest/complexes/{complexId}/facilities/{facilityId}/prices")
    fun getComplexFacilityPrices(@Path("complexId") complexId: String, @Path("facilityId") facilityId: String, @QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<Map<String, String>>>

    @GET("rest/complexes/users/check")
    fun getComplexUserCheck(@QueryMap filters: Map<String, String>): Call<GeneralHeaderEntry<ComplexUserCheckMemoryEntry>>

    /**
     * Retrofit parses contentType as a media type and applies it to the body in place of the
     * RequestBody's own type, so a malformed value fails when the request is built.
     */
    @POST("rest/complexes/users")
    fun setComplexUser(@Header("Content-Type") contentType: String, @Body body: RequestBody): Call<GeneralHeaderEntry<UserEntry>>

    @POST("rest/complexes/users/{idUser}")
    fun setComplexUserEdit(@Header("Content-Type") contentType: String, @Path("idUser") idUser: String, @Body body: RequestBody): Call<GeneralHeaderEntry<UserEntry>>

    @POST("rest/complexes/time-assignations")
    fun setComplexTimeAssignations(@Header("Content-Type") contentType: String, @Body body: RequestBody): Call<GeneralHeaderEntry<ComplexReservationMemoryEntry>>
}

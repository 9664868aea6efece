/*
 * Exposes complex-related calls of ComplexConnectionServices as suspend functions, each returning
 * a GeneralHeaderEntry whose payload type matches the call. Every method forwards its arguments
 * unchanged, takes the result of await() and applies !!, so a null result reaches the caller as a
 * NullPointerException instead of a null value. Read methods forward a filters map alongside any
 * ids. The three set methods take a raw string, wrap it in an OkHttp RequestBody typed with
 * contentType and also pass contentType as its own argument. Apart from the injected service and
 * that constant there is no state, so calls need no particular order.
 */
package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.ComplexConnectionServices
import com.example.ligup.ligup.data.entities.ComplexEntry
import com.example.ligup.ligup.data.entities.ComplexFacilityPriceMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexRentTimeTagMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexReservationMemoryEntry
import com.example.ligup.ligup.data.entities.ComplexUserCheckMemoryEntry
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.UserEntry
import okhttp3.MediaType
import okhttp3.RequestBody

class ComplexRemoteDataSource(private val complexConnectionServices: ComplexConnectionServices){
    /**
     * This is the media type of every request body built here and is also the separate first
     * argument of the set calls. It has no charset, so OkHttp 3 encodes the string body as UTF-8.
     */
    private val contentType = "application/json"

    suspend fun getComplexTags():GeneralHeaderEntry<Map<String, String>> = complexConnectionServices.getComplexTags().await()!!

    suspend fun getComplex(filters:Map<String, String>):GeneralHeaderEntry<List<ComplexEntry>> =
        complexConnectionServices.getComplex(filters).await()!!

    suspend fun getComplexTimeRanges(
        complexId: String,
        filters:Map<String, String>
    ):GeneralHeaderEntry<Map<String, String>> =
        complexConnectionServices.getComplexTimeRanges(complexId, filters).await()!!

    suspend fun getComplexTimeTags(
        complexId: String,
        filters:Map<String, String>
    ):GeneralHeaderEntry<Map<String, ComplexRentTimeTagMemoryEntry>> =
        complexConnectionServices.getComplexTimeTags(complexId, filters).await()!!

    suspend fun getComplexFacilities(
        complexId: String,
        filters:Map<String, String>
    ):GeneralHeaderEntry<ComplexFacilityPriceMemoryEntry> =
        complexConnectionServices.getComplexFacilities(complexId, filters).await()!!

    /**
     * Both ids are Strings passed by position, so swapping complexId and facilityId still
     * compiles.
     */
    suspend fun getComplexFacilityPrices(
        complexId: String,
        facilityId: String,
        filters:Map<String, String>
    ):GeneralHeaderEntry<Map<String, String>> =
        complexConnectionServices.getComplexFacilityPrices(complexId, facilityId, filters).await()!!

    suspend fun getComplexUserCheck(
        filters:Map<String, String>
    ):GeneralHeaderEntry<ComplexUserCheckMemoryEntry> =
        complexConnectionServices.getComplexUserCheck(filters).await()!!

    /**
     * The body must already be serialized JSON text, because nothing here validates or converts
     * it.
     */
    suspend fun setComplexUser(
        body:String
    ):GeneralHeaderEntry<UserEntry> =
        complexConnectionServices.setComplexUser(contentType, RequestBody.create(MediaType.parse(contentType), body)).await()!!

    suspend fun setComplexUserEdit(
        idUser: String,
        body:String
    ):GeneralHeaderEntry<UserEntry> =
        complexConnectionServices.setComplexUserEdit(contentType, idUser, RequestBody.create(MediaType.parse(contentType), body)).await()!!

    suspend fun setComplexTimeAssignations(
        body:String
    ):GeneralHeaderEntry<ComplexReservationMemoryEntry> =
        complexConnectionServices.setComplexTimeAssignations(contentType,
            RequestBody.create(MediaType.parse(contentType), body)).await()!!
}

/*
 * Maps a user record into UserMemory: the token, message, errors map and profile fields, fifteen
 * in all, are copied unchanged in declaration order, and only the birth date is reshaped.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.util.toDateOrNull
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull

data class UserEntry(
    var id: String?,
    var api_token: String?,
    var message: String?,
    var fullname: String?,
    var photo: String?,
    var email: String?,
    var name: String?,
    var f_lastname: String?,
    var m_lastname: String?,
    var gender: String?,
    var identity_document_type_id: String?,
    var country_id: String?,
    var rut: String?,
    var customer_subdomain: String?,
    var errors: Map<String, Any?>?,
    var birth_date: String? = null
) : Entry() {
    /**
     * Birth_date is read as yyyy-MM-dd and handed on as dd/MM/yyyy text. It is the one constructor
     * parameter with a default, null, and a null here passes null into the conversion helpers.
     */
    override fun toEntityMemory() = UserMemory(
        id, api_token, message, fullname, photo, email, name, f_lastname, m_lastname, gender,
        identity_document_type_id, country_id, rut, customer_subdomain, errors,
        toStringFromDateOrNull(toDateOrNull(birth_date, "yyyy-MM-dd"), "dd/MM/yyyy")
    )
}

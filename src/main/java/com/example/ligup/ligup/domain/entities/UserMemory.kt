/*
 * A user record with token, names, identity fields, an errors map with string keys, and
 * formatDate, the only field with a default.
 */
package com.example.ligup.ligup.domain.entities

data class UserMemory(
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
    var formatDate: String? = null
)

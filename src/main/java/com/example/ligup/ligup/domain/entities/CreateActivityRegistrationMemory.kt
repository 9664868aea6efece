package com.example.ligup.ligup.domain.entities

/** The registration settings: id -> name maps, and the home document type and country. */
data class CreateActivityRegistrationMemory(
    var countries: Map<String, String>?,
    var identity_document_types: Map<String, String>?,
    var home_identity_document_type: Map<String, String>?,
    var home_country: Map<String, String>?
)

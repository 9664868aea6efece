/*
 * Carries four nullable string-to-string maps and passes the same map references, in declaration
 * order, to CreateActivityRegistrationMemory, so a missing map stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.CreateActivityRegistrationMemory

data class CreateActivityRegistrationMemoryEntry(
    var countries: Map<String, String>?,
    var identity_document_types: Map<String, String>?,
    var home_identity_document_type: Map<String, String>?,
    var home_country: Map<String, String>?
) : Entry() {
    override fun toEntityMemory() =
        CreateActivityRegistrationMemory(countries, identity_document_types, home_identity_document_type, home_country)
}

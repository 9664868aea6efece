/*
 * Texts for the terms of service: a title, a body, a button label and an acceptance text.
 */
package com.example.ligup.ligup.domain.entities

data class CustomerMetadataTermOfServicesMemory(
    var title: String?,
    var text: String?,
    var button_text: String?,
    var accept_terms_text: String?
)

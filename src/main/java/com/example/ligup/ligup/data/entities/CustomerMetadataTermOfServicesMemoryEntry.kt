/*
 * Carries four nullable strings and copies them unchanged, in declaration order, into
 * CustomerMetadataTermOfServicesMemory. Nothing is defaulted, so nulls pass through.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.CustomerMetadataTermOfServicesMemory

data class CustomerMetadataTermOfServicesMemoryEntry(
    var title: String?,
    var text: String?,
    var button_text: String?,
    var accept_terms_text: String?
) : Entry() {
    override fun toEntityMemory() = CustomerMetadataTermOfServicesMemory(title, text, button_text, accept_terms_text)
}

/*
 * Builds CustomerMemory with the name twice: once as given and once upper-cased under Locale.ROOT,
 * so the result does not depend on the device language. A null name gives null for both.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.CustomerMemory
import java.util.Locale

data class CustomerEntry(
    var id: String?,
    var name: String?,
    var subdomain: String?,
    var logo: String?,
    var mainUrl: String?
) : Entry() {
    override fun toEntityMemory() =
        CustomerMemory(id, name, name?.toUpperCase(Locale.ROOT), subdomain, logo, mainUrl)
}

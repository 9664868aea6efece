/*
 * Collective with a logo and a name; region_id defaults to null.
 */
package com.example.ligup.ligup.domain.entities

data class CollectiveMemory(
    var id: String?,
    var logo: String?,
    var name: String?,
    var region_id: String? = null
)

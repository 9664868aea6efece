/*
 * Customer with a name, an uppercase name kept as a separate field, a subdomain, a logo and a main
 * URL.
 */
package com.example.ligup.ligup.domain.entities

data class CustomerMemory(
    var id: String?,
    var name: String?,
    var nameUpperCase: String?,
    var subdomain: String?,
    var logo: String?,
    var mainUrl: String?
)

/*
 * Module with a required id, a name and a logo; nameUpperCase keeps a null name as null.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityModuleMemory(
    var id: String,
    var name: String?,
    var logo: String?
) {
    val nameUpperCase: String? get() = name?.toUpperCase()
}

/*
 * A team with its sport and its collective, given both as flat fields and as an object.
 */
package com.example.ligup.ligup.domain.entities

data class TeamMemory(
    var id: String?,
    var name: String?,
    var fullname: String?,
    var image: String?,
    var collective_id: String?,
    var collective_logo: String?,
    var collective_name: String?,
    var collective: CollectiveMemory?,
    var sport: SportMemory?
) {
    val fullName: String? get() = fullname
}

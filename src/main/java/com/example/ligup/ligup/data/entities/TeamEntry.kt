/*
 * Converts a team. Its seven string fields copy unchanged, and the nested collective and sport
 * convert through their own toEntityMemory calls, staying null when missing.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.TeamMemory

data class TeamEntry(
    var id: String?,
    var name: String?,
    var fullname: String?,
    var image: String?,
    var collective_id: String?,
    var collective_logo: String?,
    var collective_name: String?,
    var collective: CollectiveEntry?,
    var sport: SportEntry?
) : Entry() {
    override fun toEntityMemory() = TeamMemory(
        id, name, fullname, image, collective_id, collective_logo, collective_name,
        collective?.toEntityMemory(), sport?.toEntityMemory()
    )
}

/*
 * Maps a module to ActivityModuleMemory, replacing a null id with an empty string and leaving name
 * and logo nullable.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.ActivityModuleMemory

data class ActivityModuleEntry(
    var id: String?,
    var name: String?,
    var logo: String?
) : Entry() {
    override fun toEntityMemory() = ActivityModuleMemory(id ?: "", name, logo)
}

/*
 * Copies a collective's id, logo, name and region_id into CollectiveMemory unchanged.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.CollectiveMemory

data class CollectiveEntry(var id: String?, var logo: String?, var name: String?, var region_id: String?) : Entry() {
    override fun toEntityMemory() = CollectiveMemory(id, logo, name, region_id)
}

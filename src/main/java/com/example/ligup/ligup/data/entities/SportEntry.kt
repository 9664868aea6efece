/*
 * Copies the sport's id, name, key and color strings unchanged into SportMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.SportMemory

data class SportEntry(var id: String?, var name: String?, var key: String?, var color: String?) : Entry() {
    override fun toEntityMemory() = SportMemory(id, name, key, color)
}

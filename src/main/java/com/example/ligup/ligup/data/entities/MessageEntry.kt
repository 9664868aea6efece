/*
 * Copies id, title and content unchanged and parses created_at with the pattern yyyy-MM-dd
 * HH:mm:ss through the domain toDateOrNull helper.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.domain.util.toDateOrNull

data class MessageEntry(
    var id: String?,
    var title: String?,
    var content: String?,
    var created_at: String?
) : Entry() {
    override fun toEntityMemory() = MessageMemory(id, title, content, toDateOrNull(created_at, "yyyy-MM-dd HH:mm:ss"))
}

/*
 * Message with a title, content and a creation date.
 */
package com.example.ligup.ligup.domain.entities

import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import java.util.Date

data class MessageMemory(
    var id: String?,
    var title: String?,
    var content: String?,
    var created_at: Date?
) {
    /**
     * Formats created_at as day/month/year with hours and minutes.
     */
    val formatCreationDate: String? get() = toStringFromDateOrNull(created_at, "dd/MM/yyyy HH:mm")
}

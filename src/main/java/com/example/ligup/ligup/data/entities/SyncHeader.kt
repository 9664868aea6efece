/*
 * Holds a sync response header and converts it to domain form, converting data and messages when
 * present while passing action and error through as text.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.SyncHeaderMemory

data class SyncHeader(
    var action: String?,
    var error: String?,
    var data: SimpleResponseMemoryEntry<List<String>>?,
    var messages: SimpleResponseMemoryEntry<List<String>>?
)

fun SyncHeader.toEntityMemory(): SyncHeaderMemory {
    return SyncHeaderMemory(
        action,
        error,
        data?.toEntityMemory(),
        messages?.toEntityMemory()
    )
}

/*
 * Wraps a code and a message of generic type T and passes both unchanged into
 * SimpleResponseMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.SimpleResponseMemory

data class SimpleResponseMemoryEntry<T>(
    var code: String?,
    var message: T?
) : Entry() {
    override fun toEntityMemory() = SimpleResponseMemory(code, message)
}

package com.example.ligup.ligup.domain.entities

/**
 * The answer of a request that stores something: its code ("200" when done) and its messages.
 */
data class SimpleResponseMemory<T>(
    var code: String? = null,
    var message: T? = null
)

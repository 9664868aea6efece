/*
 * Wraps data of type T with an action, an error flag defaulting to false, and optional total, from
 * and to values.
 */
package com.example.ligup.ligup.domain.entities

data class GeneralHeaderMemory<T>(
    var action: String? = null,
    var error: Boolean = false,
    var total: Int? = null,
    var to: Int? = null,
    var from: Int? = null,
    var data: T
)

/*
 * Holds a payload of type T alongside a status flag and message.
 */
package com.example.core.base

data class Response<T>(
    val data: T,
    val status: Boolean,
    val message: String
)

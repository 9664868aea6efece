/*
 * Updated user with an error map; converts to a registration that carries only the user.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityRegistrationUpdateMemory(
    var user: UserMemory?,
    var errors: Map<String, Any?>?
) {
    fun toActivityRegistrationMemory() = ActivityRegistrationMemory(user)
}

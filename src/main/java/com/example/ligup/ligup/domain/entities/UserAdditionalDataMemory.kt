/*
 * A named string value attached to a user.
 */
package com.example.ligup.ligup.domain.entities

data class UserAdditionalDataMemory(
    var name: String?,
    var value: String?
)

/*
 * Links a responsible entry's id to its user.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityResponsibleMemory(
    var id: String?,
    var user: UserMemory?
)

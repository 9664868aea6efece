/*
 * A player tied to a user and a team, with stats as strings.
 */
package com.example.ligup.ligup.domain.entities

data class PlayerMemory(
    var id: String?,
    var user: UserMemory?,
    var team: TeamMemory?,
    var stats: List<String>?
)

/*
 * Converts a player together with its user and team. The user result is cast to UserMemory?, so a
 * null user stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.domain.entities.UserMemory

data class PlayerEntry(var id: String?, var user: UserEntry?, var team: TeamEntry?, var stats: List<String>?) : Entry() {
    override fun toEntityMemory() = PlayerMemory(id, user?.toEntityMemory() as UserMemory?, team?.toEntityMemory(), stats)
}

/*
 * Copies a name-value pair into UserAdditionalDataMemory without defaults, nulls included.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.UserAdditionalDataMemory

data class UserAdditionalDataEntry(
    var name: String?,
    var value: String?
) : Entry() {
    override fun toEntityMemory() = UserAdditionalDataMemory(name, value)
}

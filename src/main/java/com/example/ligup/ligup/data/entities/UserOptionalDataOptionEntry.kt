/*
 * Copies the option's id, value and text unchanged into UserOptionalDataOptionMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.UserOptionalDataOptionMemory

data class UserOptionalDataOptionEntry(
    var id: String?,
    var value: String?,
    var text: String?
) : Entry() {
    override fun toEntityMemory() = UserOptionalDataOptionMemory(id, value, text)
}

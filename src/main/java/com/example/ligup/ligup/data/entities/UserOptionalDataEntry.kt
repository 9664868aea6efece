/*
 * Converts an optional-data question and its options into UserOptionalDataMemory.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.UserOptionalDataMemory

data class UserOptionalDataEntry(
    var id: String?,
    var name: String?,
    var code: String?,
    var value: String?,
    var type: String?,
    var required: String?,
    var options: List<UserOptionalDataOptionEntry>?,
    var link_route: String?,
    var conditional_userOptionalData: String?
) : Entry() {
    /**
     * Required is true only for "1" or "true". The third and seventh arguments are always null and
     * the eighth is false, and value is passed by name.
     */
    override fun toEntityMemory() = UserOptionalDataMemory(
        name, code, null, type, required == "1" || required == "true",
        options?.map { it.toEntityMemory() }, null, false, id, link_route, conditional_userOptionalData, value = value
    )
}

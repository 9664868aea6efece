/*
 * Registration of a user with optional extra data; the secondary constructor leaves id null.
 */
package com.example.ligup.ligup.domain.entities

import com.example.ligup.ligup.MainApplication
import com.example.ligup.ligup.R

data class ActivityRegistrationMemory(
    var id: String?,
    var user: UserMemory?,
    var additionaldata: MutableList<UserAdditionalDataMemory>? = null
) {
    constructor(user: UserMemory?) : this(null, user)

    /**
     * Rebuilt on each read from the user alone, not from additionaldata. Null or empty rut, email
     * or birth date rows are dropped, so a user with only an email gives one row.
     */
    val totalAdditionalData: MutableList<UserAdditionalDataMemory>
        get() = listOf(
            R.string.activity_registration_rut_string to user?.rut,
            R.string.activity_email_string to user?.email,
            R.string.activity_registration_birth_date_string to user?.formatDate
        ).filter { !it.second.isNullOrEmpty() }
            .map { UserAdditionalDataMemory(MainApplication.instance?.getString(it.first), it.second) }
            .toMutableList()
}

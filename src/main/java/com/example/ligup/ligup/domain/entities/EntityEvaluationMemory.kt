/*
 * Evaluation record with a date, an author, published and offline flags and an offline key string,
 * plus formatted display helpers.
 */
package com.example.ligup.ligup.domain.entities

import com.example.ligup.ligup.MainApplication
import com.example.ligup.ligup.R
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import java.util.Date

data class EntityEvaluationMemory(
    var id: String?,
    var published: Boolean = false,
    var fecha_evaluacion: Date? = null,
    var offline_string: String? = null,
    var user: UserMemory? = null,
    var offline: Boolean = false
) {
    // The counter a form made on the device carries in its offline_string (the key's third part).
    val provisional_id: String?
        get() = offline_string?.split(":")?.getOrNull(2)

    /**
     * Shows the date and time to the minute, as day/month/year hours:minutes.
     */
    val formatCreationDate: String?
        get() = toStringFromDateOrNull(fecha_evaluacion, "dd/MM/yyyy HH:mm")

    /**
     * Picks the published or draft text; gives null when MainApplication.instance is null.
     */
    fun publishToString(): String? =
        MainApplication.instance?.getString(if (published) R.string.metaform_published_string else R.string.metaform_draft_string)
}

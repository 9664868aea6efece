/*
 * Turns an evaluation record into EntityEvaluationMemory by reading the text flag as a boolean,
 * parsing the date string and converting the nested user.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.data.util.toDateOrNull
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory

data class EntityEvaluationEntry(
    var id: String?,
    var published: String?,
    var fecha_evaluacion: String?,
    var user: UserEntry?
) : Entry() {
    /**
     * Only the exact strings "1" or "true" count as published, so "0", "TRUE" or null all give
     * false.
     */
    override fun toEntityMemory() = EntityEvaluationMemory(
        id = id,
        published = published == "1" || published == "true",
        fecha_evaluacion = fecha_evaluacion.toDateOrNull("yyyy-MM-dd HH:mm:ss"),
        user = user?.toEntityMemory()
    )
}

/*
 * Wraps a list of forms and converts each element with EntityEvaluationFormEntry.toEntityMemory. A
 * null list stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory

data class EntityEvaluationFormListMemoryEntry(
    var evaluationForms: List<EntityEvaluationFormEntry>?
) : Entry() {
    override fun toEntityMemory() = EntityEvaluationFormListMemory(evaluationForms?.map { it.toEntityMemory() })
}

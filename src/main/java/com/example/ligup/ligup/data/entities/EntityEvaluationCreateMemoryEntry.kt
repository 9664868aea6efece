/*
 * Copies the two nullable strings unchanged into EntityEvaluationCreateMemory, keeping nulls as
 * nulls.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.EntityEvaluationCreateMemory

data class EntityEvaluationCreateMemoryEntry(
    var code: String?,
    var entity_evaluation_id: String?
) : Entry() {
    override fun toEntityMemory() = EntityEvaluationCreateMemory(code, entity_evaluation_id)
}

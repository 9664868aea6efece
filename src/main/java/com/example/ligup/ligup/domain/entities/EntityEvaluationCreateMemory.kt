/*
 * Result of creating an evaluation: a code and the evaluation id.
 */
package com.example.ligup.ligup.domain.entities

data class EntityEvaluationCreateMemory(
    var code: String?,
    var entity_evaluation_id: String?
)

/*
 * Wraps a nullable list of evaluation forms.
 */
package com.example.ligup.ligup.domain.entities

data class EntityEvaluationFormListMemory(
    var evaluationForms: List<EntityEvaluationFormMemory>?
)

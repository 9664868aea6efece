/*
 * Evaluation form with a required name, a location flag defaulting to false, and an optional
 * metaform.
 */
package com.example.ligup.ligup.domain.entities

data class EntityEvaluationFormMemory(
    var id: String?,
    var name: String,
    var location: Boolean = false,
    var metaform: MetaformMemory? = null
)

/*
 * Builds EntityEvaluationFormMemory, turning a null name into an empty string and a null location
 * into false. The metaform converts through its own mapper.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory

data class EntityEvaluationFormEntry(
    var id: String?,
    var name: String?,
    var location: Boolean?,
    var metaform: MetaformEntry?
) : Entry() {
    override fun toEntityMemory() = EntityEvaluationFormMemory(id, name ?: "", location == true, metaform?.toEntityMemory())
}

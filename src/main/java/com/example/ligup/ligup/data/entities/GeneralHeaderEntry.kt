/*
 * Wraps a response header around a generic payload. create reads it from JSON with Gson, and
 * serialize writes it back. toEntityMemory turns the text flag and counts into typed values and
 * converts the payload by its runtime shape.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.google.gson.Gson
import java.lang.reflect.Type

data class GeneralHeaderEntry<T>(
    var action: String?,
    var error: String?,
    var total: String?,
    var to: String?,
    var from: String?,
    var data: T
) {
    
    fun serialize(): String = Gson().toJson(this)

    fun <K> toEntityMemory(): GeneralHeaderMemory<K> {

        // Every list element must be an Entry or the cast throws; maps convert only Entry keys or
        // values; anything else passes through unchanged.
        val auxData: K = when (data) {
            is List<*> -> (data as List<*>).map { (it as Entry).toEntityMemory() } as K
            is Map<*,*> -> mapTransformation(data as Map<*,*>)
            is Entry -> (data as Entry).toEntityMemory() as K
            else -> data as K
        }

        // error is true only for "1" or "true"; a count that is null or not an integer, like
        // "12a", becomes null.
        return GeneralHeaderMemory(
            action,
            error == "1" || error == "true",
            total?.toIntOrNull(),
            to?.toIntOrNull(),
            from?.toIntOrNull(),
            auxData
        )
    }

    private fun <K> mapTransformation(data: Map<*,*>): K {

        val map = mutableMapOf<Any?, Any?>()

        data.forEach { (k, v) ->
            val key = if (k is Entry) k.toEntityMemory() else k
            val value = if (v is Entry) v.toEntityMemory() else v
            map[key] = value
        }

        return map as K
    }

    companion object {
        fun <T> create(serializedData: String?, dataClass: Type): GeneralHeaderEntry<T> {
            return Gson().fromJson(serializedData, dataClass)
        }
    }
}

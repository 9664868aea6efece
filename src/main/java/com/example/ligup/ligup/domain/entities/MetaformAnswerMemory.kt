/*
 * Holds an id with either a text value or a mutable option list; the extra constructor takes id
 * and options and leaves value null.
 */
package com.example.ligup.ligup.domain.entities

data class MetaformAnswerMemory(
    var id: String?,
    var value: String? = null,
    var options: MutableList<MetaformOptionMemory>? = null
) {
    constructor(id: String?, options: MutableList<MetaformOptionMemory>?) : this(id, null, options)
}

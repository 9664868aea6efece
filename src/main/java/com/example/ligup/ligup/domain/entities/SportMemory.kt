/*
 * A sport's id, name, key and color, all nullable strings.
 */
package com.example.ligup.ligup.domain.entities

data class SportMemory(
    var id: String?,
    var name: String?,
    var key: String?,
    var color: String?
)

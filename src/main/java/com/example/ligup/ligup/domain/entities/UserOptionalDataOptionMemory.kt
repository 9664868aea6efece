package com.example.ligup.ligup.domain.entities

data class UserOptionalDataOptionMemory(
    var id: String?,
    var value: String?,
    var text: String?
) {
    /** Ids of the questions shown only while this option is chosen. */
    val questions: MutableList<String> = mutableListOf()
}

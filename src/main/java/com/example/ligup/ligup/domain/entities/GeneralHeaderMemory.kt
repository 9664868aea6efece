package com.example.ligup.ligup.domain.entities

data class GeneralHeaderMemory<T>(
    var action: String?,
    var error: Boolean,
    var total: Int?,
    var to: Int?,
    var from: Int?,
    var data: T
)

/*
 * The mapped answer of ActivityRepository.synchronize, with action, error and two string-list
 * responses.
 */
package com.example.ligup.ligup.domain.entities

data class SyncHeaderMemory(
    var action: String?,
    var error: String?,
    var data: SimpleResponseMemory<List<String>>?,
    var messages: SimpleResponseMemory<List<String>>?
)

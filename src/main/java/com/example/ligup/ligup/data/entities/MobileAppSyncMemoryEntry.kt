/*
 * Converts a sync response. Each element of both configuration lists maps to a
 * MobileAppConfigurationMemory key-value pair, and the update string passes through. A null list
 * stays null.
 */
package com.example.ligup.ligup.data.entities

import com.example.ligup.ligup.domain.entities.MobileAppConfigurationMemory
import com.example.ligup.ligup.domain.entities.MobileAppSyncMemory

data class MobileAppSyncMemoryEntry(
    var global_configuration: List<MobileAppConfigurationMemoryEntry>?,
    var configuration: List<MobileAppConfigurationMemoryEntry>?,
    var update: String?
) : Entry() {
    override fun toEntityMemory() = MobileAppSyncMemory(
        global_configuration?.map { it.toEntityMemory() },
        configuration?.map { it.toEntityMemory() },
        update
    )
}

/**
 * A single key-value pair. Both strings pass through unchanged, nulls included.
 */
data class MobileAppConfigurationMemoryEntry(
    var key: String?,
    var value: String?
) : Entry() {
    override fun toEntityMemory() = MobileAppConfigurationMemory(key, value)
}

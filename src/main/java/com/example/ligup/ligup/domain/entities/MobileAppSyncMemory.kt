/*
 * Two lists of key and value strings plus an update string; MobileAppConfigurationMemory is the
 * pair held in both lists.
 */
package com.example.ligup.ligup.domain.entities

data class MobileAppSyncMemory(
    var global_configuration: List<MobileAppConfigurationMemory>?,
    var configuration: List<MobileAppConfigurationMemory>?,
    var update: String?
)

data class MobileAppConfigurationMemory(
    var key: String?,
    var value: String?
)

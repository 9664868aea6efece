/*
 * Show, create and edit permission flags for one controller name.
 */
package com.example.ligup.ligup.domain.entities

data class ActivityPermissionMemory(
    var controller: String?,
    var show: Boolean,
    var create: Boolean,
    var edit: Boolean
)

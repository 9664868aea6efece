package com.example.ligup.ligup.domain.entities

// An item of the home menu (tab, grid cell): a drawable icon, or an icon path on the server.
data class BottomMenuItemMemory(
    var name: String?,
    var icon: Int?,
    var icon_url: String?,
    var icon_selected: Int?,
    var icon_selected_url: String?,
    var is_selected: Boolean,
    var index: Int?
)

/*
 * Menu entry pairing an integer image value with a title.
 */
package com.example.ligup.ligup.domain.entities

data class LateralMenuItemMemory(
    var img: Int?,
    var title: String?
)

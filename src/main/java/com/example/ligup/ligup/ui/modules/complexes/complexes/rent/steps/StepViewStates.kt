/*
 * Each helper leaves one of four views visible and sets the other three to GONE, the receiving
 * progress bar included unless it is the one shown. showOnly compares by identity, so passing a
 * null view as the shown view hides all four.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.view.View

// The user-check step calls these on its progress bar with (noDataLabel, contentView, reloadButton).
internal fun View.onLoading(noDataLabel: View?, contentView: View?, reloadButton: View?) = showOnly(this, noDataLabel, contentView, reloadButton)

internal fun View.onSuccess(noDataLabel: View?, contentView: View?, reloadButton: View?) = showOnly(contentView, noDataLabel, contentView, reloadButton)

internal fun View.onNoData(noDataLabel: View?, contentView: View?, reloadButton: View?) = showOnly(noDataLabel, noDataLabel, contentView, reloadButton)

internal fun View.onError(noDataLabel: View?, contentView: View?, reloadButton: View?) = showOnly(reloadButton, noDataLabel, contentView, reloadButton)

/**
 * Null entries are skipped, and the receiver is always part of the list it updates.
 */
private fun View.showOnly(shown: View?, vararg others: View?) {
    (listOf(this) + others).forEach { it?.visibility = if (it === shown) View.VISIBLE else View.GONE }
}

/*
 * Callback that receives the page to move to, as a string.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

interface OnItemChangedListener {
    fun changeNextPage(page: String)
}

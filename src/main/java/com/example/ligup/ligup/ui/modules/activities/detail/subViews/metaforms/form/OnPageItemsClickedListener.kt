/*
 * Button callbacks for a paged form: save, close, cancel, next page and previous page.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

interface OnPageItemsClickedListener {
    fun saveButtonPress()
    fun closeButtonPress()
    fun nextPageButtonPress()
    fun cancelButtonPress()
    fun prevPageButtonPress()
}

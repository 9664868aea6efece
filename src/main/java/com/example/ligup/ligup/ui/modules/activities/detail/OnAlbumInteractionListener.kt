/*
 * Single callback for a request to add a new album.
 */
package com.example.ligup.ligup.ui.modules.activities.detail

interface OnAlbumInteractionListener {
    fun addNewAlbum()
}

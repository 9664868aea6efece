/*
 * Outcome of a follow request: success with an optional id, or failure.
 */
package com.example.ligup.ligup.ui.modules.activities

interface OnFollowerResponseListener {
    fun followingSuccess(favorite_id: String?)
    fun followingFailure()
}

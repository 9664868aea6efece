/*
 * Follow and unfollow requests for an activity; each reports its outcome through the listener it
 * is given.
 */
package com.example.ligup.ligup.ui.modules.activities

interface OnFollowerListener {
    fun followButtonPress(activityId: String, listener: OnFollowerResponseListener)
    fun unFollowButtonPress(activityId: String, followerId: String?, listener: OnFollowerResponseListener)
}

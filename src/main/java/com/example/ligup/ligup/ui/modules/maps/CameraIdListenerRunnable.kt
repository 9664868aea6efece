/*
 * Posted to the fragment's main-thread handler after the camera goes idle; requests items at the
 * camera target, using the full visible width as radius.
 */
package com.example.ligup.ligup.ui.modules.maps

/**
 * Requests the map items around the current camera target.
 */
internal class CameraIdListenerRunnable(private val maps: FragmentGeneralMaps) : Runnable {
    override
    fun run() {
        val activity = maps
        val location = activity.location
        activity.request(location,
            activity.googleMap!!.cameraPosition.target.latitude,
            activity.googleMap!!.cameraPosition.target.longitude,
            activity.calculateVisibleRadius() * 2)
    }
}

package com.example.ligup.ligup.util

import com.google.android.gms.maps.model.LatLng

/**
 * The app's build settings. The backend address comes from the `ligup.endpoint` setting (a JVM
 * system property), which points at this machine; the configuration that the splash receives
 * (base.url) replaces it at run time.
 */
object Constants {
    var endpoint: String? = System.getProperty("ligup.endpoint", "http://127.0.0.1:8090")
    var client: String = System.getProperty("ligup.client", "ligup")
    var customer_id: String = "1"

    var awss3credentia1: String? = null
    var awss3credentia2: String? = null
    var awss3BucketName: String = "ligup"

    // Hours that a session stays open after its end, and hours ahead that a court can be rented.
    var dateDefault: Int = 24
    var complexRentMaxDate: Int = 168

    var startPoint: LatLng = LatLng(-33.4489, -70.6693)
    var albumHome: String? = "home"

    // Modules shown on the initial home screen.
    var activitiesMapPermissions = true
    var activityModulePermissions = true
    var activityPermissions = true
    var activitySubFilterPermissions = true
    var businessesMapPermissions = true
    var championshipPermissions = true
    var complexPermissions = true
    var customerPermissions = true
    var delegationPermissions = false
    var eventPermissions = false
    var findParticipantPermissions = true
    var galleryPermissions = true
    var newsPermissions = true
    var placesMapPermissions = true
    var sportPermissions = false
    var userHomePermissions = false
    var videosPermissions = true
}

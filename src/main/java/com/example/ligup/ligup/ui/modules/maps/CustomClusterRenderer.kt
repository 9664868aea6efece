/*
 * Draws each clustered map item with the icon stored on its CustomMapClusterItem, set on the
 * marker options before that item's marker is created.
 */
package com.example.ligup.ligup.ui.modules.maps

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class CustomClusterRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<CustomMapClusterItem>): DefaultClusterRenderer<CustomMapClusterItem>(context, map, clusterManager) {
    override fun onBeforeClusterItemRendered(item: CustomMapClusterItem, markerOptions: MarkerOptions) {
        markerOptions.icon(item.icon)
    }
}

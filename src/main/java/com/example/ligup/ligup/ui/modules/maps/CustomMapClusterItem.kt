/*
 * Wraps a MapItemMemory and a fixed LatLng as a cluster item, so clustering reads the given
 * position and the item's name serves as both title and snippet, while the renderer reads the
 * mutable icon.
 */
package com.example.ligup.ligup.ui.modules.maps

import com.example.ligup.ligup.domain.entities.MapItemMemory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class CustomMapClusterItem(
        private val customPosition: LatLng,
        val mapItemMemory: MapItemMemory
): ClusterItem {
    override fun getSnippet(): String? {
        // The not-null assertion throws a NullPointerException when the memory has no name, here
        // and in getTitle.
        return mapItemMemory.name!!
    }

    override fun getTitle(): String? {
        return mapItemMemory.name!!
    }

    override fun getPosition(): LatLng {
        return customPosition
    }

    var icon: BitmapDescriptor? = null
}

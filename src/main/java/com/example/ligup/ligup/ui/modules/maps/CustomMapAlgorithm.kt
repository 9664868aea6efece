/*
 * Clusters map items for the Google Maps clustering utility. Each position is projected onto a
 * 0..1 world square, and items are grouped greedily, in insertion order, inside a square window
 * around each ungrouped item. Items are kept in an insertion-ordered set and every access locks on
 * that set. getClusters works on a snapshot copy, so items added during clustering wait for the
 * next call.
 */
package com.example.ligup.ligup.ui.modules.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.clustering.algo.StaticCluster
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/**
 * Groups the items that lie within maxDistance dp of a cluster's first item at the given zoom.
 */
class CustomMapAlgorithm<T : ClusterItem> : Algorithm<T> {

    private val items = linkedSetOf<T>()
    private var maxDistance = 100

    override fun addItem(item: T): Boolean = synchronized(items) { items.add(item) }

    override fun addItems(items: Collection<T>): Boolean = synchronized(this.items) { this.items.addAll(items) }

    override fun clearItems() = synchronized(items) { items.clear() }

    override fun removeItem(item: T): Boolean = synchronized(items) { items.remove(item) }

    /**
     * Returns a copy, so callers can iterate over it without holding the lock.
     */
    override fun getItems(): Collection<T> = synchronized(items) { items.toList() }

    override fun getClusters(zoom: Float): Set<Cluster<T>> {
        // Converts maxDistance into world units: the world is 256 dp wide at zoom 0 and doubles
        // with each whole zoom level. A fractional zoom is cut to its whole part, so 3.9 counts as
        // 3, and 100 at zoom 3 gives 100/8/256 ≈ 0.0488.
        val span = maxDistance / 2.0.pow(zoom.toInt()) / 256.0
        val points = getItems().map { it to toWorldPoint(it.position) }
        val clustered = mutableSetOf<T>()
        val clusters = linkedSetOf<Cluster<T>>()
        points.forEach { (item, point) ->
            if (item in clustered) return@forEach
            // The cluster is placed at its first item's position, not at the centre of its
            // members.
            val cluster = StaticCluster<T>(item.position)
            // The window reaches span/2 on each side of the first item. With a non-negative
            // maxDistance the first item matches itself, and an item taken by an earlier cluster
            // is never moved, so the result depends on insertion order.
            points.filter { (other, otherPoint) -> other !in clustered && abs(otherPoint.first - point.first) <= span / 2 && abs(otherPoint.second - point.second) <= span / 2 }
                .forEach { (other, _) ->
                    cluster.add(other)
                    clustered.add(other)
                }
            clusters.add(cluster)
        }
        return clusters
    }

    override fun setMaxDistanceBetweenClusteredItems(maxDistance: Int) {
        this.maxDistance = maxDistance
    }

    override fun getMaxDistanceBetweenClusteredItems(): Int = maxDistance

    private fun toWorldPoint(latLng: LatLng): Pair<Double, Double> {
        // Longitude -180..180 maps to x 0..1, so 0° gives 0.5.
        val x = latLng.longitude / 360 + 0.5
        val siny = sin(Math.toRadians(latLng.latitude))
        // Mercator y: the equator gives 0.5, and y gets smaller as latitude rises toward the
        // north.
        val y = 0.5 * ln((1 + siny) / (1 - siny)) / -(2 * PI) + 0.5
        return Pair(x, y)
    }
}

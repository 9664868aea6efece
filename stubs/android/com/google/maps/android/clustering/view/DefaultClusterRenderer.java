/* Stand-in for android-maps-utils' DefaultClusterRenderer (its clustering needs the real Maps classes, not on these
 * machines): puts one marker per cluster of at least minClusterSize items, else one marker per item, replacing the
 * markers it put before. */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
  private final GoogleMap map;
  private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
  private final Map<Marker, T> itemMarkers = new HashMap<>();
  private int minClusterSize = 4;

  public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
    this.map = map;
  }

  public int getMinClusterSize() {
    return minClusterSize;
  }

  public void setMinClusterSize(int minClusterSize) {
    this.minClusterSize = minClusterSize;
  }

  protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
    return cluster.getSize() >= minClusterSize;
  }

  protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    markerOptions.title(item.getTitle()).snippet(item.getSnippet());
  }

  protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    // The library draws a bubble icon showing the item count; this stub uses a default pin with
    // the count as its title.
    markerOptions.icon(BitmapDescriptorFactory.defaultMarker()).title(String.valueOf(cluster.getSize()));
  }

  public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
    // Every marker is removed and added again on each change, with no animation, where the library
    // keeps markers that stay put and animates the others.
    clearMarkers();
    for (Cluster<T> cluster : clusters) {
      if (shouldRenderAsCluster(cluster)) {
        MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
        onBeforeClusterRendered(cluster, options);
        clusterMarkers.put(map.addMarker(options), cluster);
      } else {
        for (T item : cluster.getItems()) {
          MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
          onBeforeClusterItemRendered(item, options);
          itemMarkers.put(map.addMarker(options), item);
        }
      }
    }
  }

  public Cluster<T> getCluster(Marker marker) {
    return clusterMarkers.get(marker);
  }

  public T getClusterItem(Marker marker) {
    return itemMarkers.get(marker);
  }

  public Marker getMarker(T item) {
    for (Map.Entry<Marker, T> entry : itemMarkers.entrySet()) if (entry.getValue() == item) return entry.getKey();
    return null;
  }

  public void clearMarkers() {
    for (Marker marker : clusterMarkers.keySet()) marker.remove();
    for (Marker marker : itemMarkers.keySet()) marker.remove();
    clusterMarkers.clear();
    itemMarkers.clear();
  }
}

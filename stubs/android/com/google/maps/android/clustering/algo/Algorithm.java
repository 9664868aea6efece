/* Stand-in for android-maps-utils' Algorithm (its clustering needs the real Maps classes, not on these machines):
 * holds the items and groups them into clusters for a zoom level. */
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

public interface Algorithm<T extends ClusterItem> {
  boolean addItem(T item);

  boolean addItems(Collection<T> items);

  void clearItems();

  boolean removeItem(T item);

  Collection<T> getItems();

  Set<? extends Cluster<T>> getClusters(float zoom);

  void setMaxDistanceBetweenClusteredItems(int maxDistance);

  int getMaxDistanceBetweenClusteredItems();
}

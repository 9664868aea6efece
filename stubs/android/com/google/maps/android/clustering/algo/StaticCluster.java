/* Stand-in for android-maps-utils' StaticCluster (its clustering needs the real Maps classes, not on these machines):
 * a cluster with a fixed centre. */
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StaticCluster<T extends ClusterItem> implements Cluster<T> {
  private final LatLng center;
  private final List<T> items = new ArrayList<>();

  public StaticCluster(LatLng center) {
    this.center = center;
  }

  public boolean add(T item) {
    return items.add(item);
  }

  @Override
  public LatLng getPosition() {
    return center;
  }

  @Override
  public Collection<T> getItems() {
    return items;
  }

  @Override
  public int getSize() {
    return items.size();
  }
}

/* Stand-in for android-maps-utils' Cluster (its clustering needs the real Maps classes, not on these machines). */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
  LatLng getPosition();

  Collection<T> getItems();

  int getSize();
}

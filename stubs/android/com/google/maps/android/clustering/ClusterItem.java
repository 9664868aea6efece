/* Stand-in for android-maps-utils' ClusterItem (its clustering needs the real Maps classes, not on these machines). */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
  LatLng getPosition();

  String getTitle();

  String getSnippet();
}

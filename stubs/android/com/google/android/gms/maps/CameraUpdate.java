/* Stand-in for Google Maps' CameraUpdate (Play services is not on these machines): a new target and/or zoom. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
  private final LatLng target;
  private final Float zoom;

  CameraUpdate(LatLng target, Float zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  CameraPosition applyTo(CameraPosition current) {
    return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
  }
}

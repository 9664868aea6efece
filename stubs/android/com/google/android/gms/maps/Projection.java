/* Stand-in for Google Maps' Projection (Play services is not on these machines): the visible region from the camera
 * and the map view's size, in Web Mercator with 256 dp tiles. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
  private final CameraPosition camera;
  private final double widthDp;
  private final double heightDp;

  Projection(CameraPosition camera, double widthDp, double heightDp) {
    this.camera = camera;
    this.widthDp = widthDp;
    this.heightDp = heightDp;
  }

  public VisibleRegion getVisibleRegion() {
    double world = 256.0 * Math.pow(2.0, camera.zoom);
    double halfLng = 180.0 * widthDp / world;
    double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(camera.target.latitude) / 2));
    double halfY = Math.PI * heightDp / world;
    double top = Math.toDegrees(Math.atan(Math.sinh(y + halfY)));
    double bottom = Math.toDegrees(Math.atan(Math.sinh(y - halfY)));
    double left = camera.target.longitude - halfLng;
    double right = camera.target.longitude + halfLng;
    return new VisibleRegion(new LatLng(bottom, left), new LatLng(bottom, right), new LatLng(top, left), new LatLng(top, right));
  }
}

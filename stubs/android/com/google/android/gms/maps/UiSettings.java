/* Stand-in for Google Maps' UiSettings (Play services is not on these machines): the map's control switches. */
package com.google.android.gms.maps;

/**
 * Switches only store values in this stub; Google Maps shows or hides the controls.
 */
public final class UiSettings {
  private boolean zoomControlsEnabled = true;
  private boolean compassEnabled = true;
  private boolean mapToolbarEnabled = true;
  private boolean rotateGesturesEnabled = true;

  public boolean isZoomControlsEnabled() {
    return zoomControlsEnabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public boolean isCompassEnabled() {
    return compassEnabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  public boolean isMapToolbarEnabled() {
    return mapToolbarEnabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbarEnabled = enabled;
  }

  public boolean isRotateGesturesEnabled() {
    return rotateGesturesEnabled;
  }

  public void setRotateGesturesEnabled(boolean enabled) {
    rotateGesturesEnabled = enabled;
  }
}

/* Stand-in for Google Maps' Marker (Play services is not on these machines): a marker kept in its map's marker list. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
  private final List<Marker> owner;
  private final MarkerOptions options;
  private Object tag;

  public Marker(List<Marker> owner, MarkerOptions options) {
    this.owner = owner;
    this.options = options;
  }

  public LatLng getPosition() {
    return options.getPosition();
  }

  public String getTitle() {
    return options.getTitle();
  }

  public String getSnippet() {
    return options.getSnippet();
  }

  public BitmapDescriptor getIcon() {
    return options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
  }

  public void setIcon(BitmapDescriptor icon) {
    options.icon(icon);
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void remove() {
    owner.remove(this);
  }
}

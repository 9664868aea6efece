/* Stand-in for Google Maps' BitmapDescriptorFactory (Play services is not on these machines). */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {}

  public static BitmapDescriptor fromBitmap(Bitmap image) {
    return new BitmapDescriptor(image);
  }

  public static BitmapDescriptor defaultMarker() {
    return new BitmapDescriptor(null);
  }
}

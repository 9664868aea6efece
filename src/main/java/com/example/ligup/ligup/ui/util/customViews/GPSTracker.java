package com.example.ligup.ligup.ui.util.customViews;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * The device's last known position (network, then GPS), kept up to date until stop() is called. Both
 * coordinates stay 0.0 until a position is known or when location permission is missing.
 */
public class GPSTracker implements LocationListener {

    private static final long MIN_TIME_BW_UPDATES = 60000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private double latitude;
    private double longitude;
    private LocationManager locationManager;

    public GPSTracker(Context context) {
        if (context == null) return;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) continue;
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) onLocationChanged(location);
            }
        } catch (SecurityException e) {
            latitude = 0.0;
            longitude = 0.0;
        }
    }

    /** Ends the position updates; the owner calls it when it replaces the tracker or is destroyed. */
    public void stop() {
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }
}

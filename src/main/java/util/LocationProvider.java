/*
 * Reads cached fixes only and requests no updates: it returns the last GPS fix if there is one,
 * otherwise the network's, otherwise null.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known place, from GPS or else the network; null when there is none.
 */
public class LocationProvider {

    private final LocationManager locationManager;

    public LocationProvider(Context context) {
        // The manager is fetched once and reused by every getLocation call.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing permission or a provider the device lacks throws here and gives null, as
            // if no fix existed.
            return null;
        }
    }
}

// Stand-in for Google Play services (maps), which needs the Play services app of a device.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

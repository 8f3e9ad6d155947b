// Stand-in for Google Play services (maps), which needs the Play services app of a device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    /** Width in dp of the world at zoom 0 (one 256 dp tile). */
    private static final double TILE_DP = 256.0;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, w, h, density) -> CameraPosition.fromLatLngZoom(latLng, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h, density) -> CameraPosition.fromLatLngZoom(latLng, zoom));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h, density) -> CameraPosition.fromLatLngZoom(current.target, zoom));
    }

    /**
     * Centres on the bounds at the largest zoom that shows them inside the map's size less the
     * padding (pixels) on each side, in Web Mercator.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double widthDp = Math.max(1, w - 2 * padding) / density;
            double heightDp = Math.max(1, h - 2 * padding) / density;
            double lngFraction = (ne.longitude - sw.longitude) / 360.0;
            double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
            double zoom = Double.POSITIVE_INFINITY;
            if (lngFraction > 0) zoom = Math.min(zoom, log2(widthDp / TILE_DP / lngFraction));
            if (latFraction > 0) zoom = Math.min(zoom, log2(heightDp / TILE_DP / latFraction));
            return CameraPosition.fromLatLngZoom(center, (float) zoom); // GoogleMap clamps the zoom
        });
    }

    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + radians / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}

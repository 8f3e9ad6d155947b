// Stand-in for Google Play services (maps), which needs the Play services app of a device.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a map: what its MarkerOptions held when it was added. */
public final class Marker {

    private final List<Marker> map;
    private final LatLng position;
    private final String title;

    /** Made by GoogleMap.addMarker; map is the map's list of markers, which remove() leaves. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}

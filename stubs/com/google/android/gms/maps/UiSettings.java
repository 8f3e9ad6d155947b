// Stand-in for Google Play services (maps), which needs the Play services app of a device.
package com.google.android.gms.maps;

/** The map's controls (the stand-in map only keeps the setting; it draws no controls). */
public final class UiSettings {

    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}

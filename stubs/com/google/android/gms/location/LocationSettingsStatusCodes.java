// Stand-in for Google Play services (location), which needs the Play services app of a device.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/** SUCCESS (0) and RESOLUTION_REQUIRED (6) come from CommonStatusCodes. */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    private LocationSettingsStatusCodes() {
    }
}

// Stand-in for Google Play services (location), which needs the Play services app of a device.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/** LocationServices.SettingsApi; the stand-in asks android.location.LocationManager. */
public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                LocationSettingsRequest request);
}

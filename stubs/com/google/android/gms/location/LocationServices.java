// Stand-in for Google Play services (location), which needs the Play services app of a device.
// Location hands on to android.location.LocationManager (GPS and network providers), so
// Robolectric's ShadowLocationManager can feed it.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes the fused location and settings calls to LocationManager's GPS and network providers;
 * each PendingResult here is already decided and posts its callback to the main looper, so a test
 * sees results only after that looper runs.
 */
public class LocationServices {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedApi();

    public static final SettingsApi SettingsApi = new SettingsCheck();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    private static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** LocationManager's last known location: GPS first, then network; null if neither has one. */
    static Location lastKnownLocation(Context context) {
        LocationManager manager = locationManager(context);
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        }
        return null;
    }

    /** A result whose callback is called on the main looper. */
    private static <R extends Result> PendingResult<R> resultOf(final R result) {
        return new PendingResult<R>() {
            @Override
            public void setResultCallback(final ResultCallback<? super R> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        };
    }

    private static final class FusedApi implements FusedLocationProviderApi {

        /** The LocationManager listener registered for each of the app's listeners. */
        private final Map<LocationListener, Relay> relays = new WeakHashMap<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return lastKnownLocation(client.getContext());
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                            LocationListener listener) {
            removeLocationUpdates(client, listener); // a new request for a listener replaces its old one
            LocationManager manager = locationManager(client.getContext());
            Relay relay = new Relay(manager, listener);
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)) {
                    // Only the interval reaches LocationManager, with no minimum distance; the
                    // request's priority and fastest interval, which Play services uses to choose
                    // sources and cap the update rate, are ignored here.
                    manager.requestLocationUpdates(provider, request.interval, 0f, relay, Looper.getMainLooper());
                }
            }
            relays.put(listener, relay);
            return resultOf(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            Relay relay = relays.remove(listener);
            if (relay != null) {
                relay.manager.removeUpdates(relay);
            }
            return resultOf(Status.RESULT_SUCCESS);
        }
    }

    /** Passes LocationManager's updates on to the app's listener (held weakly: the map above keys on it). */
    @SuppressWarnings("deprecation") // onStatusChanged: still abstract on SDKs before 29
    private static final class Relay implements android.location.LocationListener {
        final LocationManager manager;
        private final WeakReference<LocationListener> listener;

        Relay(LocationManager manager, LocationListener listener) {
            this.manager = manager;
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void onLocationChanged(Location location) {
            LocationListener target = listener.get();
            if (target != null) {
                target.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    /**
     * Settings are met when LocationManager has the providers on: GPS for PRIORITY_HIGH_ACCURACY,
     * GPS or network otherwise. If not, RESOLUTION_REQUIRED with the system location settings
     * screen as resolution.
     */
    private static final class SettingsCheck implements SettingsApi {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest request) {
            Context context = client.getContext();
            LocationManager manager = locationManager(context);
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean met = true;
            for (LocationRequest locationRequest : request.requests) {
                // The check rests only on whether the two providers are switched on, and
                // alwaysShow is ignored. For example, a high-accuracy request with only network on
                // gives RESOLUTION_REQUIRED.
                met &= locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : gps || network;
            }
            Status status;
            if (met) {
                status = new Status(CommonStatusCodes.SUCCESS);
            } else {
                PendingIntent resolution = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", resolution);
            }
            return resultOf(new LocationSettingsResult(status));
        }
    }
}

/*
 * Robolectric tests drive GoogleLocationActivity, the map place picker, without the server
 * fixture. Location permission is either granted up front through the application shadow or
 * answered through onRequestPermissionsResult. Fixes come from
 * ShadowLocationManager.simulateLocation, and the map camera is moved through
 * SupportMapFragment.getMapAsync. Clicking the selected-address view finishes with RESULT_OK and
 * the latitude and longitude as string extras. The main looper is idled after each step that posts
 * work to the main thread, and again after every test.
 */
package com.mirirex.module.activity.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mirirex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleLocationActivityTest {

    /**
     * Drains the main looper after each test so that tasks queued by the last click run before the
     * next test starts.
     */
    @After
    public void letButterKnifeTakeClicksAgain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The client screens open it for a result, with a plain intent. */
    private static GoogleLocationActivity picker() {
        // Both permissions are granted before the build, so setup finds them granted and starts
        // location updates without asking. The idle runs the startup work posted to the main
        // thread.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GoogleLocationActivity activity = Robolectric.buildActivity(GoogleLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoogleLocationActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theDevicesPlaceIsPickedAndReturned() {
        GoogleLocationActivity activity = picker();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Delivers the fix to the listener the activity registered, and the idle lets it handle
        // the fix.
        shadowOf(manager).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        // the user moves the map
        ((com.google.android.gms.maps.SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map ->
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(18.54, 73.86))));
        // Runs the map callback so the camera move takes effect before the address is confirmed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.mTextViewSelectedAddress).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The device fix was 18.5308, but the result is 18.54, the camera target after the move,
        // so the returned place follows the map.
        assertEquals("18.54", result.getStringExtra("latitude"));
        assertEquals("73.86", result.getStringExtra("longitude"));
    }

    @Test
    public void grantingThePermissionInTheDialogStartsTracking() {
        // No permission is granted first, so setup asks for it, and the shadow records that
        // request.
        GoogleLocationActivity activity = Robolectric.buildActivity(GoogleLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoogleLocationActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Grants at the application level to match the grant results passed next, one
        // PERMISSION_GRANTED per requested permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.mTextViewSelectedAddress).performClick();
        // The map was not moved, so the returned latitude is the simulated device fix, 18.5308.
        assertEquals("18.5308", shadowOf(activity).getResultIntent().getStringExtra("latitude"));
    }

    @Test
    public void leavingBeforeAFixEndsTheLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.android.controller.ActivityController<GoogleLocationActivity> screen = Robolectric.buildActivity(
                GoogleLocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoogleLocationActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager manager = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
        // With permission granted, setup registers exactly one location update listener.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        // The screen is torn down before any fix arrives, and afterwards no listener remains on
        // the manager.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aPlaceNotFoundIsSaid() {
        GoogleLocationActivity activity = picker();
        EditText address = activity.findViewById(R.id.mEditTextAddress);
        address.setText("Nowhere at all");
        // Sends the keyboard's search action to the field. An address that cannot be found ends in
        // this toast.
        address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchButtonSearches() {
        GoogleLocationActivity activity = picker();
        EditText address = activity.findViewById(R.id.mEditTextAddress);
        address.setText("Nowhere at all");
        // The search button runs the same lookup as the keyboard action and gives the same toast.
        activity.findViewById(R.id.searchAddress).performClick();
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Lets the user pick a point on a Google map and returns its address and coordinates to the
 * calling activity. Once the layout is bound, the map loads asynchronously and onMapReady connects
 * a location client; setupLocationTracking then centers on the last known position and registers a
 * camera-idle listener. Each location fix or camera stop writes the shared latitude and longitude
 * and reverse-geocodes them in the background into mTextViewAddress. A typed search moves the
 * camera by forward geocoding. The confirm button returns the shared coordinates and the shown
 * address with RESULT_OK. Location permission is requested with code 123, and a grant reconnects
 * and restarts tracking.
 */
package com.mirirex.module.activity.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.myapp.BaseActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import android.support.v4.content.ContextCompat;
import utils.AppUtils;

/**
 * Serves as the map-ready callback and as the GoogleApiClient listener; connecting the client
 * leads to onConnected, which subscribes this activity to fused location updates.
 */
public class GoogleLocationActivity extends BaseActivity implements OnMapReadyCallback, com.google.android.gms.location.LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
	@BindView ( R.id.mEditTextAddress )
	EditText mEditTextAddress;
	@BindView ( R.id.searchAddress )
	Button   searchAddress;
	@BindView ( R.id.layoutHeaders )
	CardView layoutHeaders;

	@BindView ( R.id.mTextViewAddress )
	TextView mTextViewAddress;
	@BindView ( R.id.mTextViewSelectedAddress )
	Button   mTextViewSelectedAddress;

	private com.google.android.gms.maps.GoogleMap googleMap;
	GoogleApiClient    googleApiClient;
	LocationRequest  locationRequest;
	View             mapView;
	Geocoder         geocoder;
	com.google.android.gms.maps.model.Marker           locationMarker;
	@BindView ( R.id.card1 )
	CardView         card1;
	@BindView ( R.id.tvToolbarTitle )
	TextView         tvToolbarTitle;
	/**
	 * The chosen point. Location fixes, the last-known lookup, camera idle and search all write
	 * it, and a confirm returns whatever was written last; it is 0.0 until one of these runs.
	 */
	double           latitude;
	double           longitude;
	@BindView ( R.id.toolbar )
	Toolbar          toolbar;
	@BindView ( R.id.imgLocationPin )
	ImageView        imgLocationPin;

	/**
	 * Returns an empty string when the lookup throws, so callers never receive null.
	 */
	private String reverseGeocode(double lat, double lng)
	{
		String address_text = "";
		// Uses the device locale, so the address text comes in the device language; searchLocation
		// uses the separate field geocoder.
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try
		{
			// Asks for at most one match; an empty list makes get(0) throw, and the catch turns
			// that into the empty string.
			List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
			if (addresses != null)
			{
				Address returnedAddress = addresses.get(0);
				StringBuilder strAddress = new StringBuilder("");
				// Address lines are indexed from 0 to getMaxAddressLineIndex inclusive, hence the
				// <=; a two-line address "A", "B" becomes "A\nB\n".
				for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++)
				{
					strAddress.append(returnedAddress.getAddressLine(i)).append("\n");
				}
				address_text = strAddress.toString();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return address_text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_google_location);
		ButterKnife.bind(this);

		geocoder = new Geocoder(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("SELECT LOCATION");
		tvToolbarTitle.setText("Select Location");

		// getMapAsync calls onMapReady later, so googleMap is null until then; mapView is kept to
		// reach the map's built-in controls.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		mapView = mapFragment.getView();
		mapFragment.getMapAsync(this);

		mTextViewAddress.equals("");
		card1.setVisibility(View.GONE);
		// Raises the pin image 50 pixels from its current position.
		imgLocationPin.setY(imgLocationPin.getY() - 50);
	}

	@Override
	public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap)
	{
		this.googleMap = googleMap;
		// The pin stays hidden until location permission is known to be granted, here or in
		// onRequestPermissionsResult.
		imgLocationPin.setVisibility(View.GONE);
		// Opening view at a fixed point, zoom 7, before any location is known.
		googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(18.516726, 73.856255), 7.0f));
		// Below API 23 permissions are granted at install, so that branch connects without
		// checking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
			{
				connectGoogleApi();
				com.google.android.gms.maps.CameraUpdate cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
						(
								new LatLng(latitude, longitude), 18);
				this.googleMap.animateCamera(cu);
				imgLocationPin.setVisibility(View.VISIBLE);
				googleMap.setMyLocationEnabled(true);
			}
		}
		else
		{
			connectGoogleApi();
			googleMap.setMyLocationEnabled(true);
		}
		// Reposition a built-in control of the map view
		if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null)
		{
			// Finds the view with id 2 among the siblings of the view with id 1 and pins it 200 px
			// from the top and 16 px from the right; the cast requires a RelativeLayout parent.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
			layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
			layoutParams.setMargins(0, 200, 16, 0);
		}
		// Runs whether or not permission was granted; setupLocationTracking asks for it when it is
		// missing.
		setupLocationTracking();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.dashboard, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_search:
				// Toggles the search header card; a card in the INVISIBLE state matches neither
				// branch and stays as it is.
				if (layoutHeaders.getVisibility() == View.VISIBLE)
				{
					layoutHeaders.setVisibility(View.GONE);
				}
				else if (layoutHeaders.getVisibility() == View.GONE)
				{
					layoutHeaders.setVisibility(View.VISIBLE);
				}
				break;
			case android.R.id.home:
				// The toolbar up arrow behaves like back, and returning true consumes the event.
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult)
	{

	}

	@Override
	public void onConnectionSuspended(int i)
	{

	}

	@Override
	public void onLocationChanged(Location location)
	{
		if (locationMarker != null)
		{
			locationMarker.remove();
		}
		latitude = location.getLatitude();
		longitude = location.getLongitude();

		updateAddressText(latitude, longitude);
		LatLng loc1 = new LatLng(location.getLatitude(), location.getLongitude());
		new com.google.android.gms.maps.model.MarkerOptions();
		// Centers on the fix at zoom 16.
		googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(loc1));
		googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(16));
		com.google.android.gms.maps.CameraUpdate cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
				(
						new LatLng(latitude
								, longitude), 16);
		googleMap.animateCamera(cu);

		// Removing the updates after the first fix makes the fused request act once per
		// connection; later moves come from the camera-idle listener set up again here.
		if (googleApiClient != null)
		{
			com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
		}
		setupLocationTracking();
	}

	@Override
	@SuppressLint ( "RestrictedApi" )
	public void onConnected(Bundle bundle)
	{
		// Asks for a fix every second at balanced power; requestLocationUpdates throws
		// SecurityException without the permission, hence the check.
		locationRequest = new LocationRequest();
		locationRequest.setInterval(1000);
		locationRequest.setFastestInterval(1000);
		locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		{
			com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

		}

	}

	/**
	 * Builds a new client with this activity as its callbacks on each call. connect is
	 * asynchronous and ends in onConnected or onConnectionFailed; the latter does nothing, so no
	 * updates arrive.
	 */
	protected synchronized void connectGoogleApi()
	{
		googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(com.google.android.gms.location.LocationServices.API).build();
		googleApiClient.connect();
	}

	public void setupLocationTracking()
	{
		final com.google.android.gms.location.FusedLocationProviderClient locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
		try
		{
			// Asks for both permissions if either is missing. The request is asynchronous, so the
			// code below runs before the user answers; onRequestPermissionsResult starts tracking
			// once they are granted.
			if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				// Request code 123 must match the check in onRequestPermissionsResult.
				ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
						android.Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
			}
			// setMyLocationEnabled throws SecurityException without permission; the empty catch
			// lets the listeners below still be registered.
			googleMap.setMyLocationEnabled(true);
		}
		catch (Exception ex)
		{
		}

		// The last known location can be null when no fix is cached; the camera then stays where
		// it is.
		locationClient.getLastLocation().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Location>()
		{
			@Override
			public void onComplete(com.google.android.gms.tasks.Task<Location> task)
			{
				// Without the location permission the task fails, and getResult would then throw.
				Location location = task.isSuccessful() ? task.getResult() : null;

				if (location != null)
				{
					latitude = location.getLatitude();
					longitude = location.getLongitude();

					com.google.android.gms.maps.CameraUpdate cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
							(
									new LatLng(latitude
											, longitude), 18);
					googleMap.animateCamera(cu);
				}
			}
		});

		// Fires after every pan, zoom or animation, including those started in this class, so each
		// of them refreshes the chosen point.
		googleMap.setOnCameraIdleListener(new com.google.android.gms.maps.GoogleMap.OnCameraIdleListener()
		{
			@Override
			public void onCameraIdle()
			{
				// The camera target is the point a confirm returns.
				latitude = googleMap.getCameraPosition().target.latitude;
				longitude = googleMap.getCameraPosition().target.longitude;
				// The address is empty when reverse geocoding fails.
				updateAddressText(latitude, longitude);
			}
		});
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result, fine location, is checked, since it is first in the request
		// array.
		if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			connectGoogleApi();
			imgLocationPin.setVisibility(View.VISIBLE);
			setupLocationTracking();
		}
	}

	@Override
	protected void onDestroy()
	{
		// onLocationChanged removes the updates only once a fix arrives; a screen left before that
		// lets them and the client go here.
		if (googleApiClient != null)
		{
			// removeLocationUpdates needs a connected client.
			if (googleApiClient.isConnected())
			{
				com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
			}
			googleApiClient.disconnect();
		}
		super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Set again on every start; the keyboard's search action runs the same search as the
		// button.
		mEditTextAddress.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				if (actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					searchLocation();
					return true;
				}
				return false;
			}
		});
	}

	public void searchLocation()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard before the blocking geocoder call.
		imm.hideSoftInputFromWindow(mEditTextAddress.getWindowToken(), 0);
		String location = mEditTextAddress.getText().toString();
		List<Address> addressList = null;
		// Empty input does nothing.
		if (location != null && !location.equals(""))
		{
			try
			{
				// An IOException, such as a network failure, leaves addressList null and leads to
				// the not-found toast.
				addressList = geocoder.getFromLocationName(location, 1);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			if (addressList == null || addressList.isEmpty())
			{
				utils.AppUtils.showToast(this, "Location not found");
			}
			else
			{
				Address address = addressList.get(0);
				// Removes all markers and overlays before moving.
				googleMap.clear();
				LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
				latitude = latLng.latitude;
				longitude = latLng.longitude;
				// When this animation ends, camera idle fires, overwrites latitude and longitude
				// with the camera target and refreshes the address.
				googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
			}
		}
	}

	/**
	 * The lookup can block on the network, so it runs off the main thread; AsyncTask runs one at a
	 * time, so the last position asked for gives the address shown. The result card is shown even
	 * when the lookup fails.
	 */
	public void updateAddressText(final double lat, final double lon)
	{
		new AsyncTask<Void, Void, String>()
		{
			@Override
			protected void onPreExecute()
			{
				card1.setVisibility(View.VISIBLE);
			}

			@Override
			protected String doInBackground(Void... params)
			{
				return reverseGeocode(lat, lon);
			}

			@Override
			protected void onPostExecute(String address)
			{
				// Runs on the main thread, so the view can be written here.
				mTextViewAddress.setText(address);
			}
		}.execute();
	}

	@OnClick ( { R.id.searchAddress, R.id.mTextViewSelectedAddress } )
	public void onViewClicked(View view)
	{
		switch ( view.getId() )
		{
			case R.id.searchAddress:
				searchLocation();
				break;
			case R.id.mTextViewSelectedAddress:
				String address = mTextViewAddress.getText()
						.toString();
				Intent i = new Intent();
				i.putExtra("address", address);
				// Coordinates travel as strings, so 18.5 arrives as "18.5" and the receiver must
				// parse it.
				i.putExtra("latitude", String.valueOf(latitude));
				i.putExtra("longitude", String.valueOf(longitude));
				// The caller reads "address", "latitude" and "longitude" only when the result is
				// RESULT_OK.
				setResult(RESULT_OK, i);
				this.finish();
				break;
		}
	}
}

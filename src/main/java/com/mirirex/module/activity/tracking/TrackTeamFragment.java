/*
 * Shows team members' last known positions as markers on a map, with a searchable team list above
 * it. onCreateView inflates the layout, binds views, reads the user and company ids, starts map
 * setup and asks for network location updates. Once the map is ready it requests tracking data
 * with team "NA". TrackTeamModel answers through setTeams, which stores and lists the teams, and
 * setTrackingTeams, which redraws the markers. Typing in mSpinner filters the stored list by name,
 * tapping it reloads the teams, and picking a team requests that team's positions. The lifecycle
 * methods forward to the MapView, and onDestroyView unbinds the views.
 */
package com.mirirex.module.activity.tracking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import app.mvp.view.TeamCallback;
import app.mvp.view.TrackingTeamCallback;

import com.mirirex.R;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TrackingTeam;
import com.mirirex.mvp.model.TrackTeamModel;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import utils.AppUtils;

/**
 * The fragment is its own model callback, location listener and adapter click handler, so
 * TrackTeamModel gets this fragment twice and each new TrackTeamAdapter reports taps back to
 * onTeamClick.
 */
public class TrackTeamFragment extends Fragment implements TrackingTeamCallback, LocationListener, TrackTeamAdapter.onClickTeam, TeamCallback {
    private View rootView;
    MapView mapView;
    private GoogleMap map;
    private LocationManager locationManager;
    /**
     * Overwritten by each marker addMarker places, so it holds only the most recent position.
     */
    private LatLng markerLatLng;
    /**
     * setTrackingTeams makes a new builder before each batch, and addMarker adds every placed
     * point to it.
     */
    private LatLngBounds.Builder boundsBuilder;
    private LatLngBounds bounds;
    /**
     * The full list from the last setTeams call; filterTeams searches it, and it starts empty, so
     * a search before the first load matches nothing.
     */
    private ArrayList<Team> teamList = new ArrayList<>();

    /**
     * Set from preferences in onCreateView and passed with every model request.
     */
    String userId;
    private String companyId;

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.mSpinner)
    EditText mSpinner;
    @BindView(R.id.searchHeaderLayout)
    RelativeLayout searchHeaderLayout;
    @BindView(R.id.btnExtraMenu)
    FloatingActionButton btnExtraMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lblTeamMember)
    TextView lblTeamMember;
    @BindView(R.id.mEditTextTeamMemberName)
    EditText mEditTextTeamMemberName;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;
    @BindView(R.id.mTextViewAllCount)
    TextView mTextViewAllCount;
    @BindView(R.id.mTextViewInProgressCount)
    TextView mTextViewInProgressCount;
    @BindView(R.id.layoutBottomBar)
    LinearLayout layoutBottomBar;
    /**
     * Set by ButterKnife.bind; unbinding it in onDestroyView nulls every bound view field.
     */
    Unbinder unbinder;
    TrackTeamModel teamModel;

    public TrackTeamFragment() {
    }


    //add a marker at a team member's last known location and move the camera to include it
    private void addMarker(final String latitude, final String longitude, final String dateTime, final String employeemName) {
        try {
            // A null or non-numeric string throws here, and the catch below skips that marker; a
            // point with either coordinate exactly zero, such as "0.0" and "73.8", is also
            // skipped.
            if (Double.valueOf(latitude) != 0.0 && Double.valueOf(longitude) != 0.0) {
                markerLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(markerLatLng);
                markerOptions.title(employeemName + " " + dateTime);
                // The snippet is whatever AppUtils.getAddress returns for these coordinates.
                markerOptions.snippet(AppUtils.getAddress(getContext(), Double.parseDouble(latitude), Double.parseDouble(longitude)));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon));
                map.addMarker(markerOptions);
                // The camera is refitted after each marker with 6 px padding, so after the loop in
                // setTrackingTeams the view covers every marker placed so far.
                boundsBuilder.include(markerOptions.getPosition());
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 6);
                map.moveCamera(cameraUpdate);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its host's lifecycle calls forwarded; the null check covers a call before
        // onCreateView has assigned it.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        // Pausing the map comes before the fragment's own onPause, the reverse of the order in
        // onResume.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Updates stop before the views go, so onLocationChanged is not called after teardown.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        // After this the bound view fields are null, so callbacks that arrive later fail inside
        // their catch blocks and are only logged.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Messages from the model are ignored.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onNetConnectionError() {
        // Network failures reported by the model appear only as a toast.
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    private void showTeams(ArrayList<Team> teamList) {
        try {
            // An empty list leaves the previous adapter in place, so a search with no hits keeps
            // the last non-empty result on screen. teamList keeps the full list setTeams stored.
            if (!teamList.isEmpty()) {
                // Each non-empty call builds a new adapter and layout manager rather than updating
                // the old ones; the adapter sends taps to onTeamClick.
                TrackTeamAdapter adapter = new TrackTeamAdapter(getContext(), teamList, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Matching is a case-insensitive substring test on team names in list order, so "ops" matches
     * "DevOps" and "Ops Team".
     */
    private void filterTeams(String searchKey) {
        try {
            if (searchKey == null && searchKey.isEmpty()) {
                showTeams(teamList);
                return;
            }
            ArrayList<Team> filteredList = new ArrayList<>();
            for (int i = 0; i < teamList.size(); i++) {
                // The list is made visible only if teamList has at least one entry, whether or not
                // any name matches.
                recyclerView.setVisibility(View.VISIBLE);
                if (teamList.get(i).getTeamname().toLowerCase().contains(searchKey.toLowerCase())) {
                    filteredList.add(teamList.get(i));
                }
            }
            showTeams(filteredList);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    //init map centred on a fixed location and enable the my-location layer
    private void initMap() {
        try {
            // The map is resumed here before getMapAsync, and the lifecycle forwarding only takes
            // over later.
            mapView.onResume();
            try {
                // This sets up the Maps factories used later, such as BitmapDescriptorFactory in
                // addMarker; a failure is only printed and setup goes on.
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //get map to display it
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // map is assigned only here, asynchronously, so it stays null until this
                    // callback runs.
                    map = googleMap;

                    LatLng defaultLatLng = new LatLng(18.516726, 73.856255);

                    // Fixed starting view at zoom 7, shown until markers refit the camera.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 7));
                    // The first request, once the map can take its markers, uses teamId "NA"
                    // because no team has been picked yet.
                    teamModel.getTeamTrackList(companyId, "NA", userId);

                    try {
                        //ask for location permissions if they are missing
                        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED)
                                || (ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED)) {
                            // The request goes through the host activity, so the user's answer
                            // arrives there and not in this fragment.
                            ActivityCompat.requestPermissions(getActivity(),
                                    new
                                            String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION},
                                    123);
                        }
                        // This runs without waiting for the permission answer; without permission
                        // it throws a SecurityException, which the empty catch swallows, and the
                        // my-location layer stays off.
                        map.setMyLocationEnabled(true);

                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    @Override
    @SuppressLint("RestrictedApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_track_team, container, false);
        mapView = (MapView) rootView.findViewById(R.id.mapView);
        // The saved state must reach MapView.onCreate before any other MapView call made in
        // initMap.
        mapView.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        try {
            lblTitle.setText(getString(R.string.lbl_select_team));
            // The model must exist before initMap, because the map-ready callback calls
            // teamModel.getTeamTrackList.
            teamModel = new TrackTeamModel(getContext(), this, this);

            //get user Id and company Id from session
            userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
            companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);


            // The list stays hidden until the search field is tapped.
            recyclerView.setVisibility(View.GONE);
            initMap();
            // Kept in a field so onLocationChanged and onDestroyView can remove this listener.
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            try {
                if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
                        || (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new
                                    String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            123);
                }
                // Updates are requested right after asking for permission, without waiting. If this
                // throws, the empty catch skips only this request. Minimum interval is 400 ms and
                // minimum distance 1000 m.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 400, 1000, this);
            } catch (Exception e) {
            }

            // The net starting state shows only layoutOne; layoutTwo, the member fields, the
            // bottom bar and the extra-menu button are hidden.
            mSpinner.setHint(getString(R.string.lbl_select_team));
            lblTeamMember.setVisibility(View.GONE);
            mEditTextTeamMemberName.setVisibility(View.GONE);
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.GONE);
            layoutBottomBar.setVisibility(View.GONE);
            layoutOne.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.GONE);
            btnExtraMenu.setVisibility(View.GONE);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

        // If setup throws, the exception is logged and the partly set-up view is still returned.
        return rootView;
    }

    @Override
    public void setTeams(ArrayList<Team> teams) {
        // The full list is stored before it is shown, so later searches filter it; an empty list
        // is stored too, but the screen keeps the previous adapter.
        this.teamList = teams;
        showTeams(teams);
    }

    @Override
    public void setTrackingTeams(ArrayList<TrackingTeam> trackingTeams) {
        try {
            // The first load starts once the map is ready; a team picked before that finds map
            // null, and the exception is logged and this batch of tracking data is dropped.
            map.clear();
            // A fresh builder per batch keeps earlier teams' positions from widening the fitted
            // view.
            boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < trackingTeams.size(); i++) {
                // addMarker skips items with unparsable or zero coordinates and places a marker
                // for each of the others.
                addMarker(trackingTeams.get(i).getLattitude(), trackingTeams.get(i).getLongitude(),
                        trackingTeams.get(i).getLastKnownTime(), trackingTeams.get(i).getEmpName());
            }
            if (trackingTeams.size() < 1) {
                map.clear();
            } else {
                if (bounds != null) {
                    bounds = boundsBuilder.build();
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
                    map.animateCamera(cameraUpdate);
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnClick({R.id.btnExtraMenu})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnExtraMenu:
                    // The button toggles layoutOne and the list together, and layoutTwo is hidden
                    // either way; an INVISIBLE layoutOne matches neither branch, and nothing
                    // changes.
                    if (layoutOne.getVisibility() == View.VISIBLE) {
                        layoutOne.setVisibility(View.GONE);
                        layoutTwo.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    } else if (layoutOne.getVisibility() == View.GONE) {
                        layoutOne.setVisibility(View.VISIBLE);
                        layoutTwo.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    @Override
    public void onTeamClick(String teamId, String teamName) {
        try {
            AppUtils.hideKeyboard(getActivity());
            // setText fires onTeamNameSearch through the text watcher, which filters by this name
            // and can make the list visible again.
            mSpinner.setText(teamName);
            // The positions for this team arrive later in setTrackingTeams, which clears the old
            // markers.
            teamModel.getTeamTrackList(companyId, teamId, userId);
            // This must come after setText, because the filtering that setText triggers can show
            // the list again.
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // The location value is never read; the first update only unregisters the listener.
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Provider status changes are ignored.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @OnTextChanged(value = R.id.mSpinner, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTeamNameSearch(CharSequence text, int start, int before, int count) {
        try {
            String searchtString = mSpinner.getText().toString();
            // The condition is true for any non-empty text: "ab" filters the list, and "" hides
            // it.
            if (!(searchtString.equals("") && searchtString.isEmpty())) {
                filterTeams(searchtString);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnTouch(value = R.id.mSpinner)
    public boolean setOnTouchEdiTextView(View view, MotionEvent motionevent) {
        try {
            // Acting only on ACTION_UP makes this run once per tap. It reloads the team
            // list and flips list visibility. Returning false lets the EditText still take focus
            // and place the cursor.
            if ((motionevent.getAction() == MotionEvent.ACTION_UP) && (view.getId() == R.id.mSpinner)) {
                // The reloaded teams arrive later in setTeams, which replaces teamList.
                teamModel.showTeamList(userId, companyId);
                // Visibility flips at once, before the reloaded list arrives.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                } else if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return false;
    }
}

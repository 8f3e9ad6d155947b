/*
 * Shows tracked team members as map markers, with one RecyclerView that switches between a team
 * list and a member list. onCreateView binds the views, reads the company and user ids from
 * preferences and creates IndividualTrackTeamMemberModel with this fragment as all three
 * callbacks; onViewCreated then prepares the map and location updates. Touching the team field
 * asks the model for teams, which arrive in setTeams; picking a team stores teamId and requests
 * its members, delivered to setMemberList; picking a member requests locations, which arrive in
 * setTrackMembers and become markers. The teams and teamMembers fields hold the last full lists,
 * which the text filters narrow, and googleMap stays null until the map's ready callback runs.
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
import android.support.v4.content.ContextCompat;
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

import com.mirirex.R;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import utils.AppUtils;

import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;

import java.util.ArrayList;

public class IndividualTrackFragment extends Fragment implements LocationListener, TrackMembersCallback, TeamMemberCallback, TeamCallback, TrackTeamMemberAdapter.onTeamMemberClick, TrackTeamAdapter.onClickTeam {
    Unbinder unbinder;

    @BindView(R.id.lblTeamMember)
    TextView lblTeamMember;

    @BindView(R.id.mSpinner)
    EditText mSpinner;

    @BindView(R.id.btnExtraMenu)
    FloatingActionButton btnExtraMenu;

    @BindView(R.id.searchHeaderLayout)
    RelativeLayout searchHeaderLayout;

    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;

    @BindView(R.id.layoutBottomBar)
    LinearLayout layoutBottomBar;

    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mEditTextTeamMemberName)
    EditText mEditTextTeamMemberName;

    @BindView(R.id.mTextViewAllCount)
    TextView mTextViewAllCount;

    @BindView(R.id.mTextViewInProgressCount)
    TextView mTextViewInProgressCount;
    
    /**
     * Looked up by hand rather than bound; its lifecycle is forwarded in onCreateView, initMap,
     * onResume, onPause and onDestroyView.
     */
    private MapView mapView;

    private LatLng currentLatLng;

    /**
     * Null until onMapReady runs; setTrackMembers and addMarker use it directly, so an earlier
     * call throws and is caught and logged.
     */
    private GoogleMap googleMap;

    /**
     * Recreated on each setTrackMembers call so the bounds cover only the current batch of
     * markers; addMarker adds each position to it.
     */
    private LatLngBounds.Builder boundsBuilder = null;

    private LatLngBounds latLngBounds;

    private IndividualTrackTeamMemberModel teamMemberModel;

    private View rootView;

    /**
     * Replaced by reference in setTeams, then read by filterTeams and by the team field's touch
     * handler.
     */
    private ArrayList<Team> teams = new ArrayList<>();

    /**
     * Replaced by reference in setMemberList, then read by filterTeamMembers and by the member
     * field's touch handler.
     */
    private ArrayList<TeamMembers> teamMembers = new ArrayList<>();

    private LocationManager locationManager;

    /**
     * teamId is set only in onTeamClick; the member field's touch handler checks it before loading
     * members.
     */
    private String teamId, userId, companyId;

    /**
     * Builds a new adapter and layout manager on each call; the RecyclerView is shared with
     * showTeams, so whichever ran last decides which list is shown, and row clicks come back to
     * onTeamMemberClick.
     */
    private void showTeamMembers(ArrayList<TeamMembers> teamMembersList) {
        try {
            TrackTeamMemberAdapter adapter = new TrackTeamMemberAdapter(getContext(), teamMembersList, IndividualTrackFragment.this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Same as showTeamMembers, but row clicks come back to onTeamClick.
     */
    private void showTeams(ArrayList<Team> teamsArrayList) {
        try {
            TrackTeamAdapter adapter = new TrackTeamAdapter(getContext(), teamsArrayList, IndividualTrackFragment.this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated outside the try so the view is still returned when binding or setup throws.
        rootView = inflater.inflate(R.layout.fragment_track_team, container, false);
        try {
            unbinder = ButterKnife.bind(this, rootView);
            mapView = (MapView) rootView.findViewById(R.id.mapView);
            // The MapView must receive onCreate before initMap calls getMapAsync on it.
            mapView.onCreate(savedInstanceState);
            btnExtraMenu.setVisibility(View.VISIBLE);
            // Both ids are cast to String and passed as request arguments to every later model
            // call.
            companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
            userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
            teamMemberModel = new IndividualTrackTeamMemberModel(this, this, this);
            teamMemberModel.getAllNumberOfList(companyId, userId);
            mEditTextTeamMemberName.setVisibility(View.VISIBLE);
            lblTeamMember.setVisibility(View.VISIBLE);
            // Net effect of the sequence below: layoutOne and layoutTwo end visible, the bottom
            // bar hidden, and btnExtraMenu hidden even though it was shown above.
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.GONE);
            layoutBottomBar.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutOne.setVisibility(View.VISIBLE);
            btnExtraMenu.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return rootView;
    }

    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> individualTrackTeamMembers) {
        try {
            // A null or empty result leaves the existing markers on the map.
            if (individualTrackTeamMembers != null && !individualTrackTeamMembers.isEmpty()) {
                // Old markers are cleared first, so the map shows only this batch.
                googleMap.clear();
                boundsBuilder = new LatLngBounds.Builder();
                for (int i = 0; i < individualTrackTeamMembers.size(); i++) {
                    // Coordinates arrive as strings; a 0 in either one skips that member, and a
                    // non-numeric value throws, which the outer catch stops at, so later members
                    // in the list get no marker.
                    if (Double.parseDouble(individualTrackTeamMembers.get(i).getLattitude()) != 0 && Double.parseDouble(individualTrackTeamMembers.get(i).getLongitude()) != 0) {
                        addMarker(individualTrackTeamMembers.get(i).getLattitude(), individualTrackTeamMembers.get(i).getLongitude(), individualTrackTeamMembers.get(i).getLastKnownTime(), individualTrackTeamMembers.get(i).getEmpName());
                    }
                }

                if (individualTrackTeamMembers.size() < 1) {
                    googleMap.clear();
                } else if (latLngBounds != null) {
                    latLngBounds = boundsBuilder.build();
                    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 50);
                    googleMap.animateCamera(update);
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Each call adds one marker titled "name time", with an address snippet from
     * AppUtils.getAddress, then moves the camera to fit every position included so far with 100 px
     * padding; for three members the camera moves three times and ends on the bounds of all three.
     */
    private void addMarker(String lat, String lng, String time, String empName) {
        try {
            if (Double.parseDouble(lat) != 0 && Double.parseDouble(lng) != 0) {
                currentLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(currentLatLng);
                markerOptions.title(empName + " " + time);
                markerOptions.snippet(AppUtils.getAddress(getContext(), Double.parseDouble(lat), Double.parseDouble(lng)));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon));
                googleMap.addMarker(markerOptions);
                boundsBuilder.include(markerOptions.getPosition());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
            }

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Empty input rebinds the full list but hides it; otherwise keeps members whose last name
     * contains the input in any case, so "an" matches a last name containing "AN". A null last
     * name throws, which is caught, leaving the previous adapter in place.
     */
    private void filterTeamMembers(String value) {
        try {
            if (value == null || value.isEmpty()) {
                showTeamMembers(teamMembers);
                recyclerView.setVisibility(View.GONE);
            } else {
                ArrayList<TeamMembers> teamNameList = new ArrayList<>();
                for (int i = 0; i < teamMembers.size(); i++) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (teamMembers.get(i).getMemberlastname().toLowerCase().contains(value.toLowerCase())) {
                        teamNameList.add(teamMembers.get(i));
                    }
                }
                showTeamMembers(teamNameList);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Matches team names the same way, by case-insensitive substring.
     */
    private void filterTeams(String value) {
        try {
            if (teams != null) {
                if (value == null && value.isEmpty()) {
                    showTeams(teams);
                } else {
                    ArrayList<Team> teamNameList = new ArrayList<>();
                    for (int i = 0; i < teams.size(); i++) {
                        recyclerView.setVisibility(View.VISIBLE);
                        if (teams.get(i).getTeamname().toLowerCase().contains(value.toLowerCase())) {
                            teamNameList.add(teams.get(i));
                        }
                    }
                    // When nothing matches, the team text is cleared; that setText fires
                    // onTeamNameSearch again with empty text, which skips filtering.
                    if (teamNameList.isEmpty() && teamNameList.size() == 0) {
                        mEditTextTeamMemberName.setText("");
                    } else {
                        showTeams(teamNameList);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The list stays hidden until one of the search fields is touched.
            recyclerView.setVisibility(View.GONE);
            initMap();
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            try {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                }
            } catch (Exception e) {
                // a failed permission check still goes on to request updates
            }
            // Network-provider updates at least 400 ms and 1000 m apart, delivered to
            // onLocationChanged. This runs even when permission is missing; the resulting
            // SecurityException goes to the outer catch.
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    400L,
                    1000.0f,
                    this);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Resumes the MapView, initialises the Maps SDK so BitmapDescriptorFactory works for marker
     * icons, then waits asynchronously for the GoogleMap.
     */
    private void initMap() {
        try {
            mapView.onResume();

            try {
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    // Storing the map here is what lets setTrackMembers, addMarker and onResume
                    // use it.
                    googleMap = map;
                    try {
                        LatLng latLng = new LatLng(18.516726, 73.856255);
                        // Starts the camera at a fixed point at zoom 7 until member markers move
                        // it.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);

                        }
                        // This throws a SecurityException if permission is not yet granted. The
                        // empty catch swallows it and onResume turns the my-location layer on
                        // once permission is granted.
                        googleMap.setMyLocationEnabled(true);
                    } catch (Exception unused) {
                    }

                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Turns on the my-location layer on each resume once either location permission is granted,
     * after the map is ready.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (googleMap != null && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment's own onPause.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops location callbacks into this fragment once its view is gone, before the MapView is
        // destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Messages from the model are ignored.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setTeams(ArrayList<Team> teamsArraylist) {
        try {
            // Keeps the list for later filtering; list visibility is left unchanged.
            teams = teamsArraylist;
            showTeams(teamsArraylist);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Toggles both panels and the list together; a layoutOne in INVISIBLE state matches neither
     * branch and nothing changes.
     */
    @OnClick(R.id.btnExtraMenu)
    public void onExtraMenuClick(View view) {
        try {
            if (layoutOne.getVisibility() == View.VISIBLE) {
                layoutTwo.setVisibility(View.GONE);
                layoutOne.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else if (layoutOne.getVisibility() == View.GONE) {
                layoutTwo.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Updates requested in onViewCreated end here and are not used.
     */
    @Override
    public void onLocationChanged(Location mLocation) {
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


    /**
     * mSpinner.setText fires onTeamNameSearch through the text watcher, so the team list is
     * refiltered before it is hidden here.
     */
    @Override
    public void onTeamClick(String teamid, String teamName) {
        try {
            AppUtils.hideKeyboard(getActivity());
            teamId = teamid;
            mSpinner.setText(teamName);
            recyclerView.setVisibility(View.GONE);
            teamMemberModel.getTeamMemberList(companyId, teamid);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Setting the name fires onTeamMemberSearch, which refilters the member list by that name;
     * then the member's location is requested.
     */
    @Override
    public void onTeamMemberClick(String memberId, String memberName) {
        try {
            AppUtils.hideKeyboard(getActivity());
            mEditTextTeamMemberName.setText(memberName);
            teamMemberModel.getTeamMemberLocation(companyId, userId, memberId);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void setMemberList(ArrayList<TeamMembers> teamMemberList) {
        // Kept for later filtering and shown at once; visibility is left unchanged.
        try {
            teamMembers = teamMemberList;
            showTeamMembers(teamMemberList);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        // Model callback for a missing connection; shows a toast only.
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * Runs on every edit, including the programmatic setText calls in onTeamClick and filterTeams.
     */
    @OnTextChanged(value = R.id.mSpinner, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTeamNameSearch(CharSequence s, int start, int before, int count) {
        try {
            String teamName = mSpinner.getText().toString();
            if (teamName != "" && !teamName.isEmpty()) {
                filterTeams(teamName);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnTextChanged(value = R.id.mEditTextTeamMemberName, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTeamMemberSearch(CharSequence s, int start, int before, int count) {
        try {
            String teamMember = mEditTextTeamMemberName.getEditableText().toString();
            if (teamMember != null || !teamMember.isEmpty()) {
                filterTeamMembers(teamMember);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Acts only on ACTION_UP and returns false, so the EditText still handles the touch itself
     * (focus, cursor).
     */
    @OnTouch(value = {R.id.mSpinner, R.id.mEditTextTeamMemberName})
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (view.getId()) {
                    case R.id.mSpinner:
                        // A fresh team list is requested, but the cached teams are shown at once,
                        // since the model's reply comes later through setTeams.
                        teamMemberModel.showTeamList(userId, companyId);
                        showTeams(teams);
                        // Each tap toggles the list between shown and hidden.
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.setVisibility(View.GONE);
                        } else if (recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.mEditTextTeamMemberName:
                        if (teamId == "" || teamId == null) {
                            AppUtils.showToast(getContext(), getResources().getString(R.string.invalid_team_name));
                        } else {
                            // Same pattern as the team field: fetch for the stored teamId, then
                            // show the cached members now and let setMemberList replace them.
                            teamMemberModel.getTeamMemberList(companyId, teamId);
                            showTeamMembers(teamMembers);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                            } else if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return false;
    }
}

/*
 * Lets the user pick a team, then a team member, and shows that member's visits for the current
 * date as markers on a Google map. Touching the team field asks TrackVisitsModel for teams, which
 * return in setTeams. Picking a team requests members, which return in setMemberList, and picking
 * a member requests visit maps, which return in setVisitMaps. Text typed in either search field
 * filters the cached team or member list by substring, and the result replaces the adapter on the
 * one shared RecyclerView. The map exists only after onMapReady assigns it; until then the
 * marker-drawing callbacks end in their catch blocks. boundsBuilder is recreated for each result
 * set and is shared with addVisitMarker.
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
import com.mirirex.module.adapter.TrackVisitsAdapter;
import com.mirirex.module.adapter.datamodel.DailyVisitsLocation;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.module.adapter.datamodel.VisitMap;
import com.mirirex.mvp.model.TrackVisitsModel;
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

import gps.LocationHelper;

import java.util.ArrayList;

import app.mvp.view.DailyVisitsCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;

import utils.AppUtils;

public class TrackVisitsFragment extends Fragment implements LocationListener, DailyVisitsCallback, TrackVisitsAdapter.onMemberListClick,
    TeamMemberCallback, TeamCallback, TrackTeamMemberAdapter.onTeamMemberClick, TrackTeamAdapter.onClickTeam {
    Unbinder unbinder;
    /**
     * Assigned only in onMapReady, so it stays null until the asynchronous map load completes.
     */
    private GoogleMap map;
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    /**
     * Typed into as a team search box; text changes filter the teams and touches request the team
     * list.
     */
    @BindView(R.id.mSpinner)
    EditText mSpinner;
    @BindView(R.id.searchHeaderLayout)
    RelativeLayout searchHeaderLayout;
    @BindView(R.id.btnExtraMenu)
    FloatingActionButton btnExtraMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last visit point placed by addVisitMarker.
     */
    private LatLng selectedLatLng;
    private LatLngBounds visitBounds;
    /**
     * Recreated at the start of setDailyVisits and setVisitMaps; addVisitMarker adds to whichever
     * builder is current, so it must run after one of those has created it.
     */
    private LatLngBounds.Builder boundsBuilder;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.lblTeamMember)
    TextView lblTeamMember;
    @BindView(R.id.mEditTextTeamMemberName)
    EditText mEditTextTeamMemberName;
    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;
    @BindView(R.id.mTextViewAllCount)
    TextView mTextViewAllCount;
    @BindView(R.id.mTextViewInProgressCount)
    TextView mTextViewInProgressCount;
    @BindView(R.id.layoutBottomBar)
    LinearLayout layoutBottomBar;
    @BindView(R.id.mTextViewCompleted)
    TextView mTextViewCompleted;
    @BindView(R.id.mTextViewPending)
    TextView mTextViewPending;
    private LocationManager locationManager;
    /**
     * Gives the device position used to centre the map when no daily visits arrive; its updates
     * are stopped in onDestroyView.
     */
    private LocationHelper gpsTracker;
    private MapView mapView;
    /**
     * Issues the requests whose results come back through this fragment's callback methods, since
     * the fragment is passed for all three callback roles.
     */
    private TrackVisitsModel model;
    private View rootView;
    private String companyId;
    private ArrayList<DailyVisitsLocation> visitLocations = new ArrayList<>();
    /**
     * Last list delivered to setTeams; filterTeams always filters this full list, never a previous
     * filter result.
     */
    private ArrayList<Team> teams = new ArrayList<>();
    /**
     * Last list delivered to setMemberList; the unfiltered source for filterTeamMembers.
     */
    private ArrayList<TeamMembers> teamMembers = new ArrayList<>();
    private String userId;
    /**
     * Set by onTeamClick; the member field's touch handler uses it to decide whether members can
     * be requested.
     */
    private String selectedTeamId = "";

    public TrackVisitsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter and layout manager on every call, replacing whatever the shared
     * RecyclerView was showing, teams or members; row clicks come back to onTeamMemberClick.
     */
    private void populateTeamMemberAdapter(ArrayList<TeamMembers> teamMembers) {
        TrackTeamMemberAdapter teamMemberAdapter = null;
        try {
            teamMemberAdapter = new TrackTeamMemberAdapter(getContext(), teamMembers, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(teamMemberAdapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Same pattern as populateTeamMemberAdapter, with row clicks delivered to onTeamClick.
     */
    private void populateTeamAdapter(ArrayList<Team> teamList) {
        TrackTeamAdapter trackTeamAdapter = null;
        try {
            trackTeamAdapter = new TrackTeamAdapter(getContext(), teamList, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(trackTeamAdapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Status is matched with contains, so a status holding several keywords adds one marker per
     * match, all from the same MarkerOptions. "CheckOut" shows "Completed" and "Pending" shows
     * "Open". Parse errors are logged and the point is skipped.
     */
    private void addVisitMarker(String latitude, String longitude, String status) {
        try {
            if (Double.parseDouble(latitude) != 0.0 && Double.parseDouble(latitude) != 0.0) {
                selectedLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                MarkerOptions snapTaskMarker = new MarkerOptions();
                if (status.contains("CheckIn")) {
                    snapTaskMarker.position(selectedLatLng).title("In Progress")
                        .icon(AppUtils.getBitmapDescriptor(getContext(), R.drawable.ic_location_in_progress_tas));
                    map.addMarker(snapTaskMarker);
                }
                if (status.contains("CheckOut")) {
                    snapTaskMarker.position(selectedLatLng).title("Completed")
                        .icon(AppUtils.getBitmapDescriptor(getContext(), R.drawable.ic_location_completed_task_black_24dp));
                    map.addMarker(snapTaskMarker);
                }
                if (status.contains("Pending")) {
                    snapTaskMarker.position(selectedLatLng).title("Open")
                        .icon(AppUtils.getBitmapDescriptor(getContext(), R.drawable.ic_location_pending_tas));
                    map.addMarker(snapTaskMarker);
                }

                // Only the current marker position is added, which is the same point for every
                // status that matched.
                boundsBuilder.include(snapTaskMarker.getPosition());
                // The camera is refitted after each point with 100 px padding, so for n visits it
                // moves n times and ends fitted to all points included so far.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * Places a marker at the check-in coordinates. Its title is the location name followed by
     * status, its snippet is the address AppUtils resolves for those coordinates, and its icon is
     * drawn from positionPlace, for example "In" or a visit number, over drawableId. A non-numeric
     * latitude or longitude throws to the caller.
     */
    private void addInMarker(VisitMap visitMap, int position, String positionPlace, String status, int drawableId) {
        MarkerOptions markerInOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(visitMap.getIn_lat()), Double.parseDouble(visitMap.getIn_lng())))
            .title(visitMap.getLocationName() + " " + status).snippet(AppUtils.getAddress(getContext(),
                Double.parseDouble(visitMap.getIn_lat()),
                Double.parseDouble(visitMap.getIn_lng())
            ))
            .draggable(false).flat(false)
            .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createMarkerBitmap(getContext(), positionPlace, visitMap, drawableId)));
        map.addMarker(markerInOptions);
    }

    /**
     * Same as addInMarker, but uses the check-out coordinates and puts status before the location
     * name in the title.
     */
    private void addOutMarker(VisitMap visitMap, int position, String positionPlace, String status, int drawableId) {
        MarkerOptions markerOutOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(visitMap.getOut_lat()), Double.parseDouble(visitMap.getOut_lng())))
            .title(status + " " + visitMap.getLocationName()).snippet(AppUtils.getAddress(getContext(),
                Double.parseDouble(visitMap.getOut_lat()),
                Double.parseDouble(visitMap.getOut_lng())
            ))
            .draggable(false).flat(false)
            .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createMarkerBitmap(getContext(), positionPlace, visitMap, drawableId)));
        map.addMarker(markerOutOptions);
    }


    /**
     * Keeps members whose last name contains the search text, ignoring case; for example, "AR"
     * keeps a last name "Parker" but not "Smith".
     */
    private void filterTeamMembers(String searchString) {
        try {
            if (searchString == null && searchString.isEmpty()) {
                populateTeamMemberAdapter(teamMembers);
            } else {
                ArrayList<TeamMembers> filterArray = new ArrayList<>();
                for (int i = 0; i < teamMembers.size(); i++) {
                    // The list is made visible only when there is at least one member to scan.
                    recyclerView.setVisibility(View.VISIBLE);
                    if (teamMembers.get(i).getMemberlastname().toLowerCase().contains(searchString.toLowerCase())) {
                        filterArray.add(teamMembers.get(i));
                    }
                }
                // The filtered copy replaces the adapter, while the cached teamMembers stays whole
                // for the next search.
                populateTeamMemberAdapter(filterArray);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Keeps teams whose name contains the search text, ignoring case, and shows the result in the
     * shared list.
     */
    private void filterTeams(String searchString) {
        try {
            if (searchString == null && searchString.isEmpty()) {
                populateTeamAdapter(teams);
            } else {
                ArrayList<Team> filterArray = new ArrayList<>();
                for (int i = 0; i < teams.size(); i++) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (teams.get(i).getTeamname().toLowerCase().contains(searchString.toLowerCase())) {
                        filterArray.add(teams.get(i));
                    }
                }
                populateTeamAdapter(filterArray);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    private void initMap() {
        try {
            // MapView is resumed here as well as in onResume, because this runs from
            // onViewCreated.
            mapView.onResume();
            try {
                // A failure here is only printed, and loading carries on to getMapAsync.
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap mMap) {
                    map = mMap;
                    LatLng defaultLatLng = new LatLng(18.516726, 73.856255);
                    // The camera starts at this fixed point at zoom 7 until visit data moves it.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 7));
                    try {
                        // When either location permission is missing, a request is started, but
                        // setMyLocationEnabled still runs straight after; without permission it
                        // throws a SecurityException, and the empty catch leaves the my-location
                        // layer off.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                        }

                        map.setMyLocationEnabled(true);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_track_team, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        try {
            mapView = (MapView) rootView.findViewById(R.id.mapView);
            // MapView must receive onCreate with the saved state before initMap calls getMapAsync
            // from onViewCreated.
            mapView.onCreate(savedInstanceState);
            btnExtraMenu.setVisibility(View.VISIBLE);
            lblTitle.setText(getString(R.string.lbl_select_team));
            // Company and user ids are read as Strings and passed into every model request.
            companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
            userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
            model = new TrackVisitsModel(this, this, this);
            // Net effect of these visibility steps: both search layouts are shown, while the
            // bottom bar, the list and the extra-menu button are hidden.
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.GONE);
            layoutBottomBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutOne.setVisibility(View.VISIBLE);
            btnExtraMenu.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        // Created outside the try, so onDestroyView can always call stopUpdates on it.
        gpsTracker = new LocationHelper(getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Runs here rather than in onCreateView, so the bound views and mapView already exist.
            initMap();
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            try {
                // Check Permissions Now
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);

                }
            } catch (Exception e) {

            }
            // Asks for network-provider updates at most every 400 ms or 1000 m; onLocationChanged
            // ignores them. Without permission this throws a SecurityException, which the outer
            // catch logs.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 400, 1000, this);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * MapView needs the host's lifecycle calls forwarded to it; onResume and onPause pass them on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    /**
     * Stops both location sources and destroys the MapView before unbinding. After unbinding, any
     * late callback that touches a bound view ends in its catch block.
     */
    @Override
    public void onDestroyView() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        gpsTracker.stopUpdates();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * With no visits, it clears the map and zooms to the tracker's position at zoom 18. Otherwise
     * it adds a marker for each visit whose latitude and longitude are both non-zero. A
     * non-numeric coordinate throws and skips the remaining visits.
     */
    @Override
    public void setDailyVisits(ArrayList<DailyVisitsLocation> locationsList) {
        try {
            visitLocations = locationsList;
            if (locationsList == null || locationsList.isEmpty()) {
                map.clear();
                double latitude = gpsTracker.getLatitude();
                double longitude = gpsTracker.getLongitude();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18);
                map.animateCamera(cameraUpdate);
                map.setMyLocationEnabled(true);
            } else {
                boundsBuilder = new LatLngBounds.Builder();
                for (int i = 0; i < locationsList.size(); i++) {
                    if (Double.parseDouble(locationsList.get(i).getLat()) != 0.0 && Double.parseDouble(locationsList.get(i).getLng()) != 0.0) {
                        addVisitMarker(locationsList.get(i).getLat(), locationsList.get(i).getLng(), locationsList.get(i).getStatus());
                    }
                }
                if (locationsList.size() >= 1) {
                    if (visitBounds != null) {
                        visitBounds = boundsBuilder.build();
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(visitBounds, 50);
                        map.animateCamera(cu);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Caches the list and flips the list's visibility, so repeated touches on the team field, each
     * of which triggers a new request, alternately show and hide the teams.
     */
    @Override
    public void setTeams(ArrayList<Team> teamList) {
        try {
            teams = teamList;
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            } else if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            populateTeamAdapter(teamList);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Hides the list and clears every marker; writing visitId into the member field fires
     * onTeamMemberSearch.
     */
    @Override
    public void onClick(String visitId) {
        try {
            recyclerView.setVisibility(View.GONE);
            mEditTextTeamMemberName.setText(visitId);
            map.clear();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Shows or hides both search layouts and the list together, keyed on layoutOne; if layoutOne
     * is INVISIBLE, nothing changes.
     */
    @OnClick(R.id.btnExtraMenu)
    public void onExtraMenuClick(final View view) {
        try {
            if (layoutOne.getVisibility() == View.VISIBLE) {
                layoutTwo.setVisibility(View.GONE);
                layoutOne.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                if (layoutOne.getVisibility() == View.GONE) {
                    layoutTwo.setVisibility(View.VISIBLE);
                    layoutOne.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Shows a no-internet message.
     */
    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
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
     * Clearing the member field and setting the team name each fire a text-change handler, so the
     * member list and team list are both refiltered before the new member request is sent. Its
     * result arrives in setMemberList.
     */
    @Override
    public void onTeamClick(String teamId, String teamName) {
        selectedTeamId = teamId;
        try {
            AppUtils.hideKeyboard(getActivity());
            mEditTextTeamMemberName.setText("");
            mSpinner.setText(teamName);
            model.getTeamMemberList(companyId, teamId);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Setting the name fires onTeamMemberSearch. The visit-map request for today's date returns
     * through setVisitMaps.
     */
    @Override
    public void onTeamMemberClick(String memberId, String teamMemberName) {
        try {
            AppUtils.hideKeyboard(getActivity());
            mEditTextTeamMemberName.setText(teamMemberName);
            model.getVisitMap(companyId, userId, AppUtils.getCurrentDate(), memberId);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Runs on every change, including setText calls from code; it ignores its arguments and
     * rereads the field.
     */
    @OnTextChanged(R.id.mEditTextTeamMemberName)
    public void onTeamMemberSearch(CharSequence text, int textStart, int before, int count) {
        try {
            String value = mEditTextTeamMemberName.getEditableText().toString();
            if (value == null && value.isEmpty()) {
                populateTeamMemberAdapter(teamMembers);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                filterTeamMembers(value);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }



    /**
     * An empty field shows all cached teams, reveals the list and clears the member field, which
     * in turn fires onTeamMemberSearch; any other text filters teams.
     */
    @OnTextChanged(R.id.mSpinner)
    public void onTeamNameSearch(CharSequence text, int textStart, int before, int count) {
        try {
            String value = mSpinner.getText().toString();
            if (value.equals("") && value.isEmpty()) {
                populateTeamAdapter(teams);
                recyclerView.setVisibility(View.VISIBLE);
                mEditTextTeamMemberName.setText("");
            } else {
                filterTeams(value);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Arguments come in the order all, in_progress, pending, completed, and pending is shown with
     * the label "Open".
     */
    @Override
    public void setCounts(int all, int in_progress, int pending, int completed) {
        try {
            mTextViewAllCount.setText(" Planned - " + String.valueOf(all));
            mTextViewCompleted.setText(" Completed - " + String.valueOf(completed));
            mTextViewInProgressCount.setText(" In Progress - " + String.valueOf(in_progress));
            mTextViewPending.setText(" Open - " + String.valueOf(pending));
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Caches the members for later filtering and shows them.
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> memberList) {

        try {
            teamMembers = memberList;
            populateTeamMemberAdapter(memberList);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Acts only on ACTION_UP. It returns false so the EditText still handles the touch itself, for
     * focus and cursor.
     */
    @OnTouch({R.id.mEditTextTeamMemberName, R.id.mSpinner})
    public boolean setOnTouchEdiTextView(View v, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.mEditTextTeamMemberName:
                        if (selectedTeamId != "" && selectedTeamId != null) {
                            // The request is asynchronous, so the cached members are shown at once
                            // and are replaced when setMemberList runs.
                            model.getTeamMemberList(companyId, selectedTeamId);
                            populateTeamMemberAdapter(teamMembers);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                            } else if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppUtils.showMessage(getContext(), getResources().getString(R.string.invalid_team_name));
                        }

                        break;
                    case R.id.mSpinner:
                        // The result arrives in setTeams, which toggles the list's visibility.
                        model.showTeamList(userId, companyId);
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return false;
    }


    /**
     * ATTENDANCE records get "In" and "Out" markers. VISIT records get an "In" marker numbered 1,
     * 2, 3 in list order. Every non-empty in or out coordinate widens the bounds, and the camera
     * is then fitted to them with 100 px padding.
     */
    @Override
    public void setVisitMaps(ArrayList<VisitMap> visitMaps) {
        try {
            boundsBuilder = new LatLngBounds.Builder();
                ArrayList<LatLng> inLatlngs = new ArrayList();
                int count = 0;
                for (int i = 0; i < visitMaps.size(); i++) {
                    VisitMap v = visitMaps.get(i);
                    if (!v.getIn_lat().equals("")) {
                        inLatlngs.add(new LatLng(Double.parseDouble(v.getIn_lat()), Double.parseDouble(v.getIn_lng())));
                    }
                    if (v.getRecord_type().equals("ATTENDANCE")) {
                        if (!v.getIn_lat().equals("")) {
                            addInMarker(visitMaps.get(i), i, "In", "In", R.drawable.ic_group_2243);
                        }
                        if (!v.getOut_lat().equals("")) {
                            addOutMarker(visitMaps.get(i), i, "Out", "Out", R.drawable.ic_group_2243);
                        }
                    }
                    if (v.getRecord_type().equals("VISIT")) {
                        // The count rises before the coordinate check, so a VISIT without
                        // coordinates still uses up a number; for example, VISIT records with,
                        // without and with coordinates produce markers "1" and "3".
                        count++;
                        if (!v.getIn_lat().equals("")) {
                            addInMarker(visitMaps.get(i), i, String.valueOf(count), v.getV_datetime(), R.drawable.ic_icon_awesome_map_marker);
                        }
                    }

                    if (!v.getIn_lat().equals("")) {
                        boundsBuilder.include(new LatLng(Double.parseDouble(v.getIn_lat()), Double.parseDouble(v.getIn_lng())));
                    }
                    if (!v.getOut_lat().equals("")) {
                        boundsBuilder.include(new LatLng(Double.parseDouble(v.getOut_lat()), Double.parseDouble(v.getOut_lng())));
                    }

                }
                // With no coordinates included, build() throws IllegalStateException, and the
                // catch below logs it.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
        } catch (Exception e) {
            Log.e("Exception=>", e.getMessage());
        }
    }
}

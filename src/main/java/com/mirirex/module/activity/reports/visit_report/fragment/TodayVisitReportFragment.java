/*
 * Shows today's visit reports as a searchable list inside a tabbed host screen, and opens a detail
 * screen when a row is tapped. onCreateView binds views, creates a TaskViewModel with this
 * fragment as its callback and starts a Google API client for location. onResume asks the view
 * model for visit history from today's date to today's date, and setBeatPlans keeps the returned
 * list in beatPlans and hands it to populateList. Search text filters that kept list and rebuilds
 * the adapter each time. Location updates start only after a permission result or an accepted
 * location-settings dialog, and onDestroyView releases the client.
 */
package com.mirirex.module.activity.reports.visit_report.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mvp.view.BeatPlanCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.module.activity.visit.VisitHistoryDetailsActivity;
import com.mirirex.module.adapter.TaskReportViewAdapter;
import com.mirirex.module.adapter.TaskViewAdapter;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.TaskViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Implements the view model callback, pull-to-refresh, search, Google API and location listeners,
 * and both adapters' click interfaces, so all of these report back into this one instance.
 */
public class TodayVisitReportFragment extends Fragment implements BeatPlanCallback, SwipeRefreshLayout.OnRefreshListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        TaskViewAdapter.onVisitTaskClick, SearchView.OnQueryTextListener, TaskReportViewAdapter.onVisitTaskClick {

    /**
     * Read from the COMPANY_ID preference in onCreateView and passed to each visit-history
     * request.
     */
    private String companyId;
    private Unbinder unbinder;
    private GoogleApiClient apiClient;
    private TaskViewModel viewModel;
    /**
     * Full, unfiltered list from the last setBeatPlans call, and the base for every search filter;
     * null until the first response arrives.
     */
    private ArrayList<BeatPlan> beatPlans;
    /**
     * Latest fix, from getLastLocation or onLocationChanged; stays null if no fix is available
     * yet.
     */
    private Location location;
    private View rootView;
    /**
     * Views owned by the host activity, looked up in onViewCreated; the search menu code uses
     * them, so they are null until that has run.
     */
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    private Toolbar toolbarAnimation;

    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Bound from this fragment's layout, then replaced in onViewCreated by the activity's view
     * with the same id.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Builds a new adapter for the given list on every call, so a filter result and the full list
     * are shown the same way. An empty list swaps the list for the not-found label. This fragment
     * is passed as the rows' click listener.
     */
    private void populateList(ArrayList<BeatPlan> beatPlans) {
        if (beatPlans.isEmpty()) {
            lblDataNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lblDataNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        TaskReportViewAdapter visitReportAdapter = new TaskReportViewAdapter(getContext(), beatPlans, this);
        RecyclerView.LayoutManager lManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lManager);
        recyclerView.setAdapter(visitReportAdapter);
    }

    /**
     * Left empty: the loader is shown and hidden directly in onCreateView, onRefresh and
     * setBeatPlans.
     */
    @Override
    public void setLoading(boolean isLoading) {

    }

    /**
     * Does nothing unless the client is connected and fine location permission is held. When both
     * hold, it seeds location from the last known fix and subscribes to high-accuracy updates
     * every 3000 ms, which arrive in onLocationChanged. It then checks the device location
     * settings, with the settings dialog forced to show.
     */
    private void requestLocationUpdates() {
        if (apiClient != null && apiClient.isConnected()) {

            final String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            boolean granted = ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(3000);
                locationRequest.setFastestInterval(3000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.
                        Builder().addLocationRequest(locationRequest);
                builder.setAlwaysShow(true);
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
                // The settings check runs after the subscription; its callback only refreshes
                // location or asks the user to change the settings.
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        final Status status = result.getStatus();

                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                // Permission is checked again because this callback arrives later,
                                // and getLastLocation requires the permission.
                                if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                                    location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                                }
                                break;

                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                                try {
                                    // Request code 1 is the code that onActivityResult handles as
                                    // this dialog's answer. A send failure is swallowed, which
                                    // leaves the existing subscription as it is.
                                    status.startResolutionForResult(getActivity(), 1);
                                } catch (IntentSender.SendIntentException e) {

                                }
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns off nested scrolling and enables pull-to-refresh only while the first visible row's
     * top edge is at or below the list's top.
     */
    private void setupScrollListener() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: a first visible row scrolled to top -40 px gives -40, so refresh is
                // disabled. An empty list gives 0, so refresh stays enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * enableAutoManage ties connect and disconnect to the host activity under client id 0.
     * onDestroyView calls stopAutoManage, because Play services rejects a second auto-managed
     * client with the same id on one activity.
     */
    private synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(getContext()).enableAutoManage(getActivity(), 0, this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        apiClient.connect();
    }

    /**
     * Inflates the search action and restyles the support SearchView with white backgrounds, dark
     * text and hint, a white search icon and a tinted close icon. Expanding the search locks the
     * view pager's swipe and disables the tabs; collapsing it restores both and the toolbar color.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_action, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {
            // The animated search toolbar's navigation button closes the search toolbar.
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);
                }
            });
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");

            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));

            View searchPlate = (View) searchView.findViewById(R.id.search_plate);
            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));

            // Walks the SearchView's internal layout by position (child 0, then 2, then 1, then 0)
            // to reach its text field. The casts or the null checks fail if the library lays the
            // view out differently.
            LinearLayout l2 = (LinearLayout) searchView.getChildAt(0);
            LinearLayout l3 = (LinearLayout) l2.getChildAt(2);
            LinearLayout l4 = (LinearLayout) l3.getChildAt(1);
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) l4.getChildAt(0);
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));

            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Search icon shown while the search view is collapsed
            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchCloseButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), searchCloseButton, R.color.color333333);
            // Links the view to the host activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    viewPager.setSwipeAble(false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, true);
                    // Returning true lets the action view expand; false would keep it collapsed.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    return true;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_two, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The view model reports its results back through this fragment's callback methods.
        viewModel = new TaskViewModel(getContext(), this);

        String userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);

        swipeToRefresh.setOnRefreshListener(this);
        // The loader stays visible until setBeatPlans hides it.
        aviLoader.show();
        buildApiClient();
        // Hides this layout's own toolbar; the search code animates the host activity's app bar.
        toolbar.setVisibility(View.GONE);
        setupScrollListener();
        // Requesting a menu makes onCreateOptionsMenu run, and that method needs the views set in
        // onViewCreated.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    /**
     * Stores the list as the search base, stops both loading indicators and displays the list.
     */
    @Override
    public void setBeatPlans(ArrayList<BeatPlan> beatPlans) {
        this.beatPlans = beatPlans;
        swipeToRefresh.setRefreshing(false);
        aviLoader.hide();
        if (beatPlans.isEmpty()) {
            lblDataNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lblDataNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        populateList(beatPlans);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the request code and the result arrays and asks the system directly, so any
        // permission callback made while fine location is granted starts updates.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Runs on every resume, including the return from the detail screen, so the list
            // reloads each time; the start and end dates are both today's date.
            viewModel.getVisitHistory(companyId, "", AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), null);
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups search the activity's view hierarchy, not the fragment root, and the bound
        // toolbar field is overwritten here.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void onDestroyView() {
        // Updates can only be removed from a connected client. The auto-managed registration is
        // dropped before disconnecting so the activity can host a new client with id 0 when the
        // view is rebuilt.
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.stopAutoManage(getActivity());
            apiClient.disconnect();
        }
        super.onDestroyView();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location currentlocation) {
        // Keeps the newest fix and logs its coordinates at error level.
        this.location = currentlocation;
        if (location != null) {
            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();
            Log.e("Latitude : ", String.valueOf(latitude));
            Log.e("Longitude : ", String.valueOf(longitude));
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the first load there is nothing to filter.
        if (beatPlans == null) {
            return false;
        }
        if (newText.equals("")) {
            populateList(beatPlans);
        } else {
            // Matches a case-insensitive substring against the client name first, then the name,
            // and the else-if adds each plan at most once. Example: the query "ro" keeps a plan
            // whose client name is "Metro Store" or whose name is "Morning round".
            ArrayList<BeatPlan> filteredList = new ArrayList<>();
            for (int i = 0; i < beatPlans.size(); i++) {
                if (beatPlans.get(i).getClientName().toLowerCase().contains(newText.toLowerCase())) {
                    filteredList.add(beatPlans.get(i));
                } else if (beatPlans.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                    filteredList.add(beatPlans.get(i));
                }
            }
            populateList(filteredList);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onRefresh() {
        // Hides the swipe spinner at once and shows the central loader until setBeatPlans answers.
        aviLoader.show();
        swipeToRefresh.setRefreshing(false);
        viewModel.getVisitHistory(companyId, null, AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 belongs to the location-settings dialog started in requestLocationUpdates.
        // Accepting the dialog retries the subscription, cancelling it closes the host activity,
        // and other result codes are ignored.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        requestLocationUpdates();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        getActivity().finish();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void setTaskObject(Object object) {
        // The object must be a BeatPlan, or the cast throws; it is passed to the detail screen as
        // the parcelable extra named "data".
        Intent intent = new Intent(getContext(), VisitHistoryDetailsActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("data", (BeatPlan) object);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }
}

/*
 * Shows the current day's visits for the company stored in preferences, in a list that can be
 * refreshed by swipe and filtered by search. onResume and onRefresh each choose a source by
 * network availability. The view model reports back through setBeatPlans, while GetTasksTask
 * reports through onLocalTasksLoaded, which converts its rows and also ends in setBeatPlans.
 * setBeatPlans keeps the list in beatPlans, which onQueryTextChange filters into a fresh adapter.
 * A GoogleApiClient is built in onCreateView, but location updates start only from
 * onRequestPermissionsResult or after the settings dialog returns OK.
 */
package com.mirirex.module.activity.visit;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.module.adapter.TaskViewAdapter;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.TaskViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.wang.avi.AVLoadingIndicatorView;

import database.GetTasksTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.mvp.view.BeatPlanCallback;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import android.support.v4.content.ContextCompat;

/**
 * Today's visits for one company. Rows come from the view model when online (setBeatPlans) or from
 * GetTasksTask when offline (onLocalTasksLoaded). Tabs, pager, toolbars and app bar belong to the host
 * activity and are looked up by id, so the host layout must contain them.
 */
public class TodayVisitFragment extends Fragment implements BeatPlanCallback,
        SwipeRefreshLayout.OnRefreshListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, TaskViewAdapter.onVisitTaskClick,
        SearchView.OnQueryTextListener, GetTasksTask.Listener {

    /**
     * These seven views come from the fragment's own layout. TodayVisitFragment_ViewBinding fills
     * them when ButterKnife.bind runs in onCreateView, and binding throws if any id is absent
     * there.
     */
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mEditTextSearchClient)
    EditText mEditTextSearchClient;
    /**
     * Assigned from the host activity in onCreate and again in onViewCreated. The search expand
     * and collapse listener uses them to hide the tabs and lock paging.
     */
    private TabLayout tabs;
    private LockableViewPager viewPager;
    /**
     * Set only in onViewCreated from the host activity, then read by onCreateOptionsMenu and the
     * search animation calls.
     */
    private Toolbar toolbarAnimation;
    private AppBarLayout appbar;
    private View rootView;
    /**
     * Read as a String from preferences in onCreateView and passed to both the server query and
     * GetTasksTask.
     */
    private String companyId;
    private TaskViewModel taskViewModel;
    private Unbinder unbinder;
    /**
     * Latest fix, written by the getLastLocation calls and by onLocationChanged. It may be null
     * when no fix is known.
     */
    private Location location;
    /**
     * Built once per view in onCreateView and managed by the activity under client id 0.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Set only by setBeatPlans, so search filters the last loaded result, online or offline. It stays
     * null until that first result arrives, and until then typing in search changes nothing.
     */
    private ArrayList<BeatPlan> beatPlans;

    /**
     * Setup list adapter
     */
    private void setupAdapter(ArrayList<BeatPlan> beatPlanArrayList) {
        // A new adapter and layout manager are made on each call, so every load or search
        // keystroke replaces the whole list rather than updating it. This fragment is passed as
        // the row click callback.
        TaskViewAdapter taskDetailsAdapter = new TaskViewAdapter(getContext(), beatPlanArrayList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(taskDetailsAdapter);
    }

    /**
     * Starts 3-second high-accuracy updates delivered to onLocationChanged, then asks the settings
     * API whether device settings meet that request. Only onRequestPermissionsResult and
     * onActivityResult call this.
     */
    private void requestLocationUpdates() {
        // Does nothing unless the client exists, passes isConnected(), and fine location is already
        // granted. No permission request is made here.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Seeds location with the last known fix before updates begin. This can be null if
                // no fix exists yet.
                location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(3000L);
                locationRequest.setFastestInterval(3000L);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // The builder feeds only the settings check below, while the update request itself
                // uses locationRequest directly.
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
                builder.setAlwaysShow(true);
                // Updates are requested before, and independently of, the settings result.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                        .setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        final Status status = result.getStatus();
                        switch (status.getStatusCode()) {
                            // settings are satisfied
                            case LocationSettingsStatusCodes.SUCCESS:
                                // Permission is checked again because this callback runs later,
                                // after the first check.
                                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                }
                                break;
                            // settings can be resolved by the user
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Request code 1 comes back through the activity's
                                    // onActivityResult, which VisitHistoryActivity forwards to
                                    // this fragment. RESULT_OK re-runs this method and
                                    // RESULT_CANCELED finishes the activity.
                                    status.startResolutionForResult(getActivity(), 1);
                                } catch (IntentSender.SendIntentException e) {}
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Setup scroll listener that enables swipe refresh only at the top of the list
     */
    private void setupScrollListener() {
        /*For nested scrolling*/
        recyclerView.setNestedScrollingEnabled(false);
        /*For detect whether the list is scrolled to the top*/
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // topRowVerticalPosition is the first visible child's top, or 0 when there are no
                // children. Example: scrolled so the top child sits at -40 px, refresh is
                // disabled; back at rest the top is 0 and it is enabled again.
                super.onScrolled(recyclerView, dx, dy);
                /*To get current view Position*/

                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                /*To Disable swipe refresh*/
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /*Google api for location*/
    private synchronized void buildGoogleApiClient() {
        // enableAutoManage ties connect and disconnect to the activity's lifecycle under client id
        // 0. Another client with that id on the same activity is rejected until stopAutoManage
        // runs in onDestroyView.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    /**
     * Show hide to search in activity
     *
     * @param menu     : menu
     * @param inflater : layout inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_action, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if (null != searchMenuItem) {
            // Tapping navigation on the animation toolbar closes search through AppUtils, using
            // the host toolbar set in onViewCreated.
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);
                }
            });
            // This fragment receives each query change, which drives the list filter.
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            EditText searchTextView = (EditText) searchView.findViewById(R.id.search_src_text);
            searchTextView.setHint(getString(R.string.lbl_search));
            searchTextView.setHintTextColor(Color.DKGRAY);
            searchTextView.setBackgroundColor(getResources().getColor(R.color.white));
            searchTextView.setTextColor(getResources().getColor(R.color.color333333));
            View searchPlate = searchView.findViewById(R.id.search_plate);
            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
            // Reaches the query text field by child position inside SearchView's internal view
            // tree (root child 0, its child 2, that child's child 1, then child 0). It depends on
            // that internal child order and those view types.
            LinearLayout search = (LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2)).getChildAt(1);
            SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) search.getChildAt(0);
            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Expanding search locks pager swiping, hides the tabs, turns the toolbar white and
            // runs the search toolbar animation. Collapsing reverses each step, using the
            // dashboard colour.
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    viewPager.setSwipeAble(false);
                    AppUtils.setTabLayoutVisible(getContext(), tabs, false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabs, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appbar, true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    AppUtils.setTabLayoutVisible(getContext(), tabs, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appbar, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabs, true);
                    return true;
                }
            });
            searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            searchAutoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchCloseImage = (ImageView) searchView.findViewById(R.id.search_button);
            searchCloseImage.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView mCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            mCloseButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), mCloseButton, R.color.color333333);

            // Links the SearchView to the host activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the listener, loader and toolbar calls below use them.
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        taskViewModel = new TaskViewModel(getContext(), this);
        String userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);

        swipeToRefresh.setOnRefreshListener(this);
        // The loader stays visible until setBeatPlans or onLocalTasksLoaded hides it.
        aviLoader.show();
        buildGoogleApiClient();
        // This hides the toolbar from the fragment's own layout. onViewCreated later points the
        // field at the host's toolbar.
        toolbar.setVisibility(View.GONE);
        setupScrollListener();
        // Enables onCreateOptionsMenu so the search action appears.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees client id 0 on the activity, so a recreated view can build its client again.
        googleApiClient.stopAutoManage(getActivity());
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void setBeatPlans(ArrayList<BeatPlan> beatPlans) {
        // Stored before display so that search filters this exact list; a later result replaces
        // it.
        this.beatPlans = beatPlans;
        // Both indicators are cleared here because this method is the shared end point of online
        // and offline loads.
        swipeToRefresh.setRefreshing(false);
        aviLoader.hide();
        // An empty list swaps in the not-found label, but the adapter is still rebuilt below with
        // zero rows.
        if (beatPlans.isEmpty()) {
            lblDataNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lblDataNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        setupAdapter(beatPlans);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // requestCode and the result arrays are ignored in favour of the live permission state.
        // Any permission result therefore starts location updates once fine location is granted.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    /**
     * Loads today's visits from the server when online, otherwise through GetTasksTask.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Passing the current date as both bounds limits the query to a single day.
            taskViewModel.getVisitHistory(companyId, null, AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), null);
        } else {
            // Offline rows arrive through onLocalTasksLoaded, which passes them to setBeatPlans.
            GetTasksTask getTasksTask = new GetTasksTask(getContext(), companyId, this, "TASK");
            getTasksTask.execute();
            // The toast appears on every resume while offline.
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
        // Replaces the toolbar bound from the fragment's layout with the host activity's toolbar
        // that has the same id. The search listeners then act on the host toolbar.
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = getActivity().findViewById(R.id.toolbar_animation);
        appbar = getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update replaces the stored fix, and the coordinates are written to the error log.
        this.location = location;
        if (this.location != null) {
            Double latitude = this.location.getLatitude();
            Double longitude = this.location.getLongitude();
            Log.e("Latitude : ", String.valueOf(latitude));
            Log.e("Longitude : ", String.valueOf(longitude));
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (beatPlans != null) {
            // An empty query restores the full stored list.
            if (query.equals("")) {
                setupAdapter(beatPlans);
            } else {
                // A row matches when its client name or its name contains the query, ignoring
                // case. For example, "ram" matches client "Ramesh Traders". The else-if adds each
                // row at most once.
                ArrayList<BeatPlan> list = new ArrayList<>();
                for (int i = 0; i < beatPlans.size(); i++) {
                    if (beatPlans.get(i).getClientName().toLowerCase().contains(query.toLowerCase()))
                        list.add(beatPlans.get(i));
                    else if (beatPlans.get(i).getName().toLowerCase().contains(query.toLowerCase()))
                        list.add(beatPlans.get(i));
                }
                setupAdapter(list);
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting adds nothing, since filtering already ran on each change.
        return false;
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once and the loader shown instead. The loader is hidden
        // when either load path finishes.
        aviLoader.show();
        swipeToRefresh.setRefreshing(false);
        // Uses the same source choice as onResume.
        if (AppUtils.isNetworkAvailable(getContext())) {
            taskViewModel.getVisitHistory(companyId, null, AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), null);
        } else {
            GetTasksTask getTasksTask = new GetTasksTask(getContext(), companyId, this, "TASK");
            getTasksTask.execute();
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    /*Get result from location*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the settings resolution from requestLocationUpdates, is handled.
        // Cancelling it closes the host activity.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    requestLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setTaskObject(Object object) {
        // The object is cast to BeatPlan, so any other type throws ClassCastException. It is sent
        // as the parcelable extra "data" to VisitHistoryDetailsActivity.
        Intent intent = new Intent(getContext(), VisitHistoryDetailsActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("data", (BeatPlan) object);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists and looks up the host's tabs and pager early. onViewCreated
        // repeats this and also adds the toolbars and app bar.
        tabs = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
    }

    @Override
    public void onLocalTasksLoaded(List<MyTask> myTaskList) {
        // Copies each offline MyTask into a BeatPlan so the same adapter can show it. The mapping
        // is: getName becomes the client name, getEmpName becomes the name, and getLocationId
        // becomes the id. The result is shown through setBeatPlans like an online result.
        aviLoader.hide();
        ArrayList<BeatPlan> localBeatPlans = new ArrayList<>();
        // Each task yields one row, in the same order. An empty task list reaches setBeatPlans
        // empty and shows the not-found label.
        for (int i = 0; i < myTaskList.size(); i++) {
            BeatPlan b = new BeatPlan();
            b.setAddress(myTaskList.get(i).getAddress());
            b.setDate(myTaskList.get(i).getDate());
            b.setJobDescription(myTaskList.get(i).getJobDesc());
            b.setJobTitle(myTaskList.get(i).getJobTitle());
            b.setRemark(myTaskList.get(i).getRemark());
            b.setName(myTaskList.get(i).getEmpName());
            b.setStatus(myTaskList.get(i).getStatus());
            b.setClientName(myTaskList.get(i).getName());
            b.setInTime(myTaskList.get(i).getIn());
            b.setOutTime(myTaskList.get(i).getOut());
            b.setScheduleInTime(myTaskList.get(i).getScheduleInTime());
            b.setScheduleOutTime(myTaskList.get(i).getScheduleOut());
            b.setCheck_in_image(myTaskList.get(i).getInImage());
            b.setCheck_out_image(myTaskList.get(i).getOutImage());
            b.setCi_lat(myTaskList.get(i).getLat());
            b.setCi_long(myTaskList.get(i).getLng());
            b.setCo_lat(myTaskList.get(i).getOut_latitude());
            b.setCo_long(myTaskList.get(i).getOut_longitude());
            b.setId(myTaskList.get(i).getLocationId());
            localBeatPlans.add(b);
        }
        setBeatPlans(localBeatPlans);
    }
}

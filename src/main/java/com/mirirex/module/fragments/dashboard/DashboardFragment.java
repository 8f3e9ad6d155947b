/*
 * Runs a dashboard screen for a user read from stored preferences. It creates a DashboardImpl
 * presenter with itself as DashboardCallback, and fills a menu grid and a report list from
 * setContents and setReports. A grid tap reaches openContent through onTabSelected or onFailure;
 * openContent maps the item id to an activity and then submits the current location. The in and
 * out buttons check network and location, swap the button for its spinner, disable the other
 * button and ask the presenter for check-in or check-out; showDetails, showError, hideProgress and
 * onSuccess put the buttons back. onViewCreated must bind the views and create the presenter and
 * LocationHelper before onResume uses them, and onDestroyView stops location updates.
 */
package com.mirirex.module.fragments.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.attendance.StorePhotoCapture;
import com.mirirex.module.activity.addclient.ClientActivity;
import com.mirirex.module.activity.addclient.lead.LeadClientListActivity;
import com.mirirex.module.activity.addclient.opportunity.OpportunityClientListActivity;
import com.mirirex.module.activity.assingtask.TaskActivity;
import com.mirirex.module.activity.attendance.AttendanceActivity;
import com.mirirex.module.activity.collections.CollectionActivity;
import com.mirirex.module.activity.dashboard.DashboardActivity;
import com.mirirex.module.activity.dashboard.DashboardRefreshListener;
import com.mirirex.module.activity.expenses.ExpensesActivity;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.activity.leave.LeaveActivity;
import com.mirirex.module.activity.meetings.MeetingListActivity;
import com.mirirex.module.activity.members.MembersActivity;
import com.mirirex.module.activity.order.neworder.CreateOrderActivity;
import com.mirirex.module.activity.other_parties.OtherPartiesListActivity;
import com.mirirex.module.activity.productcatalog.ChangeProductBalanceActivity;
import com.mirirex.module.activity.productcatalog.ProductCatalogActivity;
import com.mirirex.module.activity.reports.ReportCategoryActivity;
import com.mirirex.module.activity.reports.orderReport.OrderReportSummaryActivity;
import com.mirirex.module.activity.route.RouteActivity;
import com.mirirex.module.activity.route.route_map.RouteMapActivity;
import com.mirirex.module.activity.send_product.ShipmentActivity;
import com.mirirex.module.activity.stock.ProductStockActivity;
import com.mirirex.module.activity.teams.TeamActivity;
import com.mirirex.module.activity.tracking.TrackingActivity;
import com.mirirex.module.activity.village.VillageListActivity;
import com.mirirex.module.activity.visit.VisitHistoryActivity;
import com.mirirex.module.activity.warehouse.WareHouseListActivity;
import com.mirirex.module.adapter.DashboardContentAdapter;
import com.mirirex.module.adapter.DashboardOrderContentAdapter;
import com.mirirex.module.adapter.DashboardReportContentAdapter;
import com.mirirex.module.adapter.datamodel.DashboardContent;
import com.mirirex.module.adapter.datamodel.DashboardReport;
import com.mirirex.mvp.model.DashboardImpl;
import com.mirirex.retrofit.ApiClient;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import gps.LocationHelper;

import tracking.LocationSubmitListener;
import tracking.LocationSubmitter;

import utils.AppUtils;

import app.mvp.view.DashboardCallback;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

public class DashboardFragment extends Fragment implements DashboardCallback, DashboardContentAdapter.onTabSelected, LocationSubmitListener
{
    /**
     * Holds whichever of the two layouts onCreateView inflated, so both layouts must carry every
     * id bound below.
     */
    private View rootView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewReport)
    RecyclerView recyclerViewReport;

    @BindView(R.id.mButtonOut)
    Button mButtonOut;

    @BindView(R.id.mButtonIn)
    Button mButtonIn;

    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;

    @BindView(R.id.mTextViewName)
    TextView mTextViewName;

    @BindView(R.id.mTextViewDesignation)
    TextView mTextViewDesignation;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.lblTodayReport)
    TextView lblTodayReport;

    /**
     * Hidden in setReports once a report list arrives.
     */
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    /**
     * mProgressBarOut and mProgressBarIn take the place of their button while a check-out or
     * check-in request is pending.
     */
    @BindView(R.id.mProgressBarOut)
    ProgressBar mProgressBarOut;

    @BindView(R.id.mProgressBarIn)
    ProgressBar mProgressBarIn;

    /**
     * Its selected position decides which value is passed to getStatusDetails, through the
     * listener set in onResume.
     */
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Created in onViewCreated. onResume, the button clicks, refreshLocation and submitLocation
     * call it directly, so it must exist before they run; only onDestroyView checks it for null.
     */
    private LocationHelper gpsTracker;

    /**
     * The user fields below are read from preferences in onViewCreated and used from onResume on.
     * companyId and userId go into every presenter call and every location submission.
     */
    private String firstName;
    private String lastName;
    private String designation;
    private String companyId;
    private String userId;
    /**
     * When it equals "1", openContent opens nothing for ids 13, 17, 18 and 19.
     */
    private String menuFlag;
    /**
     * loadProfileImage changes it only when a stored image name exists; the profile click passes
     * whatever it holds.
     */
    private String profileImageUrl = "";

    /**
     * Checked in showDetails: "0" only refreshes the location cache, and any other value opens the
     * photo capture screen.
     */
    private String attendanceFlag;

    /**
     * Set in onCreateView. It also picks the tab mapping in onResume, and ids 14 and 16 in
     * openContent open a screen only when it is 3.
     */
    private int companyType = 0;

    /**
     * Cached fix. refreshLocation and submitLocation overwrite it only when the helper can get a
     * location, so a failed attempt keeps the previous values.
     */
    private double latitude = 0;
    private double longitude = 0;

    private DashboardImpl dashboardPresenter;

    private DashboardContentAdapter contentAdapter;

    /**
     * Last item passed to onTabSelected.
     */
    private Object selectedContent;

    /**
     * Set only for non-order reports in setReports.
     */
    private DashboardReportContentAdapter reportAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // COMPANY_TYPE picks the layout: 0 inflates fragment_dashboard_zero and any other value
        // inflates fragment_dashboard. The tab listener in onResume branches on the same stored
        // value.
        companyType = (int) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
        if (companyType != 0)
        {
            rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        }
        else
        {
            rootView = inflater.inflate(R.layout.fragment_dashboard_zero, container, false);
        }

        return rootView;
    }

    /**
     * Opens StorePhotoCapture with the extras "tag", "lat" and "lng" taken from the cache. Without
     * a fix it starts a new location read and shows a GPS error instead, so attendance must be
     * triggered again once a fix exists.
     */
    private void openAttendance(String userId, String tag)
    {
        try
        {
            // a zero coordinate means no location fix yet
            if (latitude != 0 && longitude != 0)
            {
                Intent intent = new Intent(getContext(), StorePhotoCapture.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);
                bundle.putDouble("lat", latitude);
                bundle.putDouble("lng", longitude);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            else
            {
                // refreshLocation only updates the cache; nothing here retries the launch
                // afterwards.
                refreshLocation();
                AppUtils.showToast(getContext(), getString(R.string.gps_location_error));
            }
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * The binding class connects the three ids to this method. Exceptions are logged and not
     * rethrown, so a failed click leaves the buttons as they were at the point of failure.
     */
    @OnClick(
            {
                    R.id.mButtonOut,
                    R.id.mButtonIn,
                    R.id.imgProfile,
            })
    public void onViewClicked(View view)
    {
        try
        {
            switch (view.getId())
            {
                case R.id.imgProfile:
                    // The URL goes in a one-item ArrayList under the "imageList" extra.
                    ArrayList<String> imageList = new ArrayList<String>();
                    imageList.add(profileImageUrl);
                    Intent intent = new Intent(getContext(), FullScreenImageActivity.class);
                    intent.putExtra("imageList", imageList);
                    startActivity(intent);

                    break;
                case R.id.mButtonIn:
                    // Check-in needs network and then a location. Without network only a toast
                    // shows; without a location the settings alert shows and no request is sent.
                    if (AppUtils.isNetworkAvailable(getActivity()))
                    {
                        gpsTracker.getLocation();
                        if (gpsTracker.canGetLocation())
                        {
                            // The spinner replaces this button and the other button is disabled,
                            // so only one request can be pending. hideProgress, showError and
                            // showDetails re-enable both buttons; onSuccess only restores their
                            // visibility.
                            mButtonIn.setVisibility(View.GONE);
                            mProgressBarIn.setVisibility(View.VISIBLE);
                            mButtonOut.setEnabled(false);
                            dashboardPresenter.onCheckInAttendanceStatus("in");
                        }
                        else
                        {
                            gpsTracker.showSettingsAlert();
                        }
                    }
                    else
                    {
                        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
                    }
                    break;
                case R.id.mButtonOut:
                    // Same flow as check-in, with the two buttons swapped and "out" sent.
                    if (AppUtils.isNetworkAvailable(getActivity()))
                    {
                        gpsTracker.getLocation();
                        if (gpsTracker.canGetLocation())
                        {
                            mButtonOut.setVisibility(View.GONE);
                            mProgressBarOut.setVisibility(View.VISIBLE);
                            mButtonIn.setEnabled(false);
                            dashboardPresenter.onCheckOutAttendanceStatus("out");
                        }
                        else
                        {
                            gpsTracker.showSettingsAlert();
                        }
                    }
                    else
                    {
                        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
                    }

                    break;
            }
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Builds a new adapter on each call and gives it this fragment as listener, so grid taps
     * arrive in onTabSelected.
     */
    @Override
    public void setContents(ArrayList<DashboardContent> dashboardContents)
    {
        try
        {
            contentAdapter = new DashboardContentAdapter(getContext(), dashboardContents, this);
            // Three columns, e.g. nine items fill three rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(contentAdapter);
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError()
    {
        AppUtils.showToast(getActivity(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onDestroyView()
    {
        // gpsTracker is null if the inner try in onViewCreated failed before creating it.
        if (gpsTracker != null)
        {
            gpsTracker.stopUpdates();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // Plain concatenation, so a missing name shows as the text "null".
            mTextViewName.setText(firstName + " " + lastName);
            mTextViewDesignation.setText(designation);
            // On the first run no listener is attached yet, so this selection requests nothing and
            // the next line loads value 0 itself.
            tabs.getTabAt(0).select();
            dashboardPresenter.getStatusDetails(companyId, userId, 0);


            // Tab-to-value mapping: with companyType 0, tab 0 sends 0 and tab 1 sends 2. Otherwise
            // tabs 0, 1 and 2 send 0, 1 and 2. Any other position sends no request.
            tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
            {
                @Override
                public void onTabReselected(TabLayout.Tab tab)
                {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab)
                {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab)
                {

                    switch (companyType)
                    {
                        case 0:
                            if (tab.getPosition() == 0)
                            {
                                dashboardPresenter.getStatusDetails(companyId, userId, 0);
                            }
                            else if (tab.getPosition() == 1)
                            {
                                dashboardPresenter.getStatusDetails(companyId, userId, 2);
                            }
                            break;
                        default:
                            if (tab.getPosition() == 0)
                            {
                                dashboardPresenter.getStatusDetails(companyId, userId, 0);
                            }
                            else if (tab.getPosition() == 1)
                            {
                                dashboardPresenter.getStatusDetails(companyId, userId, 1);
                            }
                            else if (tab.getPosition() == 2)
                            {
                                dashboardPresenter.getStatusDetails(companyId, userId, 2);
                            }
                            break;
                    }
                }
            });

            // Caches coordinates on every onResume run. openAttendance reads only these cached
            // values.
            refreshLocation();


            // Each onResume run shows both buttons again and hides both spinners. This stops a
            // spinner left from an earlier in/out request from staying on screen.
            mProgressBarOut.setVisibility(View.GONE);
            mProgressBarIn.setVisibility(View.GONE);
            mButtonIn.setVisibility(View.VISIBLE);
            mButtonOut.setVisibility(View.VISIBLE);

            ((DashboardActivity) getActivity()).setRefreshListener(new DashboardRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    // Refresh requests value 0 whichever tab is selected. For example, with
                    // companyType 0 and tab 1 shown it sends 0, not the 2 that the tab itself
                    // sends.
                    dashboardPresenter.getStatusDetails(companyId, userId, 0);
                }
            });
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Public, and also called from onResume, openAttendance and showDetails.
     */
    public void refreshLocation()
    {
        try
        {
            gpsTracker.getLocation();
            // getLocation runs first. Then canGetLocation decides whether the helper's coordinates
            // are copied or the settings alert is shown.
            if (gpsTracker.canGetLocation())
            {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();

            }
            else
            {
                gpsTracker.showSettingsAlert();

            }
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        try
        {
            // Must come first, because all view fields are null until bound and the calls below
            // use them.
            ButterKnife.bind(this, view);

            // Inner try: a failure here can leave dashboardPresenter or gpsTracker null while the
            // preference reads below still run.
            try
            {
                mProgressBarIn.setVisibility(View.GONE);
                mProgressBarOut.setVisibility(View.GONE);
                dashboardPresenter = new DashboardImpl(getContext(), this);
                dashboardPresenter.setDashboardContent();

                // Cast to String, like the other reads that pass 2.
                attendanceFlag = (String) AppUtils.getPreference(getContext(), "ATTENDANCE_FLAG", 2);
                recyclerViewReport.setNestedScrollingEnabled(false);
                recyclerView.setNestedScrollingEnabled(false);

                gpsTracker = new LocationHelper(getContext());

                ViewCompat.setNestedScrollingEnabled(recyclerViewReport, false);
                ViewCompat.setNestedScrollingEnabled(recyclerView, false);

                Log.e("rounded value is=>", String.valueOf(AppUtils.roundOff(12.264)));
            }
            catch (Exception e)
            {
                Log.e("Exception ", e.getMessage());
            }

            // companyId and userId must be read before loadProfileImage, which builds the image
            // path from them.
            companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
            userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
            firstName = (String) AppUtils.getPreference(getContext(), "F_NAME", 2);
            lastName = (String) AppUtils.getPreference(getContext(), "L_NAME", 2);
            designation = (String) AppUtils.getPreference(getContext(), "USER_DESIGNATION", 2);
            menuFlag = (String) AppUtils.getPreference(getContext(), "MENU_FLAG", 2);

            loadProfileImage();
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    private void loadProfileImage()
    {
        try
        {
            String imgUrl = (String) AppUtils.getPreference(getContext(), "PRO_IMAGE_NAME", 2);
            // A null preference value throws here; the catch logs it and the image stays as the
            // layout set it.
            if (imgUrl.equals(""))
            {
                imgProfile.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
            }
            else
            {
                // The path is the company id, the user id, the Profile folder and the stored name,
                // passed through ApiClient.server.
                profileImageUrl = ApiClient.server("https://server.example:6443/app/imageUploads/" + companyId + "/" + userId + "/" + "Profile" + "/" + imgUrl);
                // no_image shows while loading and again if loading fails.
                Glide.with(getContext())
                        .load(profileImageUrl)
                        .apply(
                                RequestOptions.placeholderOf(getResources().getDrawable(R.drawable.no_image)
                                        )
                                        .error(
                                                getResources().getDrawable(R.drawable.no_image)
                                        )
                        ).into(imgProfile);
            }
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Starts the class with no extras; a failure to start is logged.
     */
    public void openActivity(Class openClass)
    {
        try
        {
            Intent intent = new Intent(getContext(), openClass);
            startActivity(intent);
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Tags the launch with DATA_KEY "DASHBOARD", as id 9 does for the product catalog.
     */
    private void openOrderReport()
    {
        Intent intent = new Intent(getContext(), OrderReportSummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_KEY", "DASHBOARD");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows both buttons and hides both spinners but leaves the enabled state alone. A button
     * disabled in onViewClicked stays disabled until hideProgress, showError or showDetails runs.
     */
    @Override
    public void onSuccess(Object obj)
    {
        mButtonIn.setVisibility(View.VISIBLE);
        mProgressBarIn.setVisibility(View.GONE);
        mButtonOut.setVisibility(View.VISIBLE);
        mProgressBarOut.setVisibility(View.GONE);
        AppUtils.showToast(getContext(), "Please mark your attendance to continue.");
    }

    /**
     * content must be a DashboardContent. A different type throws ClassCastException here, outside any
     * try.
     */
    @Override
    public void onFailure(Object content)
    {
        openContent((DashboardContent) content);
    }

    /**
     * Maps the item id to a screen. Most ids open one activity directly, but id 8 needs network,
     * ids 13, 17, 18 and 19 depend on menuFlag, and 14 and 16 need companyType 3. Ids not listed
     * open nothing. After the switch, id 15 opens CreateOrderActivity and submitLocation runs for
     * every id.
     */
    private void openContent(DashboardContent dashboardContent)
    {
        try
        {
            Intent intent;
            Bundle bundle;
            switch (dashboardContent.getId())
            {
                case 0: // new task activity
                    openActivity(TaskActivity.class);
                    break;
                case 1:
                    openActivity(ClientActivity.class);
                    break;
                case 2:
                    openActivity(ReportCategoryActivity.class);
                    break;

                case 3:
                    openActivity(TeamActivity.class);
                    break;
                case 4:
                    openActivity(MembersActivity.class);
                    break;

                case 5:
                    openActivity(VisitHistoryActivity.class);
                    break;

                case 6:
                    openActivity(ExpensesActivity.class);
                    break;
                case 7:
                    openActivity(AttendanceActivity.class);
                    break;
                case 8:
                    if (AppUtils.isNetworkAvailable(getContext()))
                    {
                        openActivity(TrackingActivity.class);
                    }
                    else
                    {
                        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
                    }
                    break;
                case 9:
                    intent = new Intent(getContext(), ProductCatalogActivity.class);
                    bundle = new Bundle();
                    bundle.putString("DATA_KEY", "DASHBOARD");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                // Example: with menuFlag "0", id 13 skips the break and opens the order report
                // exactly as id 10 does; with "1" it opens nothing.
                case 13:
                    // A null menuFlag throws here; the catch logs it and submitLocation below
                    // still runs.
                    if (menuFlag.equals("1"))
                    {
                        break;
                    }
                // otherwise falls through to the order report
                case 10:
                    openOrderReport();
                    break;
                case 11:
                    openActivity(ProductStockActivity.class);
                    break;
                case 12:
                    openActivity(ChangeProductBalanceActivity.class);
                    break;

                case 14:
                    // For any other companyType nothing opens, but submitLocation still runs.
                    if (companyType == 3)
                    {
                        openActivity(RouteActivity.class);
                    }
                    break;
                case 16:
                    if (companyType == 3)
                    {
                        openActivity(RouteMapActivity.class);
                    }
                    break;

                case 17:
                    if (menuFlag.equals("1"))
                    {
                        break;
                    }
                    openActivity(ShipmentActivity.class);
                    break;
                case 18:
                    if (menuFlag.equals("1"))
                    {
                        break;
                    }
                    openActivity(CollectionActivity.class);
                    break;
                case 19:
                    if (menuFlag.equals("1"))
                    {
                        break;
                    }
                    openActivity(WareHouseListActivity.class);
                    break;
                case 20:
                    openActivity(LeaveActivity.class);
                    break;
                case 21:
                    openActivity(LeadClientListActivity.class);
                    break;
                case 22:
                    openActivity(OpportunityClientListActivity.class);
                    break;

                case 23:
                    intent = new Intent(getContext(), VillageListActivity.class);
                    startActivity(intent);
                    break;
                case 24:
                    intent = new Intent(getContext(), OtherPartiesListActivity.class);
                    startActivity(intent);
                    break;

                case 25:
                    intent = new Intent(getContext(), MeetingListActivity.class);
                    startActivity(intent);
                    break;
            }
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
        // new order is opened outside the menu switch
        if (dashboardContent.getId() == 15)
        {
            openActivity(CreateOrderActivity.class);
        }
        // Runs even when nothing was opened, so each item tap submits a location.
        submitLocation();
    }

    /**
     * Resets both buttons to visible and enabled, then shows a fixed toast whatever the arguments
     * hold.
     */
    @Override
    public void showError(String errorMsgRes, String errorFromServer)
    {
        mProgressBarIn.setVisibility(View.GONE);
        mProgressBarOut.setVisibility(View.GONE);
        mButtonOut.setVisibility(View.VISIBLE);
        mButtonIn.setVisibility(View.VISIBLE);
        mButtonIn.setEnabled(true);
        mButtonOut.setEnabled(true);
        try
        {
           AppUtils.showToast(getContext(), "Attendance already marked.");
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Resets both buttons like showError. Then, depending on attendanceFlag, it either refreshes
     * the location cache or opens attendance.
     */
    @Override
    public void showDetails(String userId, String tag)
    {
        mProgressBarIn.setVisibility(View.GONE);
        mProgressBarOut.setVisibility(View.GONE);
        mButtonOut.setVisibility(View.VISIBLE);
        mButtonIn.setVisibility(View.VISIBLE);
        mButtonIn.setEnabled(true);
        mButtonOut.setEnabled(true);
        try
        {
            if (attendanceFlag.equals("0"))
            {
               refreshLocation();

            }
            else
            {
                // Uses the field this.userId read from preferences, not the userId parameter,
                // which shadows it here.
                openAttendance(this.userId, tag);

            }
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Adapter callback for grid taps.
     */
    @Override
    public void onTabSelected(Object object, int pos)
    {
        selectedContent = object;
        // The cast sits outside any try, so an object that is not a DashboardContent throws from
        // here.
        openContent((DashboardContent) selectedContent);
    }

    /**
     * Full reset: spinners hidden, both buttons visible and enabled.
     */
    @Override
    public void hideProgress()
    {
        mProgressBarOut.setVisibility(View.GONE);
        mProgressBarIn.setVisibility(View.GONE);
        mButtonIn.setVisibility(View.VISIBLE);
        mButtonOut.setVisibility(View.VISIBLE);
        mButtonIn.setEnabled(true);
        mButtonOut.setEnabled(true);
    }

    /**
     * aviLoader is hidden first, so it disappears even if building the adapter fails.
     */
    @Override
    public void setReports(ArrayList<DashboardReport> dashboardReportArrayList, String reportType)
    {
        try
        {
            aviLoader.hide();
            RecyclerView.Adapter adapter = null;

            // "order" gets DashboardOrderContentAdapter in a two-column grid, and any other value
            // gets DashboardReportContentAdapter in a horizontal list. A null reportType throws
            // here and the old adapter stays.
            if (reportType.equals("order"))
            {
                adapter = new DashboardOrderContentAdapter(getContext(), dashboardReportArrayList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                recyclerViewReport.setLayoutManager(gridLayoutManager);
            }
            else
            {
                reportAdapter = new DashboardReportContentAdapter(getContext(), dashboardReportArrayList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerViewReport.setLayoutManager(linearLayoutManager);
                adapter = reportAdapter;
            }
            recyclerViewReport.setAdapter(adapter);
        }
        catch (Exception e)
        {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Unlike refreshLocation, this does not call getLocation first. It reads the helper's
     * current values and overwrites the cached coordinates, tagging the submission "OnTabClicked".
     */
    void submitLocation()
    {
        // Without a location nothing is submitted and the cache is unchanged.
        if (gpsTracker.canGetLocation())
        {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            // Coordinates are sent as strings from String.valueOf, e.g. 12.5 becomes "12.5", with
            // this fragment as the submit listener.
            new LocationSubmitter(this).submitLocation(companyId, userId, String.valueOf(latitude), String.valueOf(longitude), AppUtils.getDeviceInfo(getContext()), "OnTabClicked");
        }
        else
        {
            gpsTracker.showSettingsAlert();
        }
    }
}

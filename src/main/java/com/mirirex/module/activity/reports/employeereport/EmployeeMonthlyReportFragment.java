/*
 * Lets the user pick a start and end date, requests an employee report for that range, and lists
 * the returned rows with a name search filter. Touching a date field calls into
 * monthlyReportModel. The showRange and showSummary callbacks each store a request-format date,
 * show a display date and call requestReport, which asks reportModel for the report; results
 * arrive in setReports. The reports field keeps the last full result, so onQueryTextChange can
 * filter it without a new request. Tabs, pager, toolbars and app bar belong to the hosting
 * activity; they are looked up in onViewCreated and driven by the search menu's expand and
 * collapse handlers.
 */
package com.mirirex.module.activity.reports.employeereport;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.module.activity.reports.km_report.fragment.KmReportItem;
import com.mirirex.module.adapter.EmployeePerformanceReportAdapter;
import com.mirirex.module.adapter.datamodel.EmployeeReport;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.EmployeeReportModel;
import com.wang.avi.AVLoadingIndicatorView;

import app.mvp.view.EmployeeReportCallback;
import app.mvp.view.TrackingCallback;
import utils.AppUtils;

import java.util.ArrayList;

public class EmployeeMonthlyReportFragment extends Fragment implements EmployeeReportCallback, TrackingCallback, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.layoutHeaders)
    LinearLayout layoutHeaders;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    private EmployeeReportModel reportModel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last full result from setReports, and the source for every search filter; filtering never
     * replaces it. It stays null until the first result arrives, and until then onQueryTextChange
     * does nothing.
     */
    private ArrayList<EmployeeReport> reports;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    private String companyId;
    private String userId;
    /**
     * Request-format dates set by showRange and showSummary. requestReport sends these two values;
     * the edit texts hold only the display text.
     */
    String fromDate;
    String toDate;
    private TabLayout tabLayout;
    private AppBarLayout appBar;
    private Toolbar toolbar, toolbarAnimation;
    @BindView(R.id.mEdiTextStartTime)
    EditText mEdiTextStartTime;
    @BindView(R.id.mEditTextEndTime)
    EditText mEditTextEndTime;

    @BindView(R.id.lineView)
    View lineView;
    private LockableViewPager viewPager;

    private SearchView searchView = null;
    private EmployeeMontlyReportModel monthlyReportModel;

    public EmployeeMonthlyReportFragment() {
    }

    /**
     * Builds a new adapter and layout manager on each call instead of updating the existing
     * adapter, so each filter keystroke rebinds the whole list. An empty list shows the not-found
     * text but leaves the RecyclerView's visibility unchanged.
     */
    private void showReports(ArrayList<EmployeeReport> reports) {
        if (reports.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
        }

        EmployeePerformanceReportAdapter performanceReportAdapter = new EmployeePerformanceReportAdapter(getContext(), reports);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(performanceReportAdapter);
    }


    /**
     * Hides the loader in both branches. On an empty result it hides the list and its column
     * headers; otherwise it shows them and hands the list to showReports. The stored list is what
     * later search queries filter.
     */
    @Override
    public void setReports(ArrayList<EmployeeReport> reports) {
        this.reports = reports;
        if (reports.isEmpty()) {
            aviLoader.hide();
            txtDataNotFount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            layoutHeaders.setVisibility(View.GONE);

        } else {
            aviLoader.hide();
            txtDataNotFount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            layoutHeaders.setVisibility(View.VISIBLE);
            showReports(reports);
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the client menu, so its add-client item is hidden here and only search remains.
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        menu.findItem(R.id.action_add_new_client).setVisible(false);
        if (searchItem != null) {
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);

                }
            });

            searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));

            EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
            txtSearch.setHint(getString(R.string.lbl_search));
            txtSearch.setHintTextColor(Color.DKGRAY);
            txtSearch.setBackgroundColor(getResources().getColor(R.color.white));
            txtSearch.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
            // Text field nested inside the SearchView's own layout
            LinearLayout ll = (LinearLayout) searchView.getChildAt(0);
            // Walks the SearchView's own child layouts at indexes 0, 2, 1, 0 to reach its text
            // field; these casts depend on that exact nesting.
            LinearLayout ll2 = (LinearLayout) ll.getChildAt(2);
            LinearLayout ll3 = (LinearLayout) ll2.getChildAt(1);
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) ll3.getChildAt(0);
            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // While search is expanded, tab selection and pager swiping are turned off and the
            // toolbar turns white. Collapsing reverses each step and restores the dashboard
            // toolbar colour.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBar, true);

                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBar, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    return true;
                }
            });

            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));

            ImageView img = (ImageView) searchView.findViewById(R.id.search_button);
            img.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView imgRed = (ImageView) searchView.findViewById(R.id.search_close_btn);
            imgRed.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), imgRed, R.color.color333333);

            // Links the search view to the host activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));


        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Views are bound before anything touches them. The loader stays hidden and the refresh
     * spinner off until a request runs. The company and user IDs are read once here and reused by
     * every request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_monthly_report, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        reportModel = new EmployeeReportModel(this);
        monthlyReportModel = new EmployeeMontlyReportModel(getContext(), this);
        aviLoader.hide();
        swipeToRefresh.setOnRefreshListener(this);
        swipeToRefresh.setRefreshing(false);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // Without this call, onCreateOptionsMenu is never invoked and the search item never
        // appears.
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * If AppUtils.isValidDateRange fails, only the invalid-range message is shown. Otherwise a
     * request goes out only when both date fields have text. For example, after showRange fills
     * the start field, end is still "" and nothing is sent; once showSummary fills the end field,
     * the loader shows and both stored dates are sent.
     */
    public void requestReport() {
        String start = mEdiTextStartTime.getText().toString();
        String end = mEditTextEndTime.getText().toString();
        if (!AppUtils.isValidDateRange()) {
            AppUtils.showMessage(getContext(), getString(R.string.invalid_date_range));
        } else if (!start.equals("") && !end.equals("")) {
            aviLoader.show();
            reportModel.getReport(companyId, userId, fromDate, toDate);
        }
    }

    @Override
    public void setKmReports(ArrayList<KmReportItem> kmReports) {

    }

    /**
     * These ids resolve in the activity's layout, not in this fragment's own view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBar = (AppBarLayout) getActivity().findViewById(R.id.appbar);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showRange(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        // date is the value sent with the request; displayDate is only shown. The request that
        // follows does nothing until the end field also has text.
        fromDate = date;
        mEdiTextStartTime.setText(displayDate);
        requestReport();
    }

    @Override
    public void onNetConnectionError() {
        // Hides the loader so it does not keep spinning after a failed request.
        aviLoader.hide();
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * Keeps each row whose lowercased name contains the lowercased query, and an empty query
     * restores the full list. For example, the query "AN" keeps "Anna" and "Ryan". Returning false
     * leaves the SearchView's default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (reports != null) {
            if (newText.equals("")) {
                showReports(reports);
            } else {
                ArrayList<EmployeeReport> tempReports = new ArrayList<>();
                for (int i = 0; i < reports.size(); i++) {
                    if (reports.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                        tempReports.add(reports.get(i));
                    }
                }
                showReports(tempReports);
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * The swipe spinner is stopped at once, and any request in progress is shown by the loader
     * instead.
     */
    @Override
    public void onRefresh() {

        swipeToRefresh.setRefreshing(false);
        requestReport();
    }

    @OnTouch({R.id.mEdiTextStartTime, R.id.mEditTextEndTime})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent motionEvent) {
        // Reacts only on ACTION_UP, so one tap opens one picker. Returning false lets the EditText
        // still process the touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int id = view.getId();
            if (id == R.id.mEdiTextStartTime) {
                monthlyReportModel.onSelectFromDate();
            } else if (id == R.id.mEditTextEndTime) {
                monthlyReportModel.onSelectToDate();
            }
        }
        return false;
    }


    /**
     * End-date counterpart of showRange. It stores the request-format date, shows the display date
     * and retries the request.
     */
    @Override
    public void showSummary(String toDate, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        this.toDate = toDate;
        mEditTextEndTime.setText(displayDate);
        requestReport();
    }
}

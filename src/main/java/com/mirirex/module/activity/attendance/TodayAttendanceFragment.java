/*
 * Shows today's attendance records in a swipe-to-refresh list that can be searched by name, with
 * taps that show a record's location or open its check-in or check-out photo. onCreateView binds
 * the views and creates the report model. onResume and onRefresh ask that model for a report, and
 * the model answers through setAttendance, which keeps the full list and renders it. Search text
 * filters that kept list into a new list without changing it, and each render builds a fresh
 * adapter and layout manager. While the search item is expanded, the host activity's tabs are
 * hidden, paging is locked and the toolbars are swapped, using views found in onViewCreated.
 */
package com.mirirex.module.activity.attendance;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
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

import app.mvp.view.EmployeeAttendanceCallback;
import com.mirirex.R;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.adapter.EmployeeAttendanceAdapter;
import com.mirirex.module.adapter.datamodel.EmployeeAttendance;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.AttendanceReportModel;
import com.wang.avi.AVLoadingIndicatorView;
import utils.AppUtils;

import java.util.ArrayList;

public class TodayAttendanceFragment extends Fragment implements EmployeeAttendanceCallback, SwipeRefreshLayout.OnRefreshListener,
        EmployeeAttendanceAdapter.onLocationClick, SearchView.OnQueryTextListener {

    @BindView(R.id.lblDataNotFound) TextView lblDataNotFound;
    @BindView(R.id.aviLoader) AVLoadingIndicatorView aviLoader ;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh) SwipeRefreshLayout swipeToRefresh;

    private View rootView;
    private Unbinder unbinder;
    private AttendanceReportModel attendanceModel;
    private String userId;
    /**
     * Views that belong to the host activity, not to this fragment's layout; all five are assigned
     * in onViewCreated.
     */
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    Toolbar toolbar ;
    private Toolbar animationToolbar;
    private AppBarLayout appBar;
    /**
     * Full, unfiltered result of the last report; it stays null until setAttendance first runs, so
     * search does nothing before then.
     */
    private ArrayList<EmployeeAttendance> attendanceList;
    String companyId;
    /**
     * Replaced on every render; scrollToPosition uses whichever manager is current and finds null
     * if nothing has been rendered yet.
     */
    LinearLayoutManager layoutManager;

    private void populateAttendance(ArrayList<EmployeeAttendance> attendance) {

        // Skips rendering while the bound list view field is null.
        if (recyclerView == null) return;
        // An empty list still gets an adapter below, so earlier rows are cleared while the "not
        // found" label shows.
        if(attendance.isEmpty()){
            lblDataNotFound.setVisibility(View.VISIBLE);
        }else lblDataNotFound.setVisibility(View.GONE);

        // The fragment is passed as the click callback, which routes location and photo taps to
        // onLocationPositionClick and onPhotoShow.
        EmployeeAttendanceAdapter attendanceAdapter = new EmployeeAttendanceAdapter(getActivity(), getContext(), attendance, this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(attendanceAdapter);
    }

    private void openImageViewer(ArrayList<String> imageLink, int position) {
        Intent intent = new Intent(getContext(), FullScreenImageActivity.class);
        // The address list travels as a serializable extra together with the tapped row index,
        // under request code 12.
        intent.putExtra("imageList", imageLink);
        intent.putExtra("position", position);
        startActivityForResult(intent, 12);
    }

    private void setupRecyclerScroll() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the top edge of the first laid-out row, or 0 when there are no rows. If
                // that row is scrolled 30px up, top is -30 and pull-to-refresh is disabled; at 0
                // it is enabled again, so refresh only triggers from the very top.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0
                        : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    private void scrollToPosition(int i) {

        // SNAP_TO_START brings the target row to the top edge of the list instead of the nearest
        // edge.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(i);
        // Depends on layoutManager having been set by populateAttendance.
        layoutManager.startSmoothScroll(smoothScroller);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.client_menu, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =(SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // The shared menu's add-client item is hidden on this screen.
        menu.findItem(R.id.action_add_new_client).setVisible(false);
        if (searchMenuItem != null) {
            // The back arrow on the animated search toolbar closes the search bar.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
            // The text field is reached through the SearchView's internal layout hierarchy
            LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
            LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
            // Walks child 0, then its child 2, then its child 1, then its child 0 to reach the
            // text field; each cast depends on the SearchView keeping exactly that layout order.
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) linearLayout3.getChildAt(0);
            View view = searchView.findViewById(R.id.search_edit_frame);
            // The edit frame is whitened only on Jelly Bean and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expanding hides the tabs, locks paging, whitens the toolbar and runs the search
            // animation. Collapsing undoes each step and runs the animation in reverse.
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar , animationToolbar, appBar, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar , animationToolbar, appBar, true);
                    return true;
                }
            });

            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButton, R.color.color333333);
            ComponentName componentName = getActivity().getComponentName();

            // The searchable configuration is the one registered for the host activity's
            // component.
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
            searchView.setSearchableInfo(searchableInfo);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attendace_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The loader stays visible until setAttendance hides it.
        aviLoader.show();
        // The company id is kept for building photo addresses in onPhotoShow.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        attendanceModel = new AttendanceReportModel(getContext(), this);
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(this);
        lblDataNotFound.setVisibility(View.GONE);
        setupRecyclerScroll();
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The report is reloaded on every resume, not only on first display; without a network
        // connection a message is shown and the current list is left as it is.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Passing the current date as both range ends limits the report to today.
            attendanceModel.getAttendanceReport(AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), userId, "");
        }else AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are looked up through getActivity() rather than rootView because they are not part of
        // this fragment's layout.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBar = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setAttendance(ArrayList<EmployeeAttendance> attendanceList) {
        this.attendanceList = attendanceList;
        if (aviLoader != null) aviLoader.hide();
        populateAttendance(this.attendanceList);
    }

    @Override
    public void onLocationPositionClick(Object object) {
        // The clicked object is cast to EmployeeAttendance, so any other type throws
        // ClassCastException.
        EmployeeAttendance attendance = (EmployeeAttendance) object;
        attendanceModel.showLocationOnMap(attendance);
    }

    @Override
    public void onPhotoShow(Object object, int photoCondition, int position) {
        EmployeeAttendance attendance = (EmployeeAttendance) object;
        // Condition 0 opens the check-in photo and 1 the check-out photo; any other value does
        // nothing. An empty file name also opens nothing. The single-item address is built from
        // the company id, the record id and the file name.
        if (photoCondition == 0){
            String inImage = attendance.getInImage();
            ArrayList<String> imageList = new ArrayList<>();
            if (!inImage.equals("")){
                imageList.add("https://uploads.example:6443/eTrack_agro/imageUploads/" + companyId +"/"
                        + attendance.getId() + "/attendance/" + attendance.getInImage());
                openImageViewer(imageList, position);
            }
        }else if (photoCondition == 1){
            String outImage = attendance.getOutImage();
            ArrayList<String> imageList = new ArrayList<>();
            if (!outImage.equals("")){
                imageList.add("https://uploads.example:6443/eTrack_agro/imageUploads/"  + companyId + "/"
                        + attendance.getId() + "/attendance/" + attendance.getOutImage());
                openImageViewer(imageList, position);
            }

        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (attendanceList != null){
            if (newText.equals("")){
                populateAttendance(attendanceList);
            }else {
                ArrayList<EmployeeAttendance> searchedList = new ArrayList<>();
                for (int i = 0; i < attendanceList.size(); i++) {
                    if (attendanceList.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                        searchedList.add(attendanceList.get(i));
                    }
                }
                // Only the filtered copy is rendered; attendanceList is untouched, so clearing the
                // text restores every row.
                populateAttendance(searchedList);
            }
        }

        // Returning false leaves the SearchView's own handling of the change in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit adds nothing, because filtering already happens as the text changes.
        return false;
    }

    @Override
    public void onRefresh() {
        // Unlike onResume, the request is sent without a network check.
        attendanceModel.getAttendanceReport(AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), userId, "");
        aviLoader.show();
        // The swipe spinner is dismissed at once, and the loader shows progress until
        // setAttendance hides it.
        swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the viewer returns result code 12, its "position" extra (0 if absent) is
        // smooth-scrolled to the top of the list.
        if (resultCode == 12) {
            int position = data.getIntExtra("position", 0);
            scrollToPosition(position);
        }
    }
}

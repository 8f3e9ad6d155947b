/*
 * Shows one member's attendance records between two dates received as intent extras, with search,
 * pull-to-refresh and image viewing. `onCreate` asks `AttendanceReportModel`, built with this
 * activity as its callback, for the report. The result reaches `setAttendance`, which keeps the
 * full list and shows it. Search filters that stored list by name and rebuilds the adapter. Row
 * taps come back through `onLocationPositionClick` and `onPhotoShow`. The photo viewer returns a
 * position in `onActivityResult`, which scrolls the list back to it.
 */
package com.mirirex.module.activity.attendance;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.adapter.EmployeeAttendanceAdapter;
import com.mirirex.module.adapter.datamodel.EmployeeAttendance;
import com.mirirex.mvp.model.AttendanceReportModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.mvp.view.EmployeeAttendanceCallback;
import utils.AppUtils;

import java.util.ArrayList;

/**
 * Acts as the refresh listener, the report callback, the adapter's row-tap listener and the search
 * query listener, so all these events come back into this one instance.
 */
public class AttendanceDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, EmployeeAttendanceCallback, EmployeeAttendanceAdapter.onLocationClick, SearchView.OnQueryTextListener {
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AttendanceReportModel reportModel;
    /**
     * The three extras are read once in `onCreate` and passed unchanged to every report request,
     * including refreshes.
     */
    private String fromDate, toDate, memberId;
    /**
     * `userId` goes into each report request; `companyId` is used only to build image addresses in
     * `onPhotoShow`.
     */
    String companyId, userId;
    /**
     * Holds the last full, unfiltered result; it stays null until the first `setAttendance`, and
     * search always filters from it.
     */
    private ArrayList<EmployeeAttendance> attendanceList;

    /**
     * Replaced on every `showAttendanceList` call; `scrollToSavedPosition` drives whichever one is
     * current.
     */
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_details_activity);
        ButterKnife.bind(this);

        // Requires the launching intent to carry extras; `getString` returns null for a key that
        // is absent.
        memberId = getIntent().getExtras().getString("memberId");
        fromDate = getIntent().getExtras().getString("fromDate");
        toDate = getIntent().getExtras().getString("toDate");

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("MONTHLY ATTENDANCE");
        tvToolbarTitle.setText("Monthly Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Starting state: the central loader is shown instead of the swipe spinner, and the "not
        // found" label stays hidden until a result arrives.
        swipeToRefresh.setRefreshing(false);
        aviLoader.show();
        lblDataNotFound.setVisibility(View.GONE);

        swipeToRefresh.setOnRefreshListener(this);
        reportModel = new AttendanceReportModel(this, this);
        // The preferences are cast to `String`, so a stored value of another type would throw
        // here.
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        // Issued only after the model and both ids are set, since the request uses them.
        reportModel.getAttendanceReport(fromDate, toDate, userId, memberId);
        recyclerViewScrollEvent();
    }

    /**
     * Builds a new adapter and layout manager on every call, so each filter or reload replaces the
     * whole list and returns to the top.
     */
    private void showAttendanceList(ArrayList<EmployeeAttendance> employeesList) {
        EmployeeAttendanceAdapter adapter = new EmployeeAttendanceAdapter(this, this, employeesList, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Request code 12 is the value `onActivityResult` checks to restore the scroll position.
     */
    private void openFullScreenImages(ArrayList<String> imageList, int i) {
        Intent intent = new Intent(this, FullScreenImageActivity.class);
        intent.putExtra("imageList", imageList);
        intent.putExtra("position", i);
        startActivityForResult(intent, 12);
    }

    /**
     * With `SNAP_TO_START` the target row's top lines up with the list's top, rather than the
     * scroller stopping as soon as the row becomes visible.
     */
    private void scrollToSavedPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(AttendanceDetailsActivity.this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Keeps pull-to-refresh from firing mid-list by enabling it only while the list is scrolled to
     * its top.
     */
    private void recyclerViewScrollEvent() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the top offset of the first visible child; for example, scrolled 30 px
                // into that row gives -30, which disables refresh, while an empty list gives 0 and
                // leaves refresh enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }


    @Override
    public void setAttendance(ArrayList<EmployeeAttendance> employeesList) {
        // The list is stored before display so later searches filter the newest result.
        this.attendanceList = employeesList;
        aviLoader.hide();
        swipeToRefresh.setRefreshing(false);
        // An empty result hides the list and shows the "not found" label; the adapter is still set
        // afterwards.
        if (employeesList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            lblDataNotFound.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lblDataNotFound.setVisibility(View.GONE);
        }
        showAttendanceList(employeesList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The viewer sends back the image position it ended on, with 0 as the default, and the
        // list scrolls there.
        if (requestCode == 12) {
            int pos = data.getIntExtra("position", 0);
            scrollToSavedPosition(pos);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is shared with another screen; its add-client item is hidden here and
        // only search is used.
        getMenuInflater().inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final MenuItem menuItemAddClient = menu.findItem(R.id.action_add_new_client);
        menuItemAddClient.setVisible(false);

        if (searchItem != null) {
            final SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");

            EditText searchPlate = (EditText) searchView.findViewById(R.id.search_src_text);
            searchPlate.setHint("Search..");
            searchPlate.setHintTextColor(Color.DKGRAY);

            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
            searchPlate.setTextColor(getResources().getColor(R.color.color333333));
            View searchPlateView = searchView.findViewById(R.id.search_plate);
            searchPlateView.setBackgroundColor(getResources().getColor(R.color.white));

            // Walks the `SearchView` children by index (0, then 2, then 1, then 0) to reach its
            // text field; these casts depend on the support library's internal layout and fail if
            // that layout differs.
            LinearLayout searchEditLayout = (LinearLayout) searchView.getChildAt(0);
            searchEditLayout = (LinearLayout) searchEditLayout.getChildAt(2);
            searchEditLayout = (LinearLayout) searchEditLayout.getChildAt(1);
            SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchEditLayout.getChildAt(0);

            View v = searchView.findViewById(R.id.search_edit_frame);
            // The background of the edit frame is recolored only on API 16 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                v.setBackgroundColor(getResources().getColor(R.color.white));

            // The toolbar turns white while search is expanded and returns to the dashboard color
            // when it collapses; both callbacks return true so the expand or collapse goes ahead.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                    return true; // Return true to expand action view
                }
            });

            searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            searchAutoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
            searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
            searchIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchIcon.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(this, searchIcon, R.color.color333333);
            // Links the view to this activity's searchable configuration from the system
            // `SearchManager`.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLocationPositionClick(Object object) {
        // The adapter hands back the row's object untyped; it must be an `EmployeeAttendance`, or
        // the cast throws.
        EmployeeAttendance attendance = (EmployeeAttendance) object;
        reportModel.showLocationOnMap(attendance);
    }

    /**
     * `inOutImage` 0 selects the check-in photo and 1 the check-out photo; any other value does
     * nothing.
     */
    @Override
    public void onPhotoShow(Object object, int inOutImage, int position) {
        EmployeeAttendance attendance = (EmployeeAttendance) object;
        if (inOutImage == 0) {
            String inImage = attendance.getInImage();
            ArrayList<String> stringArrayList = new ArrayList<>();
            // An empty file name opens nothing; otherwise the address is built from the company
            // id, the record id and the file name, and a single-image list is sent to the viewer.
            if (!inImage.equals("")) {
                String iMGName = "https://app.example:6443/tracker/imageUploads/" + companyId + "/" + attendance.getId() + "/attendance/" + attendance.getInImage();
                stringArrayList.add(iMGName);
                openFullScreenImages(stringArrayList, position);
            }
        } else if (inOutImage == 1) {
            String outImage = attendance.getOutImage();
            ArrayList<String> stringArrayList = new ArrayList<>();
            if (!outImage.equals("")) {
                String iMGName = "https://app.example:6443/tracker/imageUploads/" + companyId + "/" + attendance.getId() + "/attendance/" + attendance.getOutImage();
                stringArrayList.add(iMGName);
                openFullScreenImages(stringArrayList, position);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once, and the central loader shows progress until
        // `setAttendance` hides it.
        swipeToRefresh.setRefreshing(false);
        aviLoader.show();
        reportModel.getAttendanceReport(fromDate, toDate, userId, memberId);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing before the first result arrives is ignored, because there is no list to filter
        // yet.
        if (attendanceList != null) {
            if (newText.equals("")) {

                // Clearing the query shows the full stored list again.
                showAttendanceList(attendanceList);
            } else {
                ArrayList<EmployeeAttendance> attendances = new ArrayList<>();
                for (int i = 0; i < attendanceList.size(); i++) {
                    // Matching is a case-insensitive substring test; a query of "Ra" matches any
                    // name containing "ra" anywhere, such as one ending in "RA".
                    if (attendanceList.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                        attendances.add(attendanceList.get(i));
                    }
                }

                showAttendanceList(attendances);
            }
        }
        // Returning false lets the `SearchView` handle the change as well.
        return false;
    }
}

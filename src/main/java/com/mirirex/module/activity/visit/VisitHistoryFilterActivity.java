/*
 * Lists visit records for the status, date range, user and team passed in the launching intent. It
 * asks TaskViewModel.getHistory for them, and the results return through setBeatPlans, which
 * stores the full list, hides both loaders and shows either the list or a "not found" label.
 * Typing in the toolbar search filters that stored list in memory, and pull-to-refresh repeats the
 * same query. Tapping a row calls back into setTaskObject, which opens VisitHistoryDetailsActivity
 * with the chosen record. A scroll listener allows pull-to-refresh only while the list is at its
 * top.
 */
package com.mirirex.module.activity.visit;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mirirex.module.adapter.TaskViewAdapter;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.mvp.model.TaskViewModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.mvp.view.BeatPlanCallback;
import utils.AppUtils;

public class VisitHistoryFilterActivity extends BaseActivity implements BeatPlanCallback, SwipeRefreshLayout.OnRefreshListener, TaskViewAdapter.onVisitTaskClick, SearchView.OnQueryTextListener {


    private TaskViewModel taskViewModel;


    @BindView(R.id.mEditTextSearchClient)
    EditText mEditTextSearchClient;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    /**
     * The last full result set; search always filters from this list and not from what is on
     * screen, so clearing the query restores every record.
     */
    private ArrayList<BeatPlan> beatPlans;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Filter values read once from the intent and reused unchanged by onRefresh.
     */
    private String status, fromDate, toDate, userId, companyId;
    private String teamId = "";


    /**
     * Builds a new adapter and layout manager on each call, for the full list or a filtered one.
     * The adapter gets this activity as its click listener, so row taps reach setTaskObject.
     */
    private void displayBeatPlans(ArrayList<BeatPlan> beatPlans) {
        TaskViewAdapter adapter = new TaskViewAdapter(this, beatPlans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Swipe-to-refresh is enabled only when the first visible row's top is at or below the list's
     * top edge. For example, after scrolling 30 px the top is -30 and refresh is disabled; an
     * empty list counts as 0 and leaves it enabled.
     */
    private void recyclerViewScrollEvent() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    /**
     * Called by the view model with the fetched records; it ends both the swipe spinner and the
     * loader whatever the outcome.
     */
    @Override
    public void setBeatPlans(ArrayList<BeatPlan> beatPlans) {
        this.beatPlans = beatPlans;
        swipeToRefresh.setRefreshing(false);
        aviLoader.hide();
        // An empty result hides the list and shows the "not found" label instead.
        if (beatPlans.isEmpty()) {
            lblDataNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lblDataNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            displayBeatPlans(beatPlans);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_filter);
        ButterKnife.bind(this);

        // All five filters come from the launching intent's extras.
        status = getIntent().getExtras().getString("status");
        fromDate = getIntent().getExtras().getString("fromDate");
        toDate = getIntent().getExtras().getString("toDate");
        userId = getIntent().getExtras().getString("userId");
        teamId = getIntent().getExtras().getString("teamId");
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Visits History");
        tvToolbarTitle.setText("Visits History");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The view model is given this activity both as context and as the callback that receives
        // setBeatPlans.
        taskViewModel = new TaskViewModel(this, this);
        taskViewModel.getHistory(companyId, userId, fromDate, toDate, status, teamId);

        beatPlans = new ArrayList<>();
        swipeToRefresh.setOnRefreshListener(this);
        // The loader stays visible until setBeatPlans or onNetConnectionError hides it.
        aviLoader.show();

        recyclerViewScrollEvent();

    }

    /**
     * Sets up and styles the toolbar search. Some inner views are found by id, and the text field
     * is reached by walking child indexes 0, 2, 1 and 0. That walk depends on the support
     * SearchView's internal layout; if the layout changes, the casts fail.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_action, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem mSearch = menu.findItem(R.id.action_search);

        if (mSearch != null) {
            SearchView searchView = (SearchView) mSearch.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");


            EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));

            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

            LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
            LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) linearLayout3.getChildAt(0);

            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expanding search turns the toolbar white to match the search field, and collapsing
            // restores the dashboard colour.
            mSearch.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                    return true;
                }
            });


            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));


            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(this, closeButton, R.color.color333333);

            // Links the SearchView to this activity's searchable configuration.
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));

        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On a network error both progress indicators stop and a toast is shown; the list on screen is
     * left as it was.
     */
    public void onNetConnectionError() {
        swipeToRefresh.setRefreshing(false);
        aviLoader.hide();
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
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

    /**
     * An empty query shows the full list again. Otherwise each record is kept when its status,
     * client name or member name contains the query, ignoring case. The else-if chain adds each
     * record at most once. For example, "pen" keeps a record whose status is "Pending" even if
     * neither name matches.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            displayBeatPlans(beatPlans);
        } else {
            ArrayList<BeatPlan> filteredBeatPlans = new ArrayList<>();
            for (int i = 0; i < beatPlans.size(); i++) {
                if (beatPlans.get(i).getStatus().toLowerCase().contains(newText.toLowerCase())) {
                    filteredBeatPlans.add(beatPlans.get(i));
                } else if (beatPlans.get(i).getClientName().toLowerCase().contains(newText.toLowerCase())) {
                    filteredBeatPlans.add(beatPlans.get(i));
                } else if (beatPlans.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                    filteredBeatPlans.add(beatPlans.get(i));
                }
            }
            displayBeatPlans(filteredBeatPlans);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Pulling to refresh hides the separate loader, since the swipe spinner already shows
     * progress.
     */
    @Override
    public void onRefresh() {
        // The loader is hidden because the swipe spinner already shows progress. This reload calls
        // getHistory with the same filters, teamId included, as the first load in onCreate.
        aviLoader.hide();
        taskViewModel.getHistory(companyId, userId, fromDate, toDate, status, teamId);
    }

    /**
     * Called by the adapter with the tapped row's record, which must be a BeatPlan; it is passed
     * under "data", the key the details screen reads.
     */
    @Override
    public void setTaskObject(Object obj) {
        Intent i = new Intent(VisitHistoryFilterActivity.this, VisitHistoryDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (BeatPlan) obj);
        i.putExtras(bundle);
        startActivity(i);
    }
}

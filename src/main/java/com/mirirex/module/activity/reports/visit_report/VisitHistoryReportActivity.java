/*
 * Shows a searchable, pull-to-refresh list of visit history records for the user, date range,
 * status and optional team passed in the launching intent. onCreate reads those filters plus the
 * company id preference and asks TaskViewModel for the history. The list handed to setBeatPlans is
 * kept in beatPlans and drawn by showPlans. onQueryTextChange draws filtered copies of that kept
 * list. A tapped row arrives in setTaskObject and opens the detail screen with the record as a
 * parcelable.
 */
package com.mirirex.module.activity.reports.visit_report;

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
import com.mirirex.module.activity.visit.VisitHistoryDetailsActivity;
import com.mirirex.module.adapter.TaskReportViewAdapter;
import com.mirirex.module.adapter.TaskViewAdapter;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.mvp.model.TaskViewModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.mvp.view.BeatPlanCallback;
import utils.AppUtils;

import java.util.ArrayList;

public class VisitHistoryReportActivity extends BaseActivity implements BeatPlanCallback, SwipeRefreshLayout.OnRefreshListener, TaskViewAdapter.onVisitTaskClick, SearchView.OnQueryTextListener, TaskReportViewAdapter.onVisitTaskClick {


    @BindView(R.id.mEditTextSearchClient)
    EditText mEditTextSearchClient;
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
    @BindView(R.id.linearLayout_ooo)
    LinearLayout linearLayout_ooo;
    /**
     * The four filter values read in onCreate are kept so that onRefresh can resend exactly the
     * same query.
     */
    private String status;
    private String fromDate;
    private String toDate;
    private String userId;
    /**
     * Defaults to an empty string so the query still gets a non-null team id when the intent has
     * no "teamId" extra.
     */
    private String teamId = "";
    private String companyId;
    private TaskViewModel taskViewModel;
    /**
     * Full, unfiltered result of the last setBeatPlans call; search builds new lists from it and
     * never replaces it, so clearing the search restores every row.
     */
    private ArrayList<BeatPlan> beatPlans;

    public VisitHistoryReportActivity() {
    }

    /**
     * Chooses between the "not found" label and the list, then installs a new adapter over the
     * given list on every call, so each search keystroke rebuilds the rows; the activity itself is
     * passed to the adapter as its click listener.
     */
    private void showPlans(ArrayList<BeatPlan> beatPlans) {
        if (beatPlans.isEmpty()) {
            lblDataNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lblDataNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        TaskReportViewAdapter adapter = new TaskReportViewAdapter(this, beatPlans, this);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Left empty: the centre loader is shown in onCreate and hidden in setBeatPlans or onRefresh
     * instead.
     */
    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Stores the new list and stops both progress indicators before drawing; for an empty result
     * showPlans is not called, so the old adapter stays in place but hidden behind the label.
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

            showPlans(beatPlans);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_report_filter);
        ButterKnife.bind(this);


        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle; keys that are absent come back as null.
        status = getIntent().getExtras().getString("status");

        fromDate = getIntent().getExtras().getString("fromDate");
        toDate = getIntent().getExtras().getString("toDate");
        userId = getIntent().getExtras().getString("userId");
        // Checked first so that a missing extra keeps the empty-string default instead of
        // overwriting it with null.
        if (getIntent().hasExtra("teamId")) {
            teamId = getIntent().getExtras().getString("teamId");
        }
        // The company id comes from stored preferences rather than from the intent.
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Visits History");
        tvToolbarTitle.setText("Visits History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The activity is passed twice, as context and as the callback; beatPlans gets an empty
        // list right after the request so a search typed before results arrive filters nothing
        // instead of reading null.
        taskViewModel = new TaskViewModel(this, this);
        taskViewModel.getHistory(companyId, userId, fromDate, toDate, status, teamId);
        beatPlans = new ArrayList<>();
        swipeToRefresh.setOnRefreshListener(this);
        aviLoader.show();

        recyclerViewScrollEvent();
    }


    /**
     * Inflates the search action and restyles the support SearchView's inner views to dark text on
     * white; expanding the search turns the toolbar white and collapsing restores the dashboard
     * colour.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_action, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        if (searchViewItem != null) {

            SearchView searchView = (SearchView) searchViewItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");

            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));

            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

            // Walks the SearchView's internal layout by position: child 0, then its child 2, then
            // child 1, then child 0 as the text field; a different internal layout makes these
            // casts fail at runtime.
            LinearLayout search_bar = (LinearLayout) searchView.getChildAt(0);
            LinearLayout search_plate = (LinearLayout) search_bar.getChildAt(2);
            LinearLayout submit_area = (LinearLayout) search_plate.getChildAt(1);
            SearchView.SearchAutoComplete AutoComplete = (SearchView.SearchAutoComplete) submit_area.getChildAt(0);


            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            searchViewItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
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


            AutoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            AutoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView search_button_icon = (ImageView) searchView.findViewById(R.id.search_button);
            search_button_icon.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButtonImage.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(this, closeButtonImage,R.color.color333333);

            // Connects the search view to this activity's searchable configuration from
            // SearchManager.
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reports a lost connection with the no-internet string through AppUtils.showMessage.
     */
    public void onNetConnectionError() {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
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
     * Empty text shows the whole kept list; otherwise each plan is matched case-insensitively as a
     * substring of status, then client name, then name, and the else-if chain adds a plan at most
     * once; for example "ab" keeps a plan with client name "Abc Ltd" whatever its status is.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals(""))
        {
            showPlans(beatPlans);
        }else {
        ArrayList<BeatPlan> filteredPlans = new ArrayList<>();
        for (int i = 0; i < beatPlans.size(); i++) {
            if (beatPlans.get(i).getStatus().toLowerCase().contains(newText.toLowerCase())) {
                filteredPlans.add(beatPlans.get(i));
            } else if (beatPlans.get(i).getClientName().toLowerCase().contains(newText.toLowerCase())) {
                filteredPlans.add(beatPlans.get(i));
            } else if (beatPlans.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                filteredPlans.add(beatPlans.get(i));
            }

        }
        showPlans(filteredPlans);

        }
        return false;
    }

    /**
     * Filtering already happens on each text change; returning false lets the SearchView run its
     * default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Recycler View
     */
    private void recyclerViewScrollEvent() {
        // Nested scrolling is turned off so the list's own scrolling drives the swipe-to-refresh
        // gesture.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top of the first visible child; when the list is scrolled, that row sits partly
                // above the top, for example at -40, which disables refresh so a downward pull
                // scrolls the list instead; an empty list gives 0 and keeps refresh enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * The swipe spinner already shows progress, so the centre loader is hidden; setBeatPlans stops
     * the spinner when the new list arrives.
     */
    @Override
    public void onRefresh() {
        aviLoader.hide();
        taskViewModel.getHistory(companyId, userId, fromDate, toDate, status, teamId);
    }

    /**
     * The object must be a BeatPlan, otherwise the cast throws ClassCastException; it travels to
     * the detail screen under the key "data".
     */
    @Override
    public void setTaskObject(Object object) {
        Intent i = new Intent(this, VisitHistoryDetailsActivity.class);
        Bundle b = new Bundle();

        b.putParcelable("data", (BeatPlan)object);
        i.putExtras(b);
        startActivity(i);
    }
}

/*
 * Lists the current day's km report for the user stored under USER_ID, with a search box that
 * filters rows by name. onCreateView binds views, creates an EmployeeReportModel with this
 * fragment as its callback, reads the company id and shows the loader. onResume then requests the
 * report, so the request repeats every time the fragment resumes. The model answers through
 * setKmReports or onNetConnectionError. The unfiltered result is kept in list, and
 * onQueryTextChange rebuilds the recycler view from that list or from a filtered copy of it.
 */
package com.mirirex.module.activity.reports.km_report.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.EmployeeReport;
import com.mirirex.mvp.model.EmployeeReportModel;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.EmployeeReportCallback;

public class KmDailyReportFragment extends Fragment implements EmployeeReportCallback, SearchView.OnQueryTextListener {

    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.layoutHeaders)
    LinearLayout layoutHeaders;
    @BindView(R.id.view_headingBottomDivider)
    View view_headingBottomDivider;
    private View rootView;

    private EmployeeReportModel model;
    private String companyId;
    /**
     * Holds the last unfiltered result and stays null until the first setKmReports call. Search
     * filters always start from this list.
     */
    private ArrayList<KmReportItem> list;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Append menu item
        inflater.inflate(R.menu.client_menu, menu);
        // Get search manager and search view
        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem addClientItem = menu.findItem(R.id.action_add_new_client);
        // The shared menu's add-client action is hidden on this screen.
        addClientItem.setVisible(false);
        if (item != null) {
            searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            searchView.setFitsSystemWindows(true);
            // Text field nested inside the search view's layout
            SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2)).getChildAt(1)).getChildAt(0);
            // Hint and typed text are set to white to match the white search and close icons set
            // below.
            searchAutoComplete.setHintTextColor(getResources().getColor(R.color.white));
            searchAutoComplete.setTextColor(getResources().getColor(R.color.white));
            ImageView searchIcon = searchView.findViewById(R.id.search_button);
            searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
            closeIcon.setImageResource(R.drawable.ic_close_white_24dp);
        }
        // Searchable info is attached only when the search item was found and its view assigned
        // above.
        if (searchView != null) {
            searchView
                    .setSearchableInfo(searchManager.getSearchableInfo(getActivity()
                            .getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.km_performance_reprot, container, false);
        ButterKnife.bind(this, rootView);
        model = new EmployeeReportModel(this);
        // companyId is read once per view creation and reused by every onResume request.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        String userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // The loader shows and the empty-state text stays hidden until the first result or error
        // arrives.
        aviLoader.show();
        txtDataNotFount.setVisibility(View.GONE);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the search box
        // never appears.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // Start and end are both AppUtils.getCurrentDate(), so the request covers a single day.
        model.getKmReport(companyId, null, userId, AppUtils.getCurrentDate(), AppUtils.getCurrentDate());
    }

    /**
     * Required by EmployeeReportCallback; this screen ignores the list passed to it.
     */
    @Override
    public void setReports(ArrayList<EmployeeReport> list) {

    }

    @Override
    public void setKmReports(ArrayList<KmReportItem> list) {
        aviLoader.hide();
        // An empty result shows the "not found" text and still installs an empty adapter. A
        // non-empty result hides the text.
        txtDataNotFount.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        this.list = list;
        setupRecyclerView(list);
    }

    private void setupRecyclerView(ArrayList<KmReportItem> kmReportlist) {
        // Each call creates a new adapter, so every filter keystroke replaces the adapter instead
        // of updating the old one.
        KmReportAdapter adapter = new KmReportAdapter(getContext(), kmReportlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onNetConnectionError() {
        // Only the loader is hidden and a message shown. Any rows already on screen stay, and the
        // empty-state text is not changed.
        aviLoader.hide();
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its own submit handling; filtering happens in
        // onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing before the first result arrives does nothing, because list is still null.
        if(list != null) {
            if (newText.equals("")) {
                setupRecyclerView(list);

            } else {
                ArrayList<KmReportItem> temp = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Matching is a case-insensitive substring test on getName(). For example, the
                    // query "zo" keeps "North Zone" and drops "East". An empty query restores the
                    // full list.
                    if (list.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                        temp.add(list.get(i));
                    }
                }
                setupRecyclerView(temp);
            }
        }
        return false;
    }
}

/*
 * Shows the parties for the stored company and user as a searchable list, and opens the add screen
 * either blank or with a tapped party. OtherPartiesPresenter fetches the list on every onResume
 * and on pull-to-refresh, then calls back onPartyDetailsLoaded, which keeps the full list in
 * partyList and rebuilds the RecyclerView adapter. Typing in the toolbar search filters partyList
 * by name without a network call. A scroll listener turns pull-to-refresh on only while the first
 * visible row sits at the top, and the save, error and party-type callbacks do nothing here.
 */
package com.mirirex.module.activity.other_parties;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.PartyListAdapter;
import com.mirirex.module.adapter.datamodel.PartyDetails;
import com.mirirex.module.adapter.datamodel.PartyType;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;
import utils.DistributorSelectListener;

public class OtherPartiesListActivity extends BaseActivity implements SearchView.OnQueryTextListener,AddOtherPartiesView
        , DistributorSelectListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbarContainer)
    CoordinatorLayout toolbarContainer;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.mTextViewDate)
    TextView mTextViewDate;

    /**
     * Last full list from the presenter; search always filters this list, so a filtered result
     * never replaces it. Null until the first load returns.
     */
    private ArrayList<PartyDetails> partyList;

    /**
     * Created in onCreate, before onResume first calls it.
     */
    OtherPartiesPresenter presenter;

    /**
     * Read from preferences in onCreate and sent with every list request.
     */
    String userId, companyId;

    /**
     * This screen never calls createParty or updateParty, the only presenter paths that lead to
     * showError or showSaveSuccess, so both are left empty.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showSaveSuccess(String message) {

    }

    /**
     * Party types arrive only through getPartyTypes, which this screen does not call.
     */
    @Override
    public void onPartyTypesLoaded(ArrayList<PartyType> partyTypeArrayList) {

    }

    /**
     * Called with the server list, or with an empty list when the request fails, so the loader is
     * hidden in both cases.
     */
    @Override
    public void onPartyDetailsLoaded(ArrayList<PartyDetails> partyDetailsArrayList) {

        // Stored before populating, so later search text filters against the full result and not
        // against an earlier filtered one.
        this.partyList = partyDetailsArrayList;
        aviLoader.hide();
        populateList(partyList);
    }

    /**
     * Builds a new adapter and layout manager on each call, for full loads and for each search
     * keystroke alike; the adapter gets this activity as its row selection listener.
     */
    private void populateList(ArrayList<PartyDetails> partyDetailsArrayList) {

        // An empty list, whether from no data, a failed request or a search with no match, shows
        // the not-found text instead.
        if (partyDetailsArrayList.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
        }


        PartyListAdapter adapter = new PartyListAdapter(this, partyDetailsArrayList,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called by PartyListAdapter when a row is tapped; the object must be a PartyDetails, or the
     * cast throws ClassCastException.
     */
    @Override
    public void onDistributorSelected(Object object) {
        PartyDetails selectedParty = (PartyDetails) object;
        Intent viewParty = new Intent(this, AddOtherPartiesActivity.class);

        Bundle bundle = new Bundle();
        // The party travels as a Parcelable under DATA_KEY; the menu's add action starts the same
        // activity with no extras, and that is the only difference between the two launches.
        bundle.putParcelable("DATA_KEY", selectedParty);
        viewParty.putExtras(bundle);
        startActivity(viewParty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_join);

        // Must run before any bound field is touched, because every view used below comes from
        // this binding.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The presenter keeps this activity as its AddOtherPartiesView for all later callbacks.
        presenter = new OtherPartiesPresenter(this);


        getSupportActionBar().setTitle("Farmer Names".toUpperCase());
        tvToolbarTitle.setText("Other Parties");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getPreference returns Object, so a String must be stored under each key. The list
        // request is not sent here, because onResume runs after onCreate and sends it.
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);

        // The loader stays visible until onPartyDetailsLoaded hides it; the empty-state text and
        // the date row start hidden.
        aviLoader.show();
        txtDataNotFount.setVisibility(View.GONE);
        swipeToRefresh.setRefreshing(false);
        mTextViewDate.setVisibility(View.GONE);
        recyclerViewScrollEvent();
        swipeToRefresh.setOnRefreshListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.client_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Both items come from client_menu. The add item is held final so the expand listener
        // below can hide and show it.
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        final MenuItem addItem = menu.findItem(R.id.action_add_new_client);


        if (searchMenuItem != null) {

            // The styling below expects the support SearchView layout: ids such as search_src_text
            // and search_plate must exist, or findViewById returns null and the calls that follow
            // throw.
            final SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            String hintText = "Search....";
            searchView.setQueryHint(hintText);
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));

            View searchPlate = searchView.findViewById(R.id.search_plate);
            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
            // Accessing the SearchAutoComplete text view inside the search view.
            LinearLayout searchBar = (LinearLayout) searchView.getChildAt(0);
            // Walks fixed child indexes (0, then 2, then 1, then 0) to reach the text field; a
            // different internal layout makes these casts fail with ClassCastException or
            // NullPointerException.
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            AutoCompleteTextView autoComplete = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);

            // Search frame
            View frameSearchView = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                frameSearchView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // While search is open the toolbar turns white and the add item is hidden; collapsing
            // restores the dashboard colour and shows the item again.
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                    addItem.setVisible(true);
                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                    addItem.setVisible(false);
                    return true; // Return true to expand action view
                }
            });
            // Setting search text hint font color
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            // Setting text font color
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            // Getting search icon
            ImageView searchImgIcon = (ImageView) searchView.findViewById(R.id.search_button);
            searchImgIcon.setImageResource(R.drawable.ic_search_white_24dp);
            // Getting close button
            ImageView closeBtn = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeBtn.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(this, closeBtn, R.color.color333333);

            // Links the view to this activity's searchable configuration; typed text still reaches
            // onQueryTextChange through the listener set above.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));


        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The add case breaks instead of returning, so it also falls through to the super call and
        // returns that result.
        switch (item.getItemId()) {
            case R.id.action_add_new_client:
                Intent intent = new Intent(this, AddOtherPartiesActivity.class);
                startActivity(intent);
                break;

            // The toolbar up arrow acts as back and consumes the event.
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens as
        // the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String searchedText) {
        // Before the first load partyList is null, so typing does nothing. Matching is a
        // case-insensitive substring test on the name, so each name must be non-null. Example:
        // "AL" becomes "al", which keeps "Alpha Traders" and "Central Depot" and drops "Nova
        // Seeds".
        if (partyList != null) {
            // Clearing the text shows the full stored list again.
            if (searchedText.equals("")) {
                populateList(partyList);
            } else {
                ArrayList<PartyDetails> tempItems = new ArrayList<>();
                for (int i = 0; i < partyList.size(); i++) {

                    if (partyList.get(i).getName().toLowerCase().contains(searchedText.toLowerCase())) {
                        tempItems.add(partyList.get(i));
                    }
                }
                populateList(tempItems);
            }
        }

        return false;
    }

    private void recyclerViewScrollEvent() {

        try {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Uses the top of the first attached child row; with no rows the value is 0,
                    // so refresh stays enabled. Example: once scrolling puts that row's top at -40
                    // px, refresh is disabled until the top is back at 0 or above.
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, not when the data arrives; onPartyDetailsLoaded swaps the
        // adapter later.
        swipeToRefresh.setRefreshing(false);
       presenter.getPartyList(companyId, userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on each return from the add or edit screen, so the list reloads
        // every time it becomes visible.
        presenter.getPartyList(companyId, userId);
    }
}

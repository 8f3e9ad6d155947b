/*
 * Shows a searchable, pull-to-refresh list of the members for the user and company read from
 * preferences, and opens a details screen when a member is chosen. onResume asks MemberModel for
 * the list when the device is online, and onRefresh asks again on a swipe. Results arrive through
 * setMembers, the MembersCallback method, which stores the full list in members, switches between
 * the list and the empty-state label, and renders it. onQueryTextChange filters that stored list
 * by first or last name and re-renders through showMembers. onResult takes a Members object and
 * passes it to MemberDetailsActivity as a serializable extra.
 */
package com.mirirex.module.activity.members;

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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.MemberAdapter;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.mvp.model.MemberModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.mvp.view.MembersCallback;
import app.mvp.view.ResultCallback;
import utils.AppUtils;

public class MembersActivity extends BaseActivity implements MembersCallback, SwipeRefreshLayout.OnRefreshListener,
                                                             ResultCallback, SearchView.OnQueryTextListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    /**
     * Holds the last full list given to setMembers. Search always filters this list, never a
     * filtered one, so clearing the query brings every member back. It starts empty, so a query
     * typed before any data arrives shows the empty-state label.
     */
    private ArrayList<Members> members = new ArrayList();
    //shared
    private String userId;
    /**
     * Both ids are read once in onCreate and sent unchanged with every list request from onResume
     * and onRefresh.
     */
    private String companyId;
    /**
     * Replaced by a new adapter each time showMembers runs.
     */
    private MemberAdapter adapter;
    private MemberModel memberModel;


    /**
     * Rebuilds both the adapter and the layout manager on every call rather than updating the
     * current adapter, and shows the empty-state label whenever the given list, full or filtered,
     * is empty. The activity is passed as the context and again as the adapter's third argument.
     */
    private void showMembers(ArrayList<Members> allMembers) {
        if (allMembers.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
        }
        adapter = new MemberAdapter(this, allMembers, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void recyclerViewScrollEvent() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                super.onScrolled(v, dx, dy);

                // Pull-to-refresh only while the list is scrolled to the top
                int topRowVerticalPosition =
                        (v == null || v.getChildCount() == 0) ? 0 : v.getChildAt(0).getTop();
                // The first child's top is 0 when the list sits at the very top and goes negative
                // once it scrolls. A top of -40, for example, disables the swipe gesture. A list
                // with no children counts as 0, so refresh stays enabled.
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);

            }
        });
    }

    @Override
    public void onResult(Object data) {
        // Throws ClassCastException if data is not a Members. The member is sent to the details
        // screen under the key memberDetails.
        Members mem = ((Members) data);
        Intent intent = new Intent(this, MemberDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("memberDetails", mem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        ButterKnife.bind(this);
        // Read with the same type argument and cast to String. They must be read before any load,
        // because onResume runs after onCreate and sends them.
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        memberModel = new MemberModel(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.member_title));
        tvToolbarTitle.setText(getString(R.string.member_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The loader stays visible until setMembers or the offline branch of onResume hides it.
        aviLoader.show();
        swipeToRefresh.setOnRefreshListener(this);
        swipeToRefresh.setRefreshing(false);
        mButtonSave.setVisibility(View.GONE);
        txtDataNotFount.setVisibility(View.GONE);
        // Must run after ButterKnife.bind, because the listener uses both recyclerView and
        // swipeToRefresh.
        recyclerViewScrollEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // searchView
        getMenuInflater().inflate(R.menu.client_menu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Inflates the shared client menu, hides its add-client item, and restyles the SearchView
        // so it shows dark text on a white background.
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem clientAddMenu = menu.findItem(R.id.action_add_new_client);
        clientAddMenu.setVisible(false);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            EditText searchEditText =
                    searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint(getString(R.string.lbl_search));
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            View v = searchView.findViewById(R.id.search_plate);
            v.setBackgroundColor(getResources().getColor(R.color.white));


            // Reaches the text input by fixed child positions (0, then 2, then 1, then 0) inside
            // the support SearchView's own layout. If that layout changes, these casts fail with
            // ClassCastException or NullPointerException.
            LinearLayout searchBar = ((LinearLayout) searchView.getChildAt(0));
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            AutoCompleteTextView searchInput =
                    (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);

            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // The toolbar turns white while search is expanded and returns to the dashboard colour
            // on collapse. Returning true lets each expand or collapse go ahead.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                    return true;
                }
            });

            searchInput.setHintTextColor(getResources().getColor(R.color.color333333));
            searchInput.setTextColor(getResources().getColor(R.color.color333333));


            final ImageView searchButton = searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchClose.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(this, searchClose, R.color.color333333);

            // Ties the SearchView to this activity's searchable configuration from SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button. Every other item goes to the
        // superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (members != null) {
            if (query.equals("")) {
                showMembers(members);
            } else {
                ArrayList<Members> filteredList = new ArrayList<>();

                for (int cntr = 0; cntr < members.size(); cntr++) {
                    if (members.get(cntr).getFname().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(members.get(cntr));
                    } else if (members.get(cntr).getLname().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(members.get(cntr));
                    }
                }
                showMembers(filteredList);
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(false);
        aviLoader.show();
        memberModel.showMemberList(userId, companyId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the details screen shows fresh data. When
        // offline, the loader is hidden, a message is shown and the current list stays.
        if (AppUtils.isNetworkAvailable(this)) {
            memberModel.showMemberList(userId, companyId);
        } else {
            aviLoader.hide();
            AppUtils.showMessage(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void setMembers(ArrayList<Members> allMembers) {
        members = allMembers;
        if (allMembers.isEmpty()) {
            aviLoader.hide();
            txtDataNotFount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            txtDataNotFount.setVisibility(View.GONE);
            aviLoader.hide();
            swipeToRefresh.setRefreshing(false);
        }
        showMembers(allMembers);
    }
}

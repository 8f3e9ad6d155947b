/*
 * Lists a company's villages, lets the user filter them by name from the toolbar search and opens
 * AddVillageActivity to add or edit one. onCreate reads the company and user ids from preferences
 * and creates the presenter. onResume asks the presenter to load with those ids, and the presenter
 * answers through showVillages, which keeps the full list in villages and renders it. Typed
 * queries filter that kept list. A swipe reloads it, and a tapped village comes back from the
 * adapter through onDistributorSelected.
 */
package com.mirirex.module.activity.village;

import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import com.mirirex.module.adapter.VillageAdapter;
import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;
import utils.DistributorSelectListener;

public class VillageListActivity extends BaseActivity implements
        SearchView.OnQueryTextListener, DistributorSelectListener
        , SwipeRefreshLayout.OnRefreshListener
        , VillageSelectListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_container)
    LinearLayout toolbarContainer;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    private String companyId, userId;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Full list from the latest load. It stays null until the first showVillages call, so
     * searching does nothing before then, and filtering never overwrites it.
     */
    private ArrayList<Villages> villages;
    VillageListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The presenter gets this activity as its VillageSelectListener, so every load result
        // comes back to showVillages and the other show methods below.
        presenter = new VillagePresenter(this);
        getSupportActionBar().setTitle(("Village List").toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // preference type 2 is read as a String, type 1 as an Integer
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        // These ids are read once here and sent with every load, both on resume and on swipe
        // refresh.
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        int type_id = (Integer) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        swipeToRefresh.setOnRefreshListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView search_menu;
        try {
            getMenuInflater().inflate(R.menu.menu_product, menu);
            SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
            MenuItem item = menu.findItem(R.id.action_search);
            MenuItem item_add_client = menu.findItem(R.id.action_add_new_client);
            MenuItem item_add_artical = menu.findItem(R.id.action_add_new_artical);
            // The add-article item is hidden on this screen; the add-client item opens
            // AddVillageActivity in onOptionsItemSelected.
            item_add_artical.setVisible(false);
            if (item != null) {
                search_menu = (SearchView) item.getActionView();
                search_menu.setFitsSystemWindows(true);
                search_menu.setOnQueryTextListener(this);
                search_menu.setQueryHint("Search....");
                EditText et = (EditText) search_menu.findViewById(R.id.search_src_text);
                et.setHint("Search..");
                et.setHintTextColor(Color.DKGRAY);
                et.setBackgroundColor(getResources().getColor(R.color.white));
                et.setTextColor(getResources().getColor(R.color.color333333));
                View v = search_menu.findViewById(R.id.search_plate);
                v.setBackgroundColor(getResources().getColor(R.color.white));
                // Reaches the search text field by child position inside the support SearchView:
                // child 0, then its child 2, then that one's child 1, then child 0. This depends
                // on the library's internal view order.
                LinearLayout top_ll = (LinearLayout) search_menu.getChildAt(0);
                LinearLayout ll2 = (LinearLayout) top_ll.getChildAt(2);
                LinearLayout ll3 = (LinearLayout) ll2.getChildAt(1);

                AutoCompleteTextView autoComplete = (SearchView.SearchAutoComplete) ll3.getChildAt(0);
                View uEdit = (View) search_menu.findViewById(R.id.search_edit_frame);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    uEdit.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // While search is expanded, the add item is hidden and the toolbar turns white to
                // match the white search field. Collapsing restores both. Returning true lets the
                // expand or collapse go ahead.
                item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        item_add_client.setVisible(true);
                        toolbar.setBackground(new ColorDrawable(getResources().getColor(R.
                                color.dashboard_content_color)));
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        item_add_client.setVisible(false);
                        toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                        return true;
                    }
                });
                autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
                autoComplete.setTextColor(getResources().getColor(R.color.color333333));
                ImageView searchCloseIcon = (ImageView) search_menu.findViewById(R.id.search_button);
                searchCloseIcon.setImageResource(R.drawable.ic_search_white_24dp);
                ImageView closeButton = (ImageView) search_menu.findViewById(R.id
                        .search_close_btn);
                closeButton.setImageResource(R.drawable.ic_close_black_24dp);
                AppUtils.setImageTint(this, closeButton, R.color.color333333);
                search_menu.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            } else if (id == R.id.action_add_new_client) {
                // Starts AddVillageActivity with no extras, unlike onDistributorSelected, which
                // attaches the chosen village under DATA_KEY. This branch then falls through to
                // super instead of returning true.
                startActivity(new Intent(this, AddVillageActivity.class));
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; all filtering happens in
        // onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Matching is a case-insensitive substring test on the village name; for example, the
        // query "pur" matches both "Rampur" and "PURNA". An empty query shows the full list again.
        if (villages != null) {
            if (query.equals("")) {
                displayVillages(villages);
            } else {
                ArrayList<Villages> filteredList = new ArrayList<>();
                for (int i = 0; i < this.villages.size(); i++) {
                    String villageName = villages.get(i).getVillage_name();
                    if (villageName.toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(villages.get(i));
                    }
                }
                // The filtered list is only displayed, never stored, so clearing the query falls
                // back to the full list in villages.
                displayVillages(filteredList);
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // A swipe simply reloads. The refresh spinner is stopped in showVillages, which the
        // presenter calls even when the load fails, passing an empty list.
        presenter.loadVillages(companyId, userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        aviLoader.show();
        // Loading on every resume means the list is fetched again after returning from
        // AddVillageActivity.
        presenter.loadVillages(companyId, userId);
        recyclerViewScrollEvent();
    }

    @Override
    public void showVillages(ArrayList<Villages> villages) {
        // Stops both the swipe spinner and the loader, whichever one started this load.
        swipeToRefresh.setRefreshing(false);
        aviLoader.hide();
        this.villages = villages;
        displayVillages(villages);

    }

    private void displayVillages(ArrayList<Villages> villages) {
        // An empty list, whether from a failed load or a filter with no matches, shows the
        // not-found text. A new adapter and layout manager are attached on every call, so the list
        // starts again from the top.
        txtDataNotFount.setVisibility(villages.isEmpty() ? View.VISIBLE : View.GONE);
        VillageAdapter adapter = new VillageAdapter(this, villages,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void recyclerViewScrollEvent() {
        try {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Takes the top edge of the first visible row, or 0 when nothing is shown. For
                    // example, a top of -40 means the list is scrolled, so swipe is disabled; 0 or
                    // an empty list enables it, so a pull only refreshes from the top.
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onDistributorSelected(Object object) {
        // The adapter hands back a Villages object, which is sent to AddVillageActivity as a
        // Parcelable under DATA_KEY.
        Villages village  = (Villages) object ;
        Intent intent = new Intent(VillageListActivity.this,AddVillageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA_KEY",village);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The presenter's error, save, state and party results have no effect on this screen.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showSaveSuccess(String message) {

    }

    @Override
    public void showStates(ArrayList<StateList> stateLists) {

    }

    @Override
    public void showVillageParties(ArrayList<VillagePartyList> villagePartyLists) {

    }
}

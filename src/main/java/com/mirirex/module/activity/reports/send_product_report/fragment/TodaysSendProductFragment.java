/*
 * Shows the current day's shipments in a list, with text search, a status filter and a store
 * picker. onCreateView binds the views, creates the presenters and reads the user and company ids.
 * onViewCreated borrows the host activity's tabs, pager and toolbars, which the search menu code
 * later uses. onResume and later actions request shipments through ShipmentPresenter, and its
 * onShipmentsLoaded callback stores and shows the result. Search filters that stored list locally,
 * while picking a store requests shipments for that location again.
 */
package com.mirirex.module.activity.reports.send_product_report.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.productcatalog.ProductCatalogPresenter;
import com.mirirex.module.activity.productcatalog.ProductCatalogView;
import com.mirirex.module.activity.send_product.CreateShipmentActivity;
import com.mirirex.module.activity.send_product.ShipmentAdapter;
import com.mirirex.module.activity.send_product.ShipmentListener;
import com.mirirex.module.activity.send_product.ShipmentPresenter;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Shipment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Serves as the callback target for both presenters, the search view and both adapters. Most
 * presenter error and empty callbacks below have empty bodies.
 */
public class TodaysSendProductFragment extends Fragment implements ShipmentListener, SearchView.OnQueryTextListener, ShipmentAdapter.OnShipmentSelectedListener,
        ProductCatalogView, ClientNamesAdapter.onSelectedName {

    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Full, unfiltered result of the last shipment load; search builds filtered copies and never
     * replaces it. It is null until the first load arrives, so search typed before then changes
     * nothing.
     */
    ArrayList<Shipment> shipments;
    ShipmentPresenter shipmentPresenter;
    @BindView(R.id.imageView_iconCalender)
    ImageView imageViewIconCalender;
    @BindView(R.id.textView_fromDateTitle)
    TextView textViewFromDateTitle;
    @BindView(R.id.imageView_iconLeftArrowFromDate)
    ImageView imageViewIconLeftArrowFromDate;
    @BindView(R.id.imageView_iconRightArrowFromDate)
    ImageView imageViewIconRightArrowFromDate;
    @BindView(R.id.textView_toDateTitle)
    TextView textViewToDateTitle;
    @BindView(R.id.imageView_iconLeftArrowToDate)
    ImageView imageViewIconLeftArrowToDate;
    @BindView(R.id.imageView_iconRightArrowToDate)
    ImageView imageViewIconRightArrowToDate;
    @BindView(R.id.radioInProgress)
    RadioButton radioInProgress;
    @BindView(R.id.radioCompleted)
    RadioButton radioCompleted;
    @BindView(R.id.radioGroup_selectStatus)
    RadioGroup radioGroupSelectStatus;
    @BindView(R.id.button_apply_filter)
    Button buttonApplyFilter;
    @BindView(R.id.linearLayout_filterDelivery)
    LinearLayout linearLayoutFilterDelivery;
    @BindView(R.id.mEditTextSelectStoreName)
    EditText mEditTextSelectStoreName;
    @BindView(R.id.recyclerViewStoreList)
    RecyclerView recyclerViewStoreList;
    @BindView(R.id.mLayoutFilter)
    RelativeLayout mLayoutFilter;
    /**
     * Location id from the last store picked in onNameSelected; null until then.
     */
    private String selectedStoreId;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar toolbarAnimation;
    private AppBarLayout appBar;
    private SearchView searchView = null;
    /**
     * Read once in onCreateView and passed to every presenter request.
     */
    private String companyId, userId;
    ProductCatalogPresenter productCatalogPresenter;
    ApiInterface apiInterface;

    /**
     * Empty body, like the error, save and product callbacks below: those outcomes leave the list
     * unchanged, and a loader shown by a request stays visible, since only onShipmentsLoaded hides
     * it.
     */
    public void onDataLoaded(Object object) {
    }

    public void onEmpty() {

    }

    @Override
    public void onShipmentSaved(String message) {

    }

    @Override
    public void onNetConnectionError() {

    }

    public void onError() {

    }

    @Override
    public void onProductsError(String message) {

    }

    @Override
    public void onClientListError(String message) {

    }

    /**
     * Replaces the stored list with the fresh result. Search text already typed is not applied
     * again, so the whole new list is shown.
     */
    @Override
    public void onShipmentsLoaded(ArrayList<Shipment> shipments) {
        this.shipments = shipments;
        aviLoader.hide();
        showShipments(shipments);
    }

    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> products) {

    }


    /**
     * Builds a new adapter and layout manager on each call. An empty list still gets an adapter,
     * which clears the old rows while the not-found text is shown.
     */
    private void showShipments(ArrayList<Shipment> shipments) {
        if (shipments.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
        }
        ShipmentAdapter adapter = new ShipmentAdapter(getContext(), shipments, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem addNewItem = menu.findItem(R.id.action_add_new_client);
        // The menu's add-new entry is hidden on this screen, leaving only search.
        addNewItem.setVisible(false);
        if (searchItem != null) {
            // Back navigation on the search toolbar closes it through AppUtils.
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);
                }
            });

            searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // Each keystroke goes to onQueryTextChange, which filters the list in memory without a
            // new request.
            searchView.setOnQueryTextListener(TodaysSendProductFragment.this);
            searchView.setQueryHint("Search....");
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
            // Walk the SearchView layout down to its query text field
            LinearLayout searchLayout = (LinearLayout) searchView.getChildAt(0);
            LinearLayout searchLayout1 = (LinearLayout) searchLayout.getChildAt(2);

            LinearLayout searchLayout2 = (LinearLayout) searchLayout1.getChildAt(1);
            AutoCompleteTextView autoComplete = (SearchView.SearchAutoComplete) searchLayout2.getChildAt(0);
            View v = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // While search is open, tabs and pager swiping are disabled so the user stays on this
            // page. Collapsing the search turns them back on and restores the toolbar colour.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    // Do something when collapsed
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBar, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);

                    return true; // Return true to collapse action view

                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Do something when expanded
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBar, true);
                    return true; // Return true to expand action view
                }
            });

            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
            searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButton, R.color.color333333);
            // Uses the host activity's searchable configuration. onQueryTextSubmit returns false,
            // so a submit falls to SearchView's default handling.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binding must run before any bound field is used below.
        View rootView = inflater.inflate(R.layout.fragment_todays_send_product, container, false);
        ButterKnife.bind(this, rootView);
        // Both presenters report back to this fragment through its listener methods.
        productCatalogPresenter = new ProductCatalogPresenter(getContext(), this);
        shipmentPresenter = new ShipmentPresenter(this);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Preference types: 2 = String, 1 = Integer
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);

        txtDataNotFount.setVisibility(View.GONE);
        // Starts with no status chosen. If either button was checked, its change callback fires,
        // but onCheckedChange acts only on a checked button, so no request is made here.
        radioInProgress.setChecked(false);
        radioCompleted.setChecked(false);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Exceptions are logged and the call always falls through to the superclass result.
        try {
            int id = menuItem.getItemId();
            if (id == R.id.action_add_new_client) {
                startActivity(new Intent(getContext(), CreateShipmentActivity.class));
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Case-insensitive substring match on location name. For example, typing "mar" keeps a
     * shipment at "Marina Store", because "marina store" contains "mar". Clearing the text shows
     * the full stored list again.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (shipments != null) {
            if (!newText.equals("")) {
                ArrayList<Shipment> shipmentList = new ArrayList<>();
                for (int i = 0; i < shipments.size(); i++) {
                    if (shipments.get(i).getLocation_name().toLowerCase().contains(newText.toLowerCase())) {
                        shipmentList.add(shipments.get(i));
                    }
                }
                showShipments(shipmentList);
            } else {
                showShipments(shipments);
            }
        }
        // Returning false lets SearchView go on with its own handling of the change.
        return false;
    }

    /**
     * Reloads with selectedStoreId as the location filter, where an empty string means all
     * locations.
     */
    public void onRefresh() {
        if (selectedStoreId == "") {
            loadShipments("");
        } else {
            loadShipments(selectedStoreId);
        }
    }

    /**
     * Each resume passes an empty location id, so it lists shipments from all locations whatever
     * store was picked before.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadShipments("");
    }


    /**
     * These are views owned by the activity and only referenced here. Search expand and collapse
     * dereference them, so they must be set before the menu is used.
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

    /**
     * Runs for both check and uncheck events. Only a checked button starts a request: In progress
     * sends status "0" and Completed sends "1". Both requests use all locations and today as both
     * the start and end date.
     */
    @OnCheckedChanged({R.id.radioCompleted, R.id.radioInProgress})
    public void onCheckedChange(RadioButton radioButton) {
        switch (radioButton.getId()) {
            case R.id.radioInProgress:
                if (radioInProgress.isChecked()) {
                    aviLoader.show();
                    shipmentPresenter.getShipments(userId, companyId, "", AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), "0");
                }
                break;

            case R.id.radioCompleted:
                if (radioCompleted.isChecked()) {
                    aviLoader.show();
                    shipmentPresenter.getShipments(userId, companyId, "", AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), "1");
                }
                break;
        }
    }

    /**
     * Shows the store list whenever a location response arrives, even if the user closed the list
     * while waiting.
     */
    @Override
    public void onClientListUpdated(ArrayList<Location> locationsList) {
        try {
            recyclerViewStoreList.setVisibility(View.VISIBLE);
          showStores(locationsList);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Passing this as the listener sends row taps to onNameSelected.
     */
    private void showStores(ArrayList<Location> locationsList) {
        try {
            ClientNamesAdapter clientNamesAdapter = new ClientNamesAdapter(getContext(), locationsList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerViewStoreList.setLayoutManager(layoutManager);
            recyclerViewStoreList.setAdapter(clientNamesAdapter);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * locationId becomes selectedStoreId, which onRefresh later uses. The keyboard and list are hidden
     * before the reload.
     */
    @Override
    public void onNameSelected(String locationName, String id, String companyAddress, String locationId, String companyType) {
        aviLoader.show();
        AppUtils.hideKeyboard(getActivity());
        selectedStoreId = locationId;
        mEditTextSelectStoreName.setText(locationName);
        recyclerViewStoreList.setVisibility(View.GONE);
        loadShipments(locationId);
    }

    /**
     * On finger lift this toggles the store list and fetches locations only when showing the
     * list. onClientListUpdated then makes the list visible when the response arrives.
     * Returning false lets the EditText still handle the touch itself.
     */
    @OnTouch({R.id.mEditTextSelectStoreName})
    public boolean setOnTouchEdiTextView(View v, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() == R.id.mEditTextSelectStoreName) {

                    if (recyclerViewStoreList.getVisibility() == View.VISIBLE) {
                        recyclerViewStoreList.setVisibility(View.GONE);
                        return false;
                    } else if (recyclerViewStoreList.getVisibility() == View.GONE) {
                        recyclerViewStoreList.setVisibility(View.VISIBLE);
                    }
                    // Reached only when the list was not visible, so each opening requests the
                    // locations again.
                    productCatalogPresenter.getLocations(userId, companyId);
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return false;
    }

    /**
     * Passes null as the status, so radio selections are not carried into store, refresh or resume
     * loads. Both dates are today.
     */
    private void loadShipments(String locationId) {
        aviLoader.show();
     shipmentPresenter.getShipments(userId, companyId, locationId, AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), null);
    }
}

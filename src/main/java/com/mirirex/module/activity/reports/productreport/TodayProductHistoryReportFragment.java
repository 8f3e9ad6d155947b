/*
 * Shows a per-client product report: the user picks a store from a filterable client list, the
 * presenter loads that client's products into a recycler view, and the toolbar search narrows that
 * list by product name. onCreateView reads the company and user ids and wires the listeners.
 * Touching the store field asks ClientListModel for clients; they arrive in clientList, and
 * filterClients narrows them as the user types. Picking a name stores selectedClientId and calls
 * presenter.loadClientProducts, whose result lands in onProductsLoaded. Changing a product's
 * opening balance opens a dialog that posts the new value through ApiTask, and onResponse closes
 * it and reloads the products on "Success".
 */
package com.mirirex.module.activity.reports.productreport;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.productcatalog.ProductCatalogPresenter;
import com.mirirex.module.activity.productcatalog.ProductCatalogView;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.ProductCatalogAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ClientListModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.mvp.view.LocationCallback;
import network.ApiTask;
import utils.AppUtils;

/**
 * This one object is the presenter's view, the listener for both adapters, the ApiTask response
 * listener, the refresh listener and the search query listener, so every async result comes back
 * into the fields below.
 */
public class TodayProductHistoryReportFragment extends Fragment implements ProductCatalogView, ProductCatalogAdapter.onPositionClick, ProductCatalogAdapter.onDeleteClick,
        ClientNamesAdapter.onSelectedName, ProductCatalogAdapter.onEnterValue, ProductCatalogAdapter
        .SaveTransaction, ApiTask.ResponseListener, ProductCatalogAdapter.ChangeOpeningBalance, SwipeRefreshLayout.OnRefreshListener, LocationCallback,
        SearchView.OnQueryTextListener {
    @BindView(R.id.mTextViewEmptyList)
    TextView mTextViewEmptyList;
    @BindView(R.id.mEditTextSelectStoreName)
    EditText mEditTextSelectStoreName;
    @BindView(R.id.recyclerViewStoreList)
    RecyclerView recyclerViewStoreList;
    @BindView(R.id.viewLine)
    View viewLine;
    private View rootView;
    private ProductCatalogPresenter presenter;
    private ClientListModel clientListModel;
    /**
     * Null until a client name is picked, and reset to null when the store field is cleared;
     * onRefresh only reloads while it is set.
     */
    private String selectedClientId = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar animatedToolbar;
    private AppBarLayout appBar;
    private SearchView searchView = null;
    /**
     * Full product list from the last load; it is the base that onQueryTextChange filters.
     */
    private ArrayList<ProductCatalog> products;
    /**
     * The list the product adapter currently shows, either products or a filtered copy; adapter
     * positions passed to changeOpeningBalance index into this list.
     */
    private ArrayList<ProductCatalog> shownProducts;
    /**
     * Full client list from the last clientList call; filterClients does nothing while it is null.
     */
    private ArrayList<Location> clientLocations;
    private ArrayList<Location> filteredClients;
    /**
     * Read once in onCreateView and sent with the client-list request and the balance update.
     */
    private String companyId, userId;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    /**
     * Replaced on each changeOpeningBalance call; onResponse hides and dismisses the most recently
     * opened one.
     */
    private Dialog balanceDialog;
    private ProgressBar dialogProgressBar;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem addClient = menu.findItem(R.id.action_add_new_client);
        addClient.setVisible(false);
        if (searchMenuItem != null) {
            // The animated toolbar's back arrow closes the search toolbar.
            animatedToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animatedToolbar);
                }
            });
            searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // Each query change goes to onQueryTextChange, which filters the product list.
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));

            EditText txtSearch = (EditText) searchView.findViewById(R.id.search_src_text);
            txtSearch.setHint(getString(R.string.lbl_search));
            txtSearch.setHintTextColor(Color.DKGRAY);
            txtSearch.setBackgroundColor(getResources().getColor(R.color.white));
            txtSearch.setTextColor(getResources().getColor(R.color.color333333));
            View searchPlate = searchView.findViewById(R.id.search_plate);
            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));

            // Reaches the text field by fixed child positions inside the SearchView layout, so a
            // different child order there would fail these casts.
            LinearLayout searchLayout = (LinearLayout) searchView.getChildAt(0);
            LinearLayout lvl1 = (LinearLayout) searchLayout.getChildAt(2);
            LinearLayout lvl2 = (LinearLayout) lvl1.getChildAt(1);
            AutoCompleteTextView txtautoComplete = (SearchView.SearchAutoComplete) lvl2.getChildAt(0);
            View v = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundColor(getResources().getColor(R.color.white));
            }
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                // Called when SearchView is expanding
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animatedToolbar, appBar, true);
                    return true;
                }
                // Called when SearchView is collapsing
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animatedToolbar, appBar, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    return true;
                }
            });

            txtautoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            txtautoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButtonImage = (ImageView) searchView.findViewById(R.id.search_button);
            searchButtonImage.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButtonImage.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButtonImage, R.color.color333333);
            // Uses the host activity's component for the searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before any bound field is used below.
        rootView = inflater.inflate(R.layout.product_catalog_report_fragment, container, false);
        ButterKnife.bind(this, rootView);
        try {
            companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
            userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
            presenter = new ProductCatalogPresenter(getContext(), this);
            clientListModel = new ClientListModel(this);
            // The company type is read but not used
            AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
            // Starting state: store field shown, store list, loader and not-found text hidden.
            mEditTextSelectStoreName.setVisibility(View.VISIBLE);
            recyclerViewStoreList.setVisibility(View.GONE);
            aviLoader.hide();
            recyclerView.setNestedScrollingEnabled(false);
            swipeToRefresh.setRefreshing(false);
            swipeToRefresh.setOnRefreshListener(this);
            txtDataNotFount.setVisibility(View.GONE);
            // Lets pull-to-refresh start only when the product list is scrolled to the top.
            setupScrollListener();
            // Without this, onCreateOptionsMenu is not called and there is no search item.
            setHasOptionsMenu(true);
            mEditTextSelectStoreName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Every edit refilters the store list, including the setText done in
                        // onNameSelected.
                        String editTextString = mEditTextSelectStoreName.getText().toString();
                        filterClients(editTextString);
                    } catch (Exception e) {
                        Log.e("Exception ", e.getMessage());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            // A failure here is logged, and the view is still returned, possibly only partly
            // wired.
            Log.e("Exception ", e.getMessage());
        }
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animatedToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBar = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    /**
     * Swipe refresh is enabled only when y is at least 0: an empty list gives y 0 (enabled), while
     * a first child with top -40 after scrolling gives false.
     */
    final private void setupScrollListener() {
        try {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int y;
                    if (recyclerView == null || recyclerView.getChildCount() == 0) {
                        y = 0;
                    } else {
                        y = recyclerView.getChildAt(0).getTop();
                    }
                    swipeToRefresh.setEnabled(y >= 0);

                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Method for showing clients
     *
     * @param clientLocations
     */
    private void showClients(ArrayList<Location> clientLocations) {
        try {
            ClientNamesAdapter clientNamesAdapter = new ClientNamesAdapter(getContext(), clientLocations, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerViewStoreList.setLayoutManager(linearLayoutManager);
            recyclerViewStoreList.setAdapter(clientNamesAdapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Method for showing products
     *
     * @param products
     */
    private void showProducts(ArrayList<ProductCatalog> products) {
        try {
            if (products.isEmpty()) {
                txtDataNotFount.setVisibility(View.VISIBLE);
            } else {
                txtDataNotFount.setVisibility(View.GONE);
            }
            shownProducts = products;
            // This fragment is passed as all five adapter listeners, with the "Report" string.
            ProductCatalogAdapter productCatalogAdapter = new ProductCatalogAdapter(getContext(), products, this, this, this, this, this, "Report");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(productCatalogAdapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onProductsError(String message) {

    }

    @Override
    public void onClientListError(String message) {

    }

    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> products) {
        try {
            aviLoader.hide();
            this.products = products;
            showProducts(products);
            recyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    @Override
    public void clientList(ArrayList<Location> locations) {
        try {
            clientLocations = locations;
            showClients(locations);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onClientListUpdated(ArrayList<Location> locations) {

    }

    @Override
    public void onNameSelected(String name, String id, String companyAddress, String clientId, String companyType) {
        try {
            AppUtils.hideKeyboard(getActivity());
            aviLoader.show();
            this.selectedClientId = clientId;
            // The product list stays hidden until onProductsLoaded shows it.
            presenter.loadClientProducts(clientId);
            recyclerView.setVisibility(View.GONE);
            // setText fires the TextWatcher, so filterClients runs with the chosen name and can
            // make the store list visible; the next line must come after it to hide the list
            // again.
            mEditTextSelectStoreName.setText(name);
            recyclerViewStoreList.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onProductClick(Object model) {

    }

    @Override
    public void onProductDelete(int position) {

    }

    @Override
    public void changeOpeningBalance(int position) {
        try {
            balanceDialog = new Dialog(getContext());
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getContext());
            View balanceDialogView = layoutInflaterAndroid.inflate(R.layout.update_product_open_balance_dialog, null, false);
            balanceDialog.setContentView(balanceDialogView);
            balanceDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            balanceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            balanceDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
            balanceDialog.setCancelable(false);
            balanceDialog.show();
            Button btnSave = balanceDialog.findViewById(R.id.btnSave);
            Button btnCancel = balanceDialog.findViewById(R.id.btnCancel);
            EditText mEdiTextOpeningBalance = balanceDialog.findViewById(R.id.mEdiTextOpenBalance);
            TextInputLayout layout = balanceDialog.findViewById(R.id.etPasswordLayout);
            dialogProgressBar = balanceDialog.findViewById(R.id.progressBar);
            dialogProgressBar.setVisibility(View.GONE);
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Shows the value as plain text while pressed and masks it again on release
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mEdiTextOpeningBalance.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            break;

                        case MotionEvent.ACTION_UP:
                            mEdiTextOpeningBalance.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            break;
                    }

                    // Returning false lets the layout's normal touch handling go on.
                    return false;
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    balanceDialog.dismiss();
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String openingBalance = mEdiTextOpeningBalance.getText().toString();
                    // Rejects an empty field and exactly "0"; inputs such as "00" or " " pass and
                    // are sent.
                    if (openingBalance.equals("") || openingBalance.equals("0") || openingBalance.isEmpty()) {
                        AppUtils.showToast(getContext(), getString(R.string.message_enter_opening_balance));
                    } else {
                        dialogProgressBar.setVisibility(View.VISIBLE);
                        // position is an index into shownProducts, the list the adapter currently
                        // shows, which may be search-filtered.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("clientId", selectedClientId);
                            jsonObject.put("empId", userId);
                            jsonObject.put("companyId", companyId);
                            // Reads the old balance before the local model is overwritten a few
                            // lines below, so previousBalance holds the value from before the
                            // edit.
                            jsonObject.put("productId", shownProducts.get(position).getProductId());
                            jsonObject.put("openingBalance", openingBalance);
                            jsonObject.put("previousBalance", shownProducts.get(position).getOpeningBalance());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The local model changes before the server answers; a successful response
                        // reloads the products from the presenter anyway.
                        shownProducts.get(position).setOpeningBalance(openingBalance);
                        String data = jsonObject.toString();
                        // The response comes back to onResponse on this fragment.
                        ApiTask task = new ApiTask("https://server.example:6443/service/webapi/product/insertCurrentBalance", data, "POST", TodayProductHistoryReportFragment.this);
                        task.execute();

                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnTouch(R.id.mEditTextSelectStoreName)
    public boolean setOnTouchEdiTextView(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.mEditTextSelectStoreName:
                            if (recyclerViewStoreList.getVisibility() == View.VISIBLE) {
                                recyclerViewStoreList.setVisibility(View.GONE);
                            } else if (recyclerViewStoreList.getVisibility() == View.GONE) {
                                recyclerViewStoreList.setVisibility(View.VISIBLE);
                            }
                            clientListModel.getClientList(userId, companyId);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return false;
    }

    @Override
    public void onEnteredValue() {

    }

    /**
     * With empty text it shows every client and clears the selection; otherwise it keeps clients
     * whose names contain the text, ignoring case, so "main" matches "Main Street".
     */
    private void filterClients(String filterText) {
        try {
            if (clientLocations != null) {
                if (filterText == null || filterText.isEmpty()) {
                    showClients(clientLocations);
                    selectedClientId = null;
                } else {
                    filteredClients = new ArrayList<>();
                    if (!clientLocations.isEmpty()) {
                        for (int i = 0; i < clientLocations.size(); i++) {
                            // Set inside the loop, so the list becomes visible whenever there is
                            // at least one client, even if none match.
                            recyclerViewStoreList.setVisibility(View.VISIBLE);
                            if (clientLocations.get(i).getName().toLowerCase().contains(filterText.toLowerCase())) {
                                filteredClients.add(clientLocations.get(i));
                            }
                        }
                    }
                    showClients(filteredClients);
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void saveTransaction(int position) {

    }

    @Override
    public void onRefresh() {
        try {
            swipeToRefresh.setRefreshing(false);
            if (selectedClientId != null) {
                aviLoader.show();
                presenter.loadClientProducts(selectedClientId);
            } else {
                AppUtils.showToast(getContext(), getString(R.string.message_select_store));
            }

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            dialogProgressBar.setVisibility(View.GONE);
            if (response.equals("Success")) {
                balanceDialog.dismiss();
                AppUtils.showToast(getContext(), getResources().getString(R.string.success_transaction));
                // The reload goes through onProductsLoaded, which shows the full list and drops
                // any search filter from the display.
                presenter.loadClientProducts(selectedClientId);
            } else if (response.equals("Failed")) {
                AppUtils.showToast(getContext(), getResources().getString(R.string.try_again));
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onUpdateOpeningBalance(Object model) {

    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (products != null) {
            if (query.equals("")) {
                showProducts(products);
            } else {
                ArrayList<ProductCatalog> filteredProductList = new ArrayList<>();
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getProductName().toLowerCase().contains(query.toLowerCase())) {
                        filteredProductList.add(products.get(i));
                    }
                }
                showProducts(filteredProductList);
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }
}

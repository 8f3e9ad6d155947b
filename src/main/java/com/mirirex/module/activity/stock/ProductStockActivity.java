/*
 * Lets the user pick a store or a warehouse, loads that target's products into an editable list,
 * and passes the changed rows to ProductStockSummaryActivity. Stores load at start through
 * ClientListModel and arrive in clientList. Warehouses load through WareHouseStockPresenter when
 * the warehouse radio is chosen or its picker is tapped, and arrive in setWareHouseList. Picking
 * an entry asks ProductCatalogPresenter for products, answered by onProductsLoaded or
 * onProductsError. The selection fields and productList carry state from those callbacks to Save
 * and to pull-to-refresh.
 */
package com.mirirex.module.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.productcatalog.ProductCatalogPresenter;
import com.mirirex.module.activity.productcatalog.ProductCatalogView;
import com.mirirex.module.activity.warehouse.WareHouseStockPresenter;
import com.mirirex.module.activity.warehouse.WareHouseStockView;
import com.mirirex.module.adapter.ProductCatalogAdapter;
import com.mirirex.module.adapter.StockClientNamesAdapter;
import com.mirirex.module.adapter.WareHouseNamesListAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.WareHouses;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.mvp.view.LocationCallback;
import utils.AppUtils;

/**
 * Stock entry for a store or a warehouse, chosen by the radio buttons: the picked target's
 * products take inward, sales and returns, and Save opens the summary with the changed rows.
 */
public class ProductStockActivity extends BaseActivity implements ProductCatalogView, LocationCallback, WareHouseStockView, StockClientNamesAdapter.onSelectedName, WareHouseNamesListAdapter.onWareHouseSelect, ProductCatalogAdapter.onPositionClick, ProductCatalogAdapter.onDeleteClick, ProductCatalogAdapter.onEnterValue, ProductCatalogAdapter.SaveTransaction, ProductCatalogAdapter.ChangeOpeningBalance, SwipeRefreshLayout.OnRefreshListener {
    TextView tvToolbarTitle;
    Toolbar toolbar;
    TextView mTextViewCurrentDate;
    EditText mEditTextSelectStoreName;
    View viewLine;
    RecyclerView recyclerView;
    RecyclerView recyclerViewStoreList;
    Button mButtonSave;
    LinearLayout toolbarContainer;
    TextView mTextViewEmptyList;
    AVLoadingIndicatorView aviLoader;
    SwipeRefreshLayout swipeToRefresh;
    ProgressBar homeProgressBar;
    TextView txtDataNotFount;
    TextView mTextViewReferCode;
    RadioButton mRadioStore;
    RadioButton mRadioWareHouse;
    EditText mEditTextWareHouseName;
    RecyclerView recyclerViewWareHouseList;
    EditText mEditTextOrderName;
    RecyclerView recyclerViewOrderListList;

    private ProductCatalogPresenter productPresenter;
    private WareHouseStockPresenter wareHousePresenter;
    private ClientListModel clientListModel;
    /**
     * Holds the last loaded products; it is replaced on each load and scanned by the Save handler
     * for changed rows.
     */
    private ArrayList<ProductCatalog> productList;
    /**
     * Holds the full store list from the latest fetch. The name filter reads it and binds a
     * filtered copy, leaving this list whole.
     */
    private ArrayList<Location> allClients;
    /**
     * Holds the full warehouse list, kept whole in the same way for the warehouse name filter.
     */
    private ArrayList<WareHouses> wareHouses;
    /**
     * Set when a store is picked. These values are kept across radio switches and read by Save and
     * by refresh.
     */
    private String selectedClientId, selectedClientName, companyId, userId;
    private WareHouses selectedWareHouse;
    /**
     * Read from preferences as an Integer; a value of 1 makes the store request carry the user id.
     */
    private int companyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_stock);
        ButterKnife.bind(this);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyType = (Integer) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        productPresenter = new ProductCatalogPresenter(this, this);
        wareHousePresenter = new WareHouseStockPresenter(this);
        clientListModel = new ClientListModel(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PRODUCT STOCK");
        tvToolbarTitle.setText("PRODUCT STOCK");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mTextViewCurrentDate.setText(AppUtils.getCurrentDate());
        // The lists, the warehouse field, Save, the empty text and the loader all start hidden
        // until a target is chosen.
        recyclerViewStoreList.setVisibility(View.GONE);
        recyclerViewWareHouseList.setVisibility(View.GONE);
        mEditTextWareHouseName.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.GONE);
        txtDataNotFount.setVisibility(View.GONE);
        aviLoader.hide();
        swipeToRefresh.setOnRefreshListener(this);
        if (AppUtils.isNetworkAvailable(this)) {
            // The user id is sent only when companyType is 1, and an empty string otherwise; the
            // reply lands in clientList.
            clientListModel.getClientList(companyType == 1 ? userId : "", companyId);
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindProductList(ArrayList<ProductCatalog> products) {
        txtDataNotFount.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built for each load, with this activity as every row callback and
        // "Stock" as the mode string.
        recyclerView.setAdapter(new ProductCatalogAdapter(this, products, this, this, this, this, this, "Stock"));
    }

    private void bindClientList(ArrayList<Location> clients) {
        recyclerViewStoreList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewStoreList.setAdapter(new StockClientNamesAdapter(this, clients, this));
    }

    private void bindWareHouseList(ArrayList<WareHouses> list) {
        recyclerViewWareHouseList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewWareHouseList.setAdapter(new WareHouseNamesListAdapter(this, list, this));
    }

    public void onClientNameChanged(CharSequence text, int start, int before, int count) {
        if (allClients == null) {
            return;
        }
        // Filtering is a case-insensitive substring match on the name: typing "ab" keeps "Main
        // Abbey" and drops "North". Empty text keeps every store, and typing before the first list
        // arrives does nothing.
        ArrayList<Location> filtered = new ArrayList<>();
        for (Location location : allClients) {
            if (location.getName().toLowerCase().contains(text.toString().toLowerCase())) {
                filtered.add(location);
            }
        }
        bindClientList(filtered);
    }

    public void onWareHouseNameChanged(CharSequence text, int start, int before, int count) {
        if (wareHouses == null) {
            return;
        }
        // Uses the same matching as the store filter, applied to the warehouse names.
        ArrayList<WareHouses> filtered = new ArrayList<>();
        for (WareHouses wareHouse : wareHouses) {
            if (wareHouse.getName().toLowerCase().contains(text.toString().toLowerCase())) {
                filtered.add(wareHouse);
            }
        }
        bindWareHouseList(filtered);
    }

    /**
     * A tap on a picker shows its list (fetched again) or hides it when shown.
     */
    public boolean setOnTouchEdiTextView(View v, MotionEvent event) {
        // Only the finger lift acts. The list visibility flips, and the fetch runs in both
        // directions, so closing the list also refreshes allClients or wareHouses.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.mEditTextSelectStoreName) {
                recyclerViewStoreList.setVisibility(recyclerViewStoreList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                clientListModel.getClientList(companyType == 1 ? userId : "", companyId);
            } else if (v.getId() == R.id.mEditTextWareHouseName) {
                recyclerViewWareHouseList.setVisibility(recyclerViewWareHouseList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                wareHousePresenter.loadWareHouseList(companyId, userId);
            }
        }
        // Returning false lets the view's own touch handling still run.
        return false;
    }

    public void onRadioButtonClicked(RadioButton radioButton) {
        // Switching target hides the products and Save, since they belong to the previous pick;
        // earlier selections stay in their fields.
        recyclerView.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.GONE);
        boolean store = radioButton.getId() == R.id.mRadioStore;
        mEditTextSelectStoreName.setVisibility(store ? View.VISIBLE : View.GONE);
        mEditTextWareHouseName.setVisibility(store ? View.GONE : View.VISIBLE);
        recyclerViewStoreList.setVisibility(View.GONE);
        recyclerViewWareHouseList.setVisibility(View.GONE);
        // Only the warehouse list is fetched here; the store list is requested in onCreate and on
        // picker taps.
        if (!store) {
            wareHousePresenter.loadWareHouseList(companyId, userId);
        }
    }

    /**
     * Save hands the rows that were changed to the summary, which checks and posts them.
     */
    public void onViewClicked(View view) {
        // Only rows whose checked flag is set are sent, so an untouched list produces an empty
        // list.
        ArrayList<ProductCatalog> changed = new ArrayList<>();
        for (ProductCatalog product : productList) {
            if (product.isProductChecked()) {
                changed.add(product);
            }
        }
        Bundle bundle = new Bundle();
        // The list travels serialized inside a bundle under "BUNDLE". "radioButton" is "1" with
        // "storeId" for a store and "2" with "warehouseId" for a warehouse, and "clientName"
        // carries the chosen name in both cases.
        bundle.putSerializable("ArrayList", changed);
        Intent intent = new Intent(this, ProductStockSummaryActivity.class);
        intent.putExtra("BUNDLE", bundle);
        if (mRadioStore.isChecked()) {
            intent.putExtra("radioButton", "1");
            intent.putExtra("storeId", selectedClientId);
            intent.putExtra("clientName", selectedClientName);
        } else {
            intent.putExtra("radioButton", "2");
            intent.putExtra("warehouseId", selectedWareHouse.getId());
            intent.putExtra("clientName", selectedWareHouse.getName());
        }
        startActivity(intent);
    }

    @Override
    public void onNameSelected(String name, String id, String address, String locationId, String clientCompanyType) {
        AppUtils.hideKeyboard(this);
        selectedClientId = id;
        selectedClientName = name;
        mEditTextSelectStoreName.setText(name);
        recyclerViewStoreList.setVisibility(View.GONE);
        // The loader stays up until onProductsLoaded or onProductsError hides it.
        aviLoader.show();
        productPresenter.loadClientProducts(id);
    }

    @Override
    public void onHouseSelect(Object object) {
        AppUtils.hideKeyboard(this);
        // The adapter hands back a plain Object, which is cast here to WareHouses.
        selectedWareHouse = (WareHouses) object;
        mEditTextWareHouseName.setText(selectedWareHouse.getName());
        recyclerViewWareHouseList.setVisibility(View.GONE);
        aviLoader.show();
        productPresenter.loadWareHouseProducts(selectedWareHouse.getId());
    }

    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> productCatalogs) {
        aviLoader.hide();
        productList = productCatalogs;
        bindProductList(productCatalogs);
        recyclerView.setVisibility(View.VISIBLE);
        // Save is hidden again because a fresh list has no entered values yet; onEnteredValue
        // shows it.
        mButtonSave.setVisibility(View.GONE);
    }

    /**
     * A typed value shows Save.
     */
    @Override
    public void onEnteredValue() {
        mButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void clientList(ArrayList<Location> locations) {
        // Each fetch also resets the visible list to every store, dropping any filter in effect.
        allClients = locations;
        bindClientList(locations);
    }

    @Override
    public void setWareHouseList(ArrayList<WareHouses> wareHouseList) {
        wareHouses = wareHouseList;
        bindWareHouseList(wareHouseList);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once. The current target's products are requested again
        // without showing the loader, and nothing happens when no target has been picked in the
        // checked mode.
        swipeToRefresh.setRefreshing(false);
        if (mRadioStore.isChecked() && selectedClientId != null) {
            productPresenter.loadClientProducts(selectedClientId);
        } else if (mRadioWareHouse.isChecked() && selectedWareHouse != null) {
            productPresenter.loadWareHouseProducts(selectedWareHouse.getId());
        }
    }

    @Override
    public void onProductsError(String message) {
        aviLoader.hide();
        // On error the list and Save are hidden, so Save cannot be pressed for the previous rows.
        recyclerView.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.GONE);
        AppUtils.showToast(this, message);
    }

    @Override
    public void onClientListUpdated(ArrayList<Location> mArray) {
    }

    @Override
    public void onClientListError(String message) {
    }

    @Override
    public void onNetConnectionError() {
        // A connection error reported through this callback only shows a toast and leaves the
        // lists as they are.
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccessAddedWareHouse(String msg) {
    }

    @Override
    public void onProductClick(Object object) {
    }

    @Override
    public void onProductDelete(int position) {
    }

    @Override
    public void saveTransaction(int position) {
    }

    @Override
    public void changeOpeningBalance(int position) {
    }

    @Override
    public void onUpdateOpeningBalance(Object object) {
    }
}

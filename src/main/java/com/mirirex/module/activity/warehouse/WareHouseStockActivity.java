/*
 * Shows the products held in one warehouse and lets the user type inward, sales and returns
 * against them before posting. onCreate builds a WareHouses object from the intent extras, reads
 * the company and user ids from preferences and creates two presenters. onResume and
 * pull-to-refresh ask ProductCatalogPresenter for the warehouse's products. onProductsLoaded keeps
 * the returned list and wraps that same list in a ProductCatalogAdapter in "Stock" mode, so the
 * values the adapter writes into its items are the ones onViewClicked later collects. Typing calls
 * onEnteredValue, which reveals Save; the edit menu item opens WareHouseListActivity's dialog with
 * WareHouseStockPresenter, whose outcome arrives as a toast.
 */
package com.mirirex.module.activity.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.productcatalog.ProductCatalogPresenter;
import com.mirirex.module.activity.productcatalog.ProductCatalogView;
import com.mirirex.module.activity.stock.ProductStockSummaryActivity;
import com.mirirex.module.adapter.ProductCatalogAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.WareHouses;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * One warehouse's stock, opened from the warehouse list with its "id", "name" and "address".
 * Typed inward, sales and returns go to the stock summary on Save; the edit item updates the
 * warehouse itself.
 */
public class WareHouseStockActivity extends BaseActivity implements ProductCatalogView, WareHouseStockView, ProductCatalogAdapter.onPositionClick, ProductCatalogAdapter.onDeleteClick, ProductCatalogAdapter.onEnterValue, ProductCatalogAdapter.SaveTransaction, ProductCatalogAdapter.ChangeOpeningBalance, SwipeRefreshLayout.OnRefreshListener {
    TextView tvToolbarTitle;
    Toolbar toolbar;
    LinearLayout toolbarContainer;
    AVLoadingIndicatorView aviLoader;
    TextView mTextViewEmptyList;
    TextView mTextViewCurrentDate;
    TextView mTextViewReferCode;
    EditText mEditTextSelectStoreName;
    RecyclerView recyclerViewSoterList;
    View viewLine;
    TextView txtDataNotFount;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeToRefresh;
    ProgressBar ProgressBar;
    Button mButtonSave;

    private ProductCatalogPresenter productPresenter;
    private WareHouseStockPresenter wareHousePresenter;
    /**
     * Set only by onProductsLoaded and shared with the adapter, which marks items checked in
     * place; it stays null until the first load arrives.
     */
    private ArrayList<ProductCatalog> productList;
    /**
     * Built solely from the intent extras; its id drives every product load and goes to the
     * summary as "warehouseId".
     */
    private WareHouses wareHouse;
    /**
     * Read once in onCreate and used only by the edit-warehouse dialog.
     */
    private String companyId, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house_stock);
        ButterKnife.bind(this);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        wareHouse = new WareHouses();
        wareHouse.setId(getIntent().getStringExtra("id"));
        wareHouse.setName(getIntent().getStringExtra("name"));
        wareHouse.setAddress(getIntent().getStringExtra("address"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("WAREHOUSE STOCK");
        tvToolbarTitle.setText("WAREHOUSE STOCK");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mTextViewCurrentDate.setText(AppUtils.getCurrentDate());
        mEditTextSelectStoreName.setText(wareHouse.getName());
        // The warehouse is fixed by the intent, so the store name is read-only and the store
        // picker list stays hidden.
        mEditTextSelectStoreName.setEnabled(false);
        recyclerViewSoterList.setVisibility(View.GONE);
        // Save stays hidden until onEnteredValue reports a typed value.
        mButtonSave.setVisibility(View.GONE);
        txtDataNotFount.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);
        productPresenter = new ProductCatalogPresenter(this, this);
        wareHousePresenter = new WareHouseStockPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from the summary, so the list is
        // fetched again each time; the loader stays until onProductsLoaded or onProductsError
        // hides it.
        aviLoader.show();
        productPresenter.loadWareHouseProducts(wareHouse.getId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ware_house_stock, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit_warehouse:
                // Reuses the list screen's static dialog; its result comes back through
                // onSuccessAddedWareHouse or onFailed.
                WareHouseListActivity.showWareHouseDialog(this, wareHousePresenter, wareHouse, companyId, userId);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Save hands the changed rows to the summary, which checks and posts them for this warehouse.
     */
    public void onViewClicked() {
        // Only products the adapter marked checked are sent: if values were typed into rows 1 and
        // 3 of five, changed holds those two products in list order.
        ArrayList<ProductCatalog> changed = new ArrayList<>();
        for (ProductCatalog product : productList) {
            if (product.isProductChecked()) {
                changed.add(product);
            }
        }
        Bundle bundle = new Bundle();
        // putSerializable stores the ArrayList, so every ProductCatalog in it must be Serializable
        // or writing the extras fails.
        bundle.putSerializable("ArrayList", changed);
        Intent intent = new Intent(this, ProductStockSummaryActivity.class);
        intent.putExtra("BUNDLE", bundle);
        intent.putExtra("radioButton", "2");
        intent.putExtra("warehouseId", wareHouse.getId());
        intent.putExtra("clientName", wareHouse.getName());
        startActivity(intent);
    }

    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> productCatalogs) {
        aviLoader.hide();
        productList = productCatalogs;
        txtDataNotFount.setVisibility(productCatalogs.isEmpty() ? View.VISIBLE : View.GONE);
        // Each load installs a fresh layout manager and adapter over the new list rather than
        // updating the old adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ProductCatalogAdapter(this, productCatalogs, this, this, this, this, this, "Stock"));
        // Hidden again on every load, so Save reappears only after the user types into a freshly
        // bound row.
        mButtonSave.setVisibility(View.GONE);
    }

    @Override
    public void onEnteredValue() {
        mButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once and aviLoader is not shown, so a refresh runs
        // without a visible loader.
        swipeToRefresh.setRefreshing(false);
        productPresenter.loadWareHouseProducts(wareHouse.getId());
    }

    @Override
    public void onSuccessAddedWareHouse(String msg) {
        AppUtils.showToast(this, msg);
    }

    @Override
    public void onFailed() {
        AppUtils.showToast(this, getString(R.string.try_again));
    }

    /**
     * Not used on this screen; the interface requires it.
     */
    @Override
    public void setWareHouseList(ArrayList<WareHouses> wareHouseList) {
    }

    @Override
    public void onProductsError(String message) {
        aviLoader.hide();
        // The previous list, if any, is left in place; only the not-found text and a toast signal
        // the error.
        txtDataNotFount.setVisibility(View.VISIBLE);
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
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    /**
     * In "Stock" mode the adapter's row tap calls neither onProductClick nor changeOpeningBalance,
     * so these callbacks stay empty.
     */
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

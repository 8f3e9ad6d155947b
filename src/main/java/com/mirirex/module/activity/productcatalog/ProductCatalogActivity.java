/*
 * Shows the company's products in a list. onResume and a pull to refresh ask
 * ProductCatalogPresenter for them, and the presenter answers on onProductsLoaded, which sorts
 * them by group name and hands them to a new ProductCatalogAdapter. The activity is both the
 * presenter's view and every listener the adapter takes, but only the product click does any work
 * here; the other adapter and store-list callbacks are empty in this screen. onCreate must build
 * the presenter before the first onResume, because onResume calls it straight away.
 */
package com.mirirex.module.activity.productcatalog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.activity.addproduct.AddProductActivity;
import com.mirirex.module.adapter.ProductCatalogAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import utils.AppUtils;

/**
 * The company's product catalogue, ordered by category. A tap opens the product for update, the
 * add item opens an empty product form. Opened from the dashboard with DATA_KEY "DASHBOARD".
 */
public class ProductCatalogActivity extends BaseActivity implements ProductCatalogView, ProductCatalogAdapter.onPositionClick, ProductCatalogAdapter.onDeleteClick, ProductCatalogAdapter.onEnterValue, ProductCatalogAdapter.SaveTransaction, ProductCatalogAdapter.ChangeOpeningBalance, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built in onCreate with this activity as both context and view; onResume and onRefresh reuse
     * the same instance.
     */
    private ProductCatalogPresenter presenter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeToRefresh;
    /**
     * Shown only when a load returns no products, and hidden again when a later load returns some.
     */
    private TextView txtDataNotFount;
    /**
     * Shown before the request in onResume and hidden in both onProductsLoaded and
     * onProductsError.
     */
    private AVLoadingIndicatorView aviLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_catalog);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PRODUCT CATALOG");
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText("PRODUCT CATALOG");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeToRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        txtDataNotFount = (TextView) findViewById(R.id.txtDataNotFount);
        aviLoader = (AVLoadingIndicatorView) findViewById(R.id.aviLoader);
        // The store and warehouse pickers of this layout belong to the balance screen.
        findViewById(R.id.layoutSelectTarget).setVisibility(View.GONE);
        findViewById(R.id.mButtonSave).setVisibility(View.GONE);
        // Stays hidden until the first load tells whether the list is empty.
        txtDataNotFount.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);
        presenter = new ProductCatalogPresenter(this, this);
    }

    /**
     * Loads again on every resume, so a product added or updated shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no connection, no request is sent and the loader is not shown, so any list already
        // on screen stays as it is.
        if (AppUtils.isNetworkAvailable(this)) {
            aviLoader.show();
            presenter.loadProducts();
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onRefresh() {
        // The pull spinner stops at once; the new list replaces the old one later, when
        // onProductsLoaded runs.
        swipeToRefresh.setRefreshing(false);
        presenter.loadProducts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_catalog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_product:
                // No extra is put on this intent, so AddProductActivity gets no product; compare
                // onProductClick, which passes one under editProduct.
                startActivity(new Intent(this, AddProductActivity.class));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> productCatalogs) {
        aviLoader.hide();
        // Sorts in place by group name, ignoring case. String.valueOf turns a null name into the
        // text "null", which sorts among the N's: groups "dairy", null and "Bakery" end up as
        // Bakery, dairy, null. The sort is stable, so products within one group keep the server's
        // order.
        Collections.sort(productCatalogs, new Comparator<ProductCatalog>() {
            @Override
            public int compare(ProductCatalog a, ProductCatalog b) {
                return String.valueOf(a.getProductGroupName()).compareToIgnoreCase(String.valueOf(b.getProductGroupName()));
            }
        });
        txtDataNotFount.setVisibility(productCatalogs.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new layout manager and adapter on each load replace the previous list as a whole, and
        // this activity fills all five of the adapter's listener slots.
        recyclerView.setAdapter(new ProductCatalogAdapter(this, productCatalogs, this, this, this, this, this, "Catalog"));
    }

    @Override
    public void onProductsError(String message) {
        aviLoader.hide();
        AppUtils.showToast(this, message);
    }

    /**
     * Opens the product form in update mode with the tapped product.
     */
    @Override
    public void onProductClick(Object object) {
        Intent intent = new Intent(this, AddProductActivity.class);
        // The cast throws ClassCastException if the adapter passes anything but a ProductCatalog.
        // For putExtra to accept the product, ProductCatalog has to be Serializable or Parcelable.
        intent.putExtra("editProduct", (ProductCatalog) object);
        startActivity(intent);
    }

    /**
     * Store lists come only from presenter.getLocations, which this screen never calls, so these
     * two callbacks have nothing to do.
     */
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
     * The adapter's delete, value, save and balance callbacks are required by its interfaces but
     * have no work in the catalogue list.
     */
    @Override
    public void onProductDelete(int position) {
    }

    @Override
    public void onEnteredValue() {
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

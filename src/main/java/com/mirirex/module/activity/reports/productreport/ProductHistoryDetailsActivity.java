/*
 * Lists the products of one store, filtered to one product group, in a ProductCatalogAdapter.
 * onCreate reads "groupId" and "storeId" from the intent and asks ProductCatalogPresenter to load
 * the store's products. The presenter calls back onProductsLoaded, which filters the products and
 * sets the list and the empty-state text. The other presenter and adapter callbacks have empty
 * bodies here.
 */
package com.mirirex.module.activity.reports.productreport;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.activity.productcatalog.ProductCatalogPresenter;
import com.mirirex.module.activity.productcatalog.ProductCatalogView;
import com.mirirex.module.adapter.ProductCatalogAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

/**
 * The stock of the store ("storeId") picked in ProductMonthlyReportFragment, narrowed to the picked
 * product group ("groupId", "0" for every group).
 */
public class ProductHistoryDetailsActivity extends BaseActivity implements ProductCatalogView, ProductCatalogAdapter.onPositionClick,
        ProductCatalogAdapter.onDeleteClick, ProductCatalogAdapter.onEnterValue, ProductCatalogAdapter.SaveTransaction,
        ProductCatalogAdapter.ChangeOpeningBalance {

    private RecyclerView recyclerView;
    private TextView txtDataNotFount;
    /**
     * Read in onCreate and used later by onProductsLoaded to filter the loaded list.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_history_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STOCK SUMMARY");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        // Hidden while loading, so the not-found text only appears once a result has been
        // filtered.
        txtDataNotFount.setVisibility(View.GONE);
        // The intent must carry extras, because both lookups here dereference getExtras() without
        // a check.
        groupId = getIntent().getExtras().getString("groupId");
        new ProductCatalogPresenter(this, this).loadClientProducts(getIntent().getExtras().getString("storeId"));
    }

    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> productCatalogs) {
        ArrayList<ProductCatalog> products = new ArrayList<>();
        for (ProductCatalog product : productCatalogs) {
            // Group ids are compared as strings: groupId "12" keeps a product whose
            // getProductGroupId() gives 12 and drops one that gives 7. "0".equals(groupId) still
            // works when groupId is null, but then no product matches and the empty text is shown.
            if ("0".equals(groupId) || String.valueOf(product.getProductGroupId()).equals(groupId)) {
                products.add(product);
            }
        }
        txtDataNotFount.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        // A new layout manager and adapter are set on every load, replacing any earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed once for each of the adapter's five listener interfaces, and
        // "Report" is passed to the adapter unchanged.
        recyclerView.setAdapter(new ProductCatalogAdapter(this, products, this, this, this, this, this, "Report"));
    }

    @Override
    public void onProductsError(String message) {
    }

    @Override
    public void onClientListUpdated(ArrayList<Location> mArray) {
    }

    @Override
    public void onClientListError(String message) {
    }

    @Override
    public void onNetConnectionError() {
    }

    @Override
    public void onProductClick(Object object) {
    }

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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

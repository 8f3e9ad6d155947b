/*
 * Shows a read-only summary of product stock rows passed in by the previous screen, checks each
 * row's balances, and posts the changed rows as a JSON array. onCreate reads the company and user
 * ids from preferences and the store or warehouse id, selection type and product list from the
 * intent, then fills the RecyclerView. Save runs submitStock, which either shows a message or
 * starts an ApiTask with this activity as listener. When the reply is exactly "Success",
 * onResponse shows a confirmation and returns to the dashboard.
 */
package com.mirirex.module.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.dashboard.DashboardActivity;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import network.ApiTask;
import utils.AppUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductStockSummaryActivity extends AppCompatActivity implements ApiTask.ResponseListener {
    @BindView(R.id.recyclerViewSummary)
    RecyclerView recyclerViewSummary;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.txtClientNameSummary)
    TextView txtClientNameSummary;
    @BindView(R.id.txtDistributorName)
    TextView txtDistributorName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ProgressBar)
    ProgressBar homeProgressBar;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.mButtonCancel)
    Button mButtonCancel;

    /**
     * companyId and userId come from preferences, and storeId and warehouseId from intent extras;
     * all of them are copied into every request row.
     */
    String userId, companyId, storeId, warehouseId;
    /**
     * Filled from the "ArrayList" serializable in the "BUNDLE" extra; submitStock parses each
     * item's string amounts.
     */
    private ArrayList<ProductCatalog> productList;
    /**
     * Taken from the "radioButton" extra; "1" sends clientId to the product endpoint, and "2"
     * sends warehouse_id to the warehouse endpoint and changes the label.
     */
    private String selectionType;
    static final String serverURLSaveTransaction = "https://stock-server.example:6443/eTrack_agro/webapi/product/createTransaction";
    static final String serverURLSaveWarehouseTransaction = "https://stock-server.example:6443/eTrack_agro/webapi/warehouse/createTransaction";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_stock_summary);
        // Must run after setContentView so the annotated views exist, and before any of those
        // fields are used below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STOCK SUMMARY");
        tvToolbarTitle.setText(getString(R.string.order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        int COMPANY_TYPE = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        aviLoader.hide();

        // The ids, selection type and product list are read only when the intent has extras and a
        // "BUNDLE" bundle.
        if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getBundleExtra("BUNDLE");
            if (b != null) {
                selectionType = getIntent().getStringExtra("radioButton");
                storeId = getIntent().getStringExtra("storeId");
                warehouseId = getIntent().getStringExtra("warehouseId");
                productList = (ArrayList<ProductCatalog>) b.getSerializable("ArrayList");
                txtClientNameSummary.setText(getIntent().getStringExtra("clientName"));
                bindProductList(productList);
            }
        }

        if (selectionType.equals("2")) {
            txtDistributorName.setText("Warehouse Name :");
        }
        //save
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitStock();
            }
        });
        //cancel
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The toolbar's home arrow acts like the back button; other menu items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new StockSummaryAdapter and LinearLayoutManager are attached on each call.
     */
    private void bindProductList(ArrayList<ProductCatalog> list) {
        StockSummaryAdapter productCatalogAdapter = new StockSummaryAdapter(this, list);
        recyclerViewSummary.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSummary.setAdapter(productCatalogAdapter);
    }

    /**
     * Restores the save button and hides the progress bar; it runs after every validation failure,
     * on unchanged rows and on exceptions.
     */
    public void showSaveButton() {
        try {
            mButtonSave.setVisibility(View.VISIBLE);
            homeProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Returns are checked against stock in order: available = opening + inward, sales must not
     * exceed it, and returns must not exceed what is left. Example: opening 10, inward 5, sales
     * 12, returns 2 gives 15, then 3, then 1, so the row is valid. With sales 16, the check fails
     * because 16 > 15.
     */
    public void submitStock() {
        try {
            JSONObject obj;
            JSONArray array = new JSONArray();
            double clBlance, opbalance, salevalue, inwardvalue, returnvalue;
            // validation: 1 - valid, 0 - invalid input, 2 - nothing changed
            int validation = 1, k = 0;
            for (int i = 0; i < productList.size(); i++) {
                Log.e("Log cat i=", i + "");
                // A missing or non-numeric amount throws here; the outer catch logs it and
                // restores the save button, and nothing is sent.
                clBlance = Double.parseDouble(productList.get(i).getClosingBalance());
                opbalance = Double.parseDouble(productList.get(i).getOpeningBalance());
                salevalue = Double.parseDouble(productList.get(i).getSales());
                inwardvalue = Double.parseDouble(productList.get(i).getInward());
                returnvalue = Double.parseDouble(productList.get(i).getReturns());
                // Any positive return needs a reason; the row is marked invalid when none is set.
                if (returnvalue > 0 && productList.get(i).getReturnProductReason() == null) {
                    validation = 0;
                    AppUtils.showMessage(this, getString(R.string.reason_message));
                    showSaveButton();
                }
                clBlance = opbalance + inwardvalue;

                if (salevalue > (clBlance)) {
                    validation = 0;
                    AppUtils.showMessage(this, getString(R.string.sales_greater_than_opening));
                    showSaveButton();
                }
                clBlance = clBlance - salevalue;

                if (returnvalue > (clBlance)) {
                    validation = 0;
                    AppUtils.showMessage(this, getString(R.string.return_value_greater));
                    showSaveButton();
                }
                clBlance = clBlance - returnvalue;

                if ((clBlance) < 0) {
                    validation = 0;
                    AppUtils.showMessage(this, getString(R.string.closing_balance_less));
                    showSaveButton();
                }
                // validation is not reset per row. Once any row fails, no later row is added to
                // the request.
                if (validation == 1) {
                    // A row with zero inward, sales and returns is not sent and does not raise k.
                    if (returnvalue == 0 && salevalue == 0 && inwardvalue == 0) {
                        showSaveButton();
                    } else {
                        // k counts the rows accepted for the request; it decides between sending
                        // and reporting no change.
                        ++k;
                        try {
                            obj = new JSONObject();
                            obj.put("companyId", companyId);
                            if (selectionType.equals("1")) {
                                obj.put("clientId", storeId);
                            } else if (selectionType.equals("2")) {
                                obj.put("warehouse_id", warehouseId);
                            }
                            obj.put("empId", userId);


                            obj.put("productId", productList.get(i).getProductId());
                            obj.put("inward", inwardvalue);
                            obj.put("sales", salevalue);
                            obj.put("returns", returnvalue);
                            // If the reason is null, JSONObject.put removes the key, so the row
                            // goes out without reasonId.
                            obj.put("reasonId", productList.get(i).getReturnProductReason());
                            array.put(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // All rows valid but none changed (k == 0) becomes state 2, which shows the no-change
            // message instead of sending.
            if (validation == 1 && k == 0) {
                validation = 2;
            }
            if (validation == 2) {
                showSaveButton();
                AppUtils.showMessage(this, getString(R.string.no_change));
            } else if (k > 0 && validation == 1) {
                // The body is the JSON array of changed rows, sent by POST; with any other
                // selectionType nothing is sent.
                String request = array.toString();
                if (selectionType.equals("1")) {
                    new ApiTask(serverURLSaveTransaction, request, "POST", this).execute();
                } else if (selectionType.equals("2")) {
                    new ApiTask(serverURLSaveWarehouseTransaction, request, "POST", this).execute();
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
            showSaveButton();
        }
    }

    /**
     * Only the exact string "Success" is acted on; any other reply leaves the screen as it is.
     */
    @Override
    public void onResponse(String response) {
        try {
            if (response.equals("Success")) {
                aviLoader.show();
                recyclerViewSummary.setVisibility(View.GONE);
                AppUtils.showMessage(this, "Stock added successfully");
                Intent i = new Intent(this, DashboardActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing DashboardActivity to the front and
                // finishes the activities above it in the task.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
            AppUtils.showMessage(this, "Stock not added");
        }
    }

    @Override
    public void onNetConnectionError() {
    }
}

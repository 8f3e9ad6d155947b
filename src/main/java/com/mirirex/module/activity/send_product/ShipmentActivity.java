/*
 * Shows a list of shipments and lets a row's shipment be accepted. onCreate reads the company and
 * user ids from preferences and the filter from the intent extras, then asks ShipmentPresenter for
 * the list. The presenter answers through onShipmentsLoaded, which swaps in a fresh
 * ShipmentAdapter. An accept tap in a row comes back to onShipmentAccept and goes to the
 * presenter, and a successful reply in onShipmentSaved reloads the list.
 */
package com.mirirex.module.activity.send_product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.Shipment;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Lists the shipments of the team: today's from the dashboard, or those of the store, dates and
 * status passed in ("storeId", "fromDate", "toDate", "status", -1 for any) by the sent product
 * report. A shipment not yet accepted can be accepted from its row.
 */
public class ShipmentActivity extends BaseActivity implements ShipmentListener, ShipmentAdapter.OnShipmentSelectedListener {

    Toolbar toolbar;
    TextView tvToolbarTitle;
    RecyclerView recyclerView;
    TextView txtDataNotFount;

    ShipmentPresenter presenter;
    String companyId, userId;
    /**
     * Defaults when no extras arrive are an empty store id, today's date for both ends of the
     * range and a null status; onCreate overwrites them from the extras.
     */
    String storeId = "", fromDate, toDate, status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment);
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SHIPMENTS");
        tvToolbarTitle.setText("Shipments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        fromDate = AppUtils.getCurrentDate();
        toDate = AppUtils.getCurrentDate();
        Bundle extras = getIntent().getExtras();
        // Each extra falls back to the default set just above when it is missing. A status of 3
        // becomes "3", while -1 or no status key leaves status null, so the request carries no
        // status.
        if (extras != null) {
            storeId = extras.getString("storeId", "");
            fromDate = extras.getString("fromDate", fromDate);
            toDate = extras.getString("toDate", toDate);
            int chosen = extras.getInt("status", -1);
            status = chosen == -1 ? null : String.valueOf(chosen);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must exist before loadShipments runs; loadShipments is also called again
        // after an accept so the new state is shown.
        presenter = new ShipmentPresenter(this);
        loadShipments();
    }

    private void loadShipments() {
        presenter.getShipments(userId, companyId, storeId, fromDate, toDate, status);
    }

    @Override
    public void onShipmentsLoaded(ArrayList<Shipment> shipments) {
        // The presenter also hands over an empty list on a network failure or an empty reply, so
        // those cases show the not-found text too.
        txtDataNotFount.setVisibility(shipments.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new ShipmentAdapter(this, shipments, this));
    }

    @Override
    public void onShipmentAccept(Shipment shipment) {
        presenter.acceptShipment(companyId, shipment);
    }

    @Override
    public void onShipmentSaved(String message) {
        // Only the exact reply "Success" counts. Any other text, or null from a failed call, shows
        // the retry message and leaves the list as it is.
        if ("Success".equals(message)) {
            AppUtils.showMessage(this, "Shipment accepted.");
            loadShipments();
        } else {
            AppUtils.showMessage(this, getString(R.string.try_again));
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
}

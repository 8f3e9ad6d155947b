/*
 * Loads the km report for one member and date range and lists it with KmReportAdapter. onCreate
 * reads the intent extras, shows the loader and asks EmployeeReportModel for the report, with this
 * activity as its callback. The model answers through setKmReports or onNetConnectionError, and
 * each of those hides the loader again. The intent must carry extras, since onCreate reads them
 * without a null check.
 */
package com.mirirex.module.activity.reports.km_report.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.EmployeeReport;
import com.mirirex.mvp.model.EmployeeReportModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.mvp.view.EmployeeReportCallback;
import utils.AppUtils;

/**
 * The km report of the range and member picked on the history tab: "companyId", "empId" (the
 * member, "" for none), "userId", "selectedFromDate" and "selectedToDate".
 */
public class KmReportHistoryActivity extends BaseActivity implements EmployeeReportCallback {

    Toolbar toolbar;
    AVLoadingIndicatorView aviLoader;
    TextView txtDataNotFount;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_km_report_history);
        toolbar = findViewById(R.id.toolbar);
        aviLoader = findViewById(R.id.aviLoader);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        recyclerView = findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_km_travelled));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Bundle extras = getIntent().getExtras();
        String empId = extras.getString("empId");
        // With no member picked, the report is the signed-in user's own.
        if (empId == null || empId.equals("")) {
            empId = extras.getString("userId");
        }
        // The loader stays visible until one of the callbacks below hides it.
        aviLoader.show();
        // The from and to dates are passed on unchanged, as the strings that were put in the
        // intent.
        new EmployeeReportModel(this).getKmReport(extras.getString("companyId"), null, empId,
                extras.getString("selectedFromDate"), extras.getString("selectedToDate"));
    }

    @Override
    public void setReports(ArrayList<EmployeeReport> list) {

    }

    @Override
    public void setKmReports(ArrayList<KmReportItem> list) {
        aviLoader.hide();
        // An empty result still sets an adapter, so any earlier rows are cleared and the not-found
        // text shows instead.
        txtDataNotFount.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Each result replaces the adapter rather than updating the old one.
        recyclerView.setAdapter(new KmReportAdapter(this, list));
    }

    @Override
    public void onNetConnectionError() {
        aviLoader.hide();
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

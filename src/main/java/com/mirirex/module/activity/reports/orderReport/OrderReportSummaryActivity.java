package com.mirirex.module.activity.reports.orderReport;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.mirirex.R;
import com.mirirex.module.activity.order_new.order_list_new.OrderListFragmentNew;
import com.mirirex.module.activity.reports.orderReport.orderFragment.OrderHistorySummaryFragment;
import com.mirirex.module.activity.reports.orderReport.orderFragment.TodayOrderReportFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

/**
 * The order summary. Opened from the dashboard with DATA_KEY "DASHBOARD" (its report data): the
 * orders of the team in a tab, every order with no date. Opened from the report categories (no
 * extras): today's orders and the order history summary, in two tabs.
 */
public class OrderReportSummaryActivity extends BaseActivity {

    private String reportData;

    public String getReportData() {
        return reportData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report_summary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ORDER SUMMARY");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (getIntent().getExtras() != null) {
            reportData = getIntent().getExtras().getString("DATA_KEY");
        }
        LockableViewPager viewPager = findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (reportData != null) {
            adapter.addFragment(new OrderListFragmentNew(), "ORDERS");
        } else {
            // Opened from the report categories: today's orders and the history range form.
            adapter.addFragment(new TodayOrderReportFragment(), getString(R.string.lbl_today).toUpperCase());
            adapter.addFragment(new OrderHistorySummaryFragment(), getString(R.string.lbl_history).toUpperCase());
        }
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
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

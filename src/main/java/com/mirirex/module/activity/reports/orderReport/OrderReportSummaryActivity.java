package com.mirirex.module.activity.reports.orderReport;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.mirirex.R;
import com.mirirex.module.activity.reports.orderReport.orderFragment.OrderHistorySummaryFragment;
import com.mirirex.module.activity.reports.orderReport.orderFragment.TodayOrderReportFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

/**
 * Order summary report: today's orders and the order history summary, in two tabs. Opened from the
 * dashboard with DATA_KEY "DASHBOARD" (report mode, see getReportData) or from the report
 * categories without it.
 */
public class OrderReportSummaryActivity extends BaseActivity {

    /**
     * The DATA_KEY extra the screen was opened with ("DASHBOARD" from the dashboard tiles), or
     * null when it was opened without one.
     */
    public String getReportData() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? null : extras.getString("DATA_KEY");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ORDER SUMMARY");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The fragments look up the tabs, pager, toolbars and app bar of this layout by id.
        LockableViewPager viewPager = findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayOrderReportFragment(), getString(R.string.lbl_today).toUpperCase());
        adapter.addFragment(new OrderHistorySummaryFragment(), getString(R.string.lbl_history).toUpperCase());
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

/*
 * Builds a two-tab screen in which today's product report and the monthly product report sit in a
 * pager under a toolbar with an up arrow. The tab strip takes its labels from the adapter's
 * titles, and pressing up goes back the same way as the back key.
 */
package com.mirirex.module.activity.reports.productreport;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.mirirex.R;

import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

/**
 * Stock summary report: today's product report and the monthly one, in two tabs.
 */
public class StockReportSummaryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STOCK SUMMARY");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The fragments look up the tabs, pager, toolbars and app bar of this layout by id.
        LockableViewPager viewPager = findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs follow insertion order, so today's report is the first and default page, and the
        // monthly report is the second.
        adapter.addFragment(new TodayProductHistoryReportFragment(), getString(R.string.lbl_today).toUpperCase());
        adapter.addFragment(new ProductMonthlyReportFragment(), getString(R.string.lbl_monthly).toUpperCase());
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow enabled above; every other item falls
        // through to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

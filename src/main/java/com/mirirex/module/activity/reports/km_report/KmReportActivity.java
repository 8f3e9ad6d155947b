/*
 * Hosts the km report screen: a toolbar with an up button and two tabs over a LockableViewPager.
 * onCreate must set the layout and call ButterKnife.bind before it touches toolbar, viewPager or
 * tabs, because those fields stay null until binding. The adapter is installed before
 * tabs.setupWithViewPager so the tab strip can take its titles from the adapter's pages.
 */
package com.mirirex.module.activity.reports.km_report;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.reports.km_report.fragment.KmDailyReportFragment;
import com.mirirex.module.activity.reports.km_report.fragment.KmMonthlyReportFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

public class KmReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_animation)
    Toolbar toolbarAnimation;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Page order sets the tab order: the daily fragment is tab 0 and the monthly fragment is tab
     * 1. Their labels are upper-cased string resources, so "lbl_history" titles the monthly page.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new KmDailyReportFragment(), getString(R.string.lbl_daily).toUpperCase());
        adapter.addFragment(new KmMonthlyReportFragment(), getString(R.string.lbl_history).toUpperCase());
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle(getString(R.string.title_km_travelled));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button and returns true to consume the event.
        // Any other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}

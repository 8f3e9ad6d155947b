/*
 * Shows the shipment summary screen: it inflates a tabbed layout, binds its views with
 * ButterKnife, sets up a toolbar with a back arrow titled "SHIPMENT SUMMARY", and fills a
 * LockableViewPager with a TODAY and a HISTORY fragment whose titles the TabLayout displays.
 * Activity results go to the superclass first and are then passed to a TodayVisitFragment.
 */
package com.mirirex.module.activity.reports.send_product_report;

import android.content.Intent;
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
import com.mirirex.module.activity.reports.send_product_report.fragment.HistorySendProductFragment;
import com.mirirex.module.activity.reports.send_product_report.fragment.TodaysSendProductFragment;
import com.mirirex.module.activity.visit.TodayVisitFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

public class SendProductReportActivity extends BaseActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_animation)
    Toolbar toolbarAnimation;

    @BindView(R.id.viewPager)
    LockableViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);

        // Binding has to come after setContentView, because the ids are looked up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);

        // getSupportActionBar only returns this toolbar once setSupportActionBar has run, so the
        // title and up-button calls below depend on this order.
        setSupportActionBar(toolbar);
        // Enabling Toolbar back button
        getSupportActionBar().setTitle("SHIPMENT SUMMARY");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupViewPager(viewPager);

        // The tabs take their titles from the adapter's page titles, so setupViewPager must run
        // first or the TabLayout has no pages to mirror.
        tabs.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the tab order: position 0 is TODAY and position 1 is
        // HISTORY.
        adapter.addFragment(new TodaysSendProductFragment(), "TODAY");
        adapter.addFragment(new HistorySendProductFragment(), "HISTORY");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TodayVisitFragment fragment = new TodayVisitFragment();
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}

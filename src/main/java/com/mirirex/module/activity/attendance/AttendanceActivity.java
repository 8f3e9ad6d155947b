/*
 * Shows attendance in two swipeable tabs, today and monthly, under a toolbar with an up arrow.
 * `onCreate` inflates the layout, binds the views, sets up the action bar, and then gives the
 * pager an adapter holding the two fragments. Only after that does it link the tab strip to the
 * pager. The up arrow behaves like the back button.
 */
package com.mirirex.module.activity.attendance;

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
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

public class AttendanceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_animation)
    Toolbar toolbarAnimation;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * A `LockableViewPager` is accepted where `setupViewPager` expects a plain `ViewPager`, so it
     * must extend that class.
     */
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Tab order follows `addFragment` order: position 0 is TODAY and position 1 is MONTHLY, and
     * those strings become the tab titles.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayAttendanceFragment(), "TODAY");
        adapter.addFragment(new MonthlyAttendanceFragment(), "MONTHLY");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        // Binding must follow `setContentView`, because the lookups search the inflated layout and
        // throw if an id is missing.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // `getSupportActionBar` is non-null here only because `setSupportActionBar` was called on
        // the line before.
        getSupportActionBar().setTitle("ATTENDANCE");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupViewPager(viewPager);
        // Runs after the adapter is set, so the tab strip can read the two page titles and build
        // one tab for each.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow arrives as `android.R.id.home` and is treated as a back
            // press.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

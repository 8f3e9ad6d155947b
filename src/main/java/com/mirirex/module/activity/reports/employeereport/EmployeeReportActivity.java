/*
 * Hosts the employee performance screen. A toolbar with an up button sits over tabs backed by a
 * LockableViewPager that holds a daily and a monthly report fragment. The toolbar, animation
 * toolbar, tabs, pager and app bar in this layout are the views EmployeeMonthlyReportFragment
 * finds by id for its search mode.
 */
package com.mirirex.module.activity.reports.employeereport;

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

public class EmployeeReportActivity extends BaseActivity {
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
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;


    public EmployeeReportActivity() {

    }
    /**
     * Tab order follows the order of addFragment calls: daily first, then monthly. Each title is
     * its resource string in upper case.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new EmployeeDailyReportFragment(), getString(R.string.lbl_daily).toUpperCase());
        adapter.addFragment(new EmployeeMonthlyReportFragment(), getString(R.string.lbl_monthly).toUpperCase());
        viewPager.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        ButterKnife.bind(this);
        // This must run before the getSupportActionBar calls below, which configure this toolbar
        // as the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_member_performance));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupViewPager(viewPager);
        // Runs after the adapter is set, so the tabs take their titles from the adapter's pages.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * The up arrow acts as back. Every other item, and any exception, which is printed, falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if(item.getItemId() == android.R.id.home){
                this.onBackPressed();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }
}

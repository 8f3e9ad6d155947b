/*
 * Hosts the visit report as two tabs, TODAY and HISTORY, each showing its own fragment inside a
 * pager under a toolbar with an up arrow. onCreate binds the views and sets up the toolbar. It
 * then fills the pager with setupViewPager and links the tabs to the pager. Tabs are linked last,
 * so they are built from pages that already exist.
 */
package com.mirirex.module.activity.reports.visit_report;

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
import com.mirirex.module.activity.reports.visit_report.fragment.TodayVisitReportFragment;
import com.mirirex.module.activity.reports.visit_report.fragment.VisitHistoryReportFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

public class VisitReportActivity extends BaseActivity {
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


    public VisitReportActivity() {

    }

    /**
     * Tab order follows the order of addFragment calls, and the second argument of each call is
     * used as that tab's title.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayVisitReportFragment(), "TODAY");
        adapter.addFragment(new VisitHistoryReportFragment(), "HISTORY");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("VISIT REPORT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupViewPager(viewPager);
        // Creates one tab per adapter page, using the page titles, and keeps the selected tab and
        // the visible page in step.
        tabs.setupWithViewPager(viewPager);

    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

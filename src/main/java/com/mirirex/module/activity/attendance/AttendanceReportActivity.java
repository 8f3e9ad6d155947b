/*
 * Shows attendance as two tabs, today and monthly, using a layout also used by another screen.
 * `onCreate` binds the views, sets up the toolbar with an empty title and its own title text, and
 * fills the pager before linking the tabs to it. Finally it gives the toolbar and tabs an
 * animation from `AppUtils`. The up arrow acts as back.
 */
package com.mirirex.module.activity.attendance;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.myapp.BaseActivity;

import utils.AppUtils;

public class AttendanceReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain `toolbar`, `tvToolbarTitle`, `tabs` and `viewpager`, or
        // the binding on the next line throws.
        setContentView(R.layout.activity_assign_task);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The action bar title is blanked so that only `tvToolbarTitle`'s "Attendance" shows.
        getSupportActionBar().setTitle("");
        tvToolbarTitle.setText("Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The adapter must be set before `setupWithViewPager`, so the tabs can take their titles
        // from it.
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
        // Each view gets its own call to `createViewAnimation`, so they do not share one animation
        // object.
        toolbar.setAnimation(AppUtils.createViewAnimation(AttendanceReportActivity.this));
        tabs.setAnimation(AppUtils.createViewAnimation(AttendanceReportActivity.this));

    }

    /**
     * Position 0 is TODAY and position 1 is MONTHLY, following the order of the `addFragment`
     * calls.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayAttendanceFragment(), "TODAY");
        adapter.addFragment(new MonthlyAttendanceFragment(), "MONTHLY");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow is handled as a back press, and other items go to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

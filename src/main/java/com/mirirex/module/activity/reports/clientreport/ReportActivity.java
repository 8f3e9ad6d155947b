/*
 * Shows the visit report screen: a toolbar with an up arrow, and a tab strip over a ViewPager
 * holding the daily and monthly report fragments. The tabs take their titles from the pager
 * adapter.
 */
package com.mirirex.module.activity.reports.clientreport;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.myapp.BaseActivity;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.toolbar1)
    Toolbar toolbar;
    @BindView(R.id.tabs_task)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewpager;

    /**
     * Pages appear in the order added, so DAILY is the first tab and MONTHLY the second, both
     * titles upper-cased.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DailyReportFragment(), getString(R.string.lbl_daily).toUpperCase());
        adapter.addFragment(new MonthlyReportFragment(), getString(R.string.lbl_monthly).toUpperCase());
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assign_task);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // This title replaces the empty one set on the line above.
        getSupportActionBar().setTitle(getString(R.string.title_visit_report));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupViewPager(viewpager);
        // Has to follow setupViewPager, because the tabs are built from the adapter attached
        // there.
        tabs.setupWithViewPager(viewpager);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}

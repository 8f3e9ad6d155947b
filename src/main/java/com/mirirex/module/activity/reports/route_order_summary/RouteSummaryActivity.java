/*
 * Builds the route order summary screen, a pager holding a single today tab of routes under a
 * toolbar with an up arrow. The title comes from a string resource rather than a literal, unlike
 * the other report screens here.
 */
package com.mirirex.module.activity.reports.route_order_summary;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.mirirex.R;
import com.mirirex.module.activity.reports.route_order_summary.fragment.TodayRouteFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

/**
 * Route order summary screen: today's routes in a tab whose search acts on this screen's toolbar.
 */
public class RouteSummaryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_route_summary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        LockableViewPager viewPager = findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // With only one page, the tab strip shows a single tab labelled with this title, and there
        // is no other page to swipe to.
        adapter.addFragment(new TodayRouteFragment(), getString(R.string.lbl_today).toUpperCase());
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back; any other item is left to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

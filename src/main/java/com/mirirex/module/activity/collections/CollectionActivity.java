/*
 * Binds its views with ButterKnife, fills a ViewPagerAdapter with two fragment pages and links the
 * TabLayout to the pager, so the tabs and pages stay in step. The toolbar's home arrow closes the
 * screen as back does.
 */
package com.mirirex.module.activity.collections;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

/**
 * Hosts two tabs, today's payment collections and their history, in a LockableViewPager.
 */
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_animation)
    Toolbar toolbarAnimation;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Pages are added in tab order, so TODAY sits at index 0 and is the first page shown.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayCollectionFragment(), "TODAY");
        adapter.addFragment(new HistoryCollectionFragment(), "HISTORY");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Must follow setContentView, because binding looks the views up in the content just set;
        // before it, every bound field is null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("COLLECTIONS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The adapter is attached before the tabs are linked, because TabLayout builds its tabs
        // from the pager's adapter.
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

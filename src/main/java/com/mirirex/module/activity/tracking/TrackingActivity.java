/*
 * Shows a tracking screen with three swipeable pages (team, individual and visits) under a tab
 * strip and a toolbar with an up arrow. onCreate inflates the layout, binds the views and sets up
 * the action bar, then fills the pager and links the tabs to it. The up arrow acts as the back
 * button.
 */
package com.mirirex.module.activity.tracking;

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

public class TrackingActivity extends BaseActivity {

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

    /**
     * Pages appear in the order they are added, so the team page comes first and is selected when
     * the screen opens. Each tab title is its string resource in upper case for the default
     * locale.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new TrackTeamFragment(),getString(R.string.lbl_team).toUpperCase());
        adapter.addFragment(new IndividualTrackFragment(),getString(R.string.lbl_individual).toUpperCase());
        adapter.addFragment(new TrackVisitsFragment(),getString(R.string.lbl_visits).toUpperCase());

        viewPager.setAdapter(adapter);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);


        // Binding must follow setContentView and come before any use of the fields below, which
        // stay null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_tracking_team));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupViewPager(viewPager);
        // Runs after the adapter is set so the tab strip can read the page count and titles from
        // it.
        tabs.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the toolbar's up arrow like the back button; other items go to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}

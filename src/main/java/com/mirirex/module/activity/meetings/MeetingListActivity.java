/*
 * Hosts the meetings screen: a toolbar with an up button, and a tab strip over a pager holding
 * today's meetings and meeting history. onCreate inflates the layout, binds the annotated fields
 * and sets up the action bar, then fills the pager and links the tabs to it.
 */
package com.mirirex.module.activity.meetings;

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
import com.mirirex.module.activity.meetings.fragment.HistoryMeetingFragment;
import com.mirirex.module.activity.meetings.fragment.TodayMeetingListFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

import utils.AppUtils;

public class MeetingListActivity extends BaseActivity {
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_animation)
    Toolbar toolbarAnimation;

    @BindView(R.id.viewPager)
    LockableViewPager viewPager;

    /**
     * Page order follows the addFragment calls, so index 0 is the Today tab and index 1 the
     * History tab; both titles are upper-cased from string resources.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new TodayMeetingListFragment(), getString(R.string.lbl_today).toUpperCase());
        adapter.addFragment(new HistoryMeetingFragment(), getString(R.string.lbl_history).toUpperCase());
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle("Meetings".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupViewPager(this.viewPager);
        // Runs after setupViewPager because setupWithViewPager builds the tabs from the pager's
        // current adapter.
        this.tabs.setupWithViewPager(this.viewPager);
        AppUtils.getPreference(this, "COMPANY_TYPE", 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home (up) item is handled here; it acts like Back and returns true to
        // mark the event consumed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

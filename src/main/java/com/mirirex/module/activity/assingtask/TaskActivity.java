/*
 * Hosts a screen with a toolbar and two tabs, my tasks and team tasks, backed by a pager of two
 * fragments. onCreate binds the views, installs the toolbar with a back arrow, fills the pager and
 * links the tab strip to it. The toolbar's home item then acts as back.
 */
package com.mirirex.module.activity.assingtask;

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

import utils.AppUtils;

public class TaskActivity extends BaseActivity {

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
     * The order of the addFragment calls sets the tab order: TodayTaskFragment is page 0 and
     * TeamsTaskFragment is page 1. The titles come from string resources, shown in upper case.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter viewpagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewpagerAdapter.addFragment(new TodayTaskFragment(), getString(R.string.lbl_my_task).toUpperCase());
        viewpagerAdapter.addFragment(new TeamsTaskFragment(), getString(R.string.lbl_teams_task).toUpperCase());
        viewPager.setAdapter(viewpagerAdapter);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_tab_viewpager);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("TASK");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupViewPager(viewPager);
        // This must come after setupViewPager, because the tab strip builds its tabs from the
        // adapter installed just above and from its page titles.
        tabs.setupWithViewPager(viewPager);
        int companyType = (int) AppUtils.getPreference(TaskActivity.this, "COMPANY_TYPE", 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // android.R.id.home is the up arrow enabled in onCreate. It is treated as a back press and
        // consumed by returning true.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

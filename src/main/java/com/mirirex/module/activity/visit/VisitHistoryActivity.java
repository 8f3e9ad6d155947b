/*
 * Hosts a two-tab pager holding TodayVisitFragment and VisitHistoryFragment, and owns the tabs,
 * toolbars, app bar and pager that the today fragment looks up by id. onCreate binds the layout,
 * sets the action bar title depending on whether the launching intent has extras, then builds the
 * pager and links the tabs to it. Activity results are passed on to each TodayVisitFragment, which
 * is how its location settings dialog result reaches it.
 */
package com.mirirex.module.activity.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

public class VisitHistoryActivity extends BaseActivity {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_animation)
    Toolbar toolbarAnimation;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Only TodayVisitFragment instances receive the result; the history tab does not.
                if (fragment instanceof TodayVisitFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Any extras at all select the report title. Without extras, the details label is shown in
        // upper case.
        if (getIntent().getExtras() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_visit_report));
        } else {
            getSupportActionBar().setTitle(getString(R.string.lbl_visit_details).toUpperCase());
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayVisitFragment(), getString(R.string.lbl_today).toUpperCase());
        adapter.addFragment(new VisitHistoryFragment(), getString(R.string.lbl_history).toUpperCase());
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

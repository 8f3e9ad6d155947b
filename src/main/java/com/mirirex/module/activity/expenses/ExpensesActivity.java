/*
 * Shows the expense list screen: a toolbar with an up arrow above a tab strip and a pager of three
 * fragments, labelled pending, approved and rejected. onCreate inflates the layout, binds the
 * views, sets up the action bar, fills the pager and then links the tabs to it. The up arrow goes
 * through the normal back action.
 */
package com.mirirex.module.activity.expenses;

import android.content.Intent;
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

public class ExpensesActivity extends BaseActivity {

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        // Binding must follow setContentView, because the ids are looked up in the inflated layout
        // and the fields stay null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar once setSupportActionBar has installed it
        // on the line above.
        getSupportActionBar().setTitle(getString(R.string.title_expense));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupViewPager(viewPager);
        // The tab strip builds its tabs from the pager's adapter, so this must run after
        // setupViewPager has set that adapter.
        tabs.setupWithViewPager(viewPager);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in onCreate; it is handled like the back
            // key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Pages are added in this order: AllFragment under the pending label, then approved, then
     * rejected, each title upper-cased.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllFragment(), getString(R.string.lbl_pending).toUpperCase());
        adapter.addFragment(new ApprovedFragment(), getString(R.string.lbl_approved).toUpperCase());
        adapter.addFragment(new RejectedFragment(), getString(R.string.lbl_rejected).toUpperCase());
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new AllFragment().onActivityResult(requestCode, resultCode, data);
    }
}

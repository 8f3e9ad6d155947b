/*
 * Hosts the leave screens in a tabbed pager. When the starting intent has any extras, the tab
 * strip is hidden and the pager holds only a TodaysLeaveFragment titled TODAY. Without extras it
 * holds four fragments, one each for new, approved, rejected and history lists, each with its tab
 * title. The adapter is set before the tab layout is linked to the pager.
 */
package com.mirirex.module.activity.leave;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.leave.fragment.ApproveLeaveFragment;
import com.mirirex.module.activity.leave.fragment.HistoryLeaveFragment;
import com.mirirex.module.activity.leave.fragment.RejectedLeaveFragment;
import com.mirirex.module.activity.leave.fragment.TodaysLeaveFragment;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;

public class LeaveActivity extends AppCompatActivity {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar_animation)
    Toolbar toolbarAnimation;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Leaves".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.getString("memberId");
                bundle.getString("fromDate");
                bundle.getString("toDate");

            }
        }
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Checks only whether any extras exist, not for particular keys, so even unrelated extras
        // switch to the single-page layout.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras() != null) {
                tabs.setVisibility(View.GONE);
                adapter.addFragment(new TodaysLeaveFragment(), "TODAY");
            }
        } else {
            // Pages are added in tab order, so the first tab is the list of new requests.
            adapter.addFragment(new TodaysLeaveFragment(), "NEW");
            adapter.addFragment(new ApproveLeaveFragment(), "APPROVED");
            adapter.addFragment(new RejectedLeaveFragment(), "REJECTED");
            adapter.addFragment(new HistoryLeaveFragment(), "HISTORY");

        }

        viewPager.setAdapter(adapter);
    }
}

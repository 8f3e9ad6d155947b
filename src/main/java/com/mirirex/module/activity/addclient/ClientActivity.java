/*
 * Hosts two tabs on a LockableViewPager, the client list and the visit data, both titled from
 * string resources, and links the tab strip to the pager so tab taps and page changes stay in
 * step.
 */
package com.mirirex.module.activity.addclient;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import com.mirirex.R;
import com.mirirex.module.adapter.ViewPagerAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.myapp.BaseActivity;

/**
 * The clients tile: the client list and the clients' visits, one tab each.
 */
public class ClientActivity extends BaseActivity {

    /**
     * Kept as a field because getSelectedTab reads it after onCreate.
     */
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.clients));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        LockableViewPager viewPager = (LockableViewPager) findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab positions follow the order of addFragment: clients are 0, visits are 1.
        adapter.addFragment(new ListFragment(), getString(R.string.clients));
        adapter.addFragment(new VisitDataFragment(), getString(R.string.visits));
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returns 0 while the client list shows and 1 for visits; usable only after onCreate has set
     * tabLayout.
     */
    public int getSelectedTab() {
        return tabLayout.getSelectedTabPosition();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

/*
 * Swaps one fragment into the container for each of three bottom navigation items and sets the
 * toolbar title to match. The current page may register a DashboardRefreshListener, and the
 * refresh menu action calls it. Every page change clears the listener first, so refresh reaches
 * only a page that registered after it was shown. The profile action opens ProfileActivity.
 */
package com.mirirex.module.activity.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.mirirex.R;
import com.mirirex.module.activity.profile.ProfileActivity;
import com.mirirex.module.fragments.dashboard.DashboardFragment;
import com.mirirex.module.fragments.help.HelpFragment;
import com.mirirex.module.fragments.notificaiton.NotificationFragment;
import com.mirirex.myapp.BaseActivity;

/**
 * The home screen after login: its bottom navigation shows the dashboard (tiles, counts and the
 * attendance buttons), the notifications and help, and its menu opens the profile and refreshes
 * the page shown.
 */
public class DashboardActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Null until a page registers, and reset on each navigation.
     */
    private DashboardRefreshListener refreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // Only on first creation: setSelectedItemId calls onNavigationItemSelected, so repeating
        // it after recreation would replace the fragment the FragmentManager restored.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    public void setRefreshListener(DashboardRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                // Home uses the app name as its title; the other pages use their menu item's
                // title.
                return showPage(new DashboardFragment(), getString(R.string.app_name));
            case R.id.navigation_notification:
                return showPage(new NotificationFragment(), item.getTitle());
            case R.id.navigation_help:
                return showPage(new HelpFragment(), item.getTitle());
        }
        // Returning false for an unknown item leaves the navigation selection unchanged.
        return false;
    }

    private boolean showPage(Fragment fragment, CharSequence title) {
        // Cleared before the new fragment is committed; since commit runs later, the new page can
        // still register afterwards without being wiped.
        refreshListener = null;
        getSupportActionBar().setTitle(title);
        // replace removes whatever fragment was in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // With no page registered, refresh does nothing, yet the action still counts as
                // handled.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                return true;
            case R.id.action_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

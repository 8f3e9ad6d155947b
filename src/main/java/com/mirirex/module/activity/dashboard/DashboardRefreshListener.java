package com.mirirex.module.activity.dashboard;

/**
 * Told when the dashboard's refresh action is chosen.
 */
public interface DashboardRefreshListener {
    void onRefresh();
}

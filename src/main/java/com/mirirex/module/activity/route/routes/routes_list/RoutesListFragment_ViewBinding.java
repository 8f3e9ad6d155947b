package com.mirirex.module.activity.route.routes.routes_list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RoutesListFragment_ViewBinding implements Unbinder {
    public RoutesListFragment_ViewBinding(RoutesListFragment routesListFragment, View view) {
        routesListFragment.recyclerViewAssignRoute = (RecyclerView) Utils.d(view, R.id.recyclerViewAssignRoute, "field 'recyclerViewAssignRoute'", RecyclerView.class);
        routesListFragment.swipeToRefresh = (SwipeRefreshLayout) Utils.d(view, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        routesListFragment.txtDataNotFount = (TextView) Utils.d(view, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        routesListFragment.aviLoader = (AVLoadingIndicatorView) Utils.d(view, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    }
}

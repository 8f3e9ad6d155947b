/*
 * Connects each annotated field of TodayRouteFragment to its view in the inflated layout and
 * clears those fields again on unbind. findRequiredViewAsType fails with a message naming the
 * field if an id is missing or the view has the wrong type.
 */
package com.mirirex.module.activity.reports.route_order_summary.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayRouteFragment_ViewBinding implements Unbinder {
    private TodayRouteFragment target;
    /**
     * Every lookup runs against the layout passed in by ButterKnife.bind in onCreateView.
     */
    public TodayRouteFragment_ViewBinding(TodayRouteFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    }

  @Override
  public void unbind() {
    TodayRouteFragment target = this.target;
    // A second unbind finds the target already cleared and returns without doing anything.
    if (target == null) return;
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.recyclerView = null;
    target.mTextViewDate = null;
    target.aviLoader = null;
    target.swipeToRefresh = null;
    target.txtDataNotFount = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.toolbarContainer = null;
  }
}

/*
 * ButterKnife binding for TodayVisitReportFragment: the constructor fills the six annotated view
 * fields from the inflated root, and unbind clears them, once only.
 */
package com.mirirex.module.activity.reports.visit_report.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayVisitReportFragment_ViewBinding implements Unbinder {
  private TodayVisitReportFragment target;

  /**
   * Each lookup finds the view by id under source and casts it. A missing view or wrong type
   * throws IllegalStateException naming the field, so the layout ids must match these six.
   */
  public TodayVisitReportFragment_ViewBinding(TodayVisitReportFragment target, View source) {
    this.target = target;
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TodayVisitReportFragment target = this.target;
    // A second unbind throws because target is cleared first; after unbind, the fragment's bound
    // view fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblDataNotFound = null;
    target.recyclerView = null;
    target.aviLoader = null;
    target.swipeToRefresh = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
  }
}

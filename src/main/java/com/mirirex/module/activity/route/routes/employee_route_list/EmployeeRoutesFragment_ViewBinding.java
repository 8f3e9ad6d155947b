/*
 * Binds the fragment's list, refresh layout, not-found text and loader by finding each required
 * view in the inflated layout and casting it. unbind clears those four fields and the stored
 * target. The null check makes a second unbind do nothing, and the fields are null after
 * unbinding.
 */
package com.mirirex.module.activity.route.routes.employee_route_list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EmployeeRoutesFragment_ViewBinding implements Unbinder {
  private EmployeeRoutesFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has another type, so the layout
   * must contain all four.
   */
  public EmployeeRoutesFragment_ViewBinding(EmployeeRoutesFragment target, View source) {
    this.target = target;
    target.recyclerViewEmployeeList = Utils.findRequiredViewAsType(source, R.id.recyclerViewEmployeeList, "field 'recyclerViewEmployeeList'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    EmployeeRoutesFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.recyclerViewEmployeeList = null;
    target.swipeToRefresh = null;
    target.txtDataNotFount = null;
    target.aviLoader = null;
  }
}

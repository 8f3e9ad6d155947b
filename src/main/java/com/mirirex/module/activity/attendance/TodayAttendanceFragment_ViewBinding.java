/*
 * Wires the fragment's four bound view fields by looking up each id in the given root view.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type. The field name
 * passed with each lookup is used in that failure message.
 */
package com.mirirex.module.activity.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayAttendanceFragment_ViewBinding implements Unbinder {
  /**
   * The target's fields are package-visible, which lets this class assign them directly.
   */
  public TodayAttendanceFragment_ViewBinding(TodayAttendanceFragment target, View source) {

    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds each of the five BindView fields of RejectedFragment to the view with the matching id
 * under the given root. Utils.findRequiredViewAsType throws when a view is missing or has another
 * type, so binding fails at once instead of leaving a null field.
 */
package com.mirirex.module.activity.expenses;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class RejectedFragment_ViewBinding implements Unbinder {
  public RejectedFragment_ViewBinding(RejectedFragment target, View source) {
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", HorizontalCalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
  }

  /**
   * Clears none of the fields it set, so after onDestroyView the fragment's view fields still
   * point at the old views.
   */
  @Override
  public void unbind() {
  }
}

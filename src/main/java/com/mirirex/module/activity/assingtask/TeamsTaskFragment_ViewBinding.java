/*
 * Butter Knife binding that fills the five @BindView fields of TeamsTaskFragment from its inflated
 * root when ButterKnife.bind is called in onCreateView. Each lookup throws if the id is missing or
 * the view has another type. unbind nulls those fields and drops the target.
 */
package com.mirirex.module.activity.assingtask;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class TeamsTaskFragment_ViewBinding implements Unbinder {
  private TeamsTaskFragment target;

  public TeamsTaskFragment_ViewBinding(TeamsTaskFragment target, View rootView) {
    this.target = target;
    target.calendarView = Utils.findRequiredViewAsType(rootView, R.id.calendarView, "field 'calendarView'", HorizontalCalendarView.class);
    target.aviLoader = Utils.findRequiredViewAsType(rootView, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(rootView, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(rootView, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(rootView, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamsTaskFragment target = this.target;
    // A second unbind returns here because the target was cleared. After unbind the fragment's
    // bound fields are null, so using them throws.
    if (target == null) return;
    this.target = null;

    target.calendarView = null;
    target.aviLoader = null;
    target.txtDataNotFount = null;
    target.recyclerView = null;
    target.swipeToRefresh = null;
  }
}

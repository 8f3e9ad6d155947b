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
    target.calendarView = Utils.d(source, R.id.calendarView, "field 'calendarView'", HorizontalCalendarView.class);
    target.recyclerView = Utils.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.d(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.swipeToRefresh = Utils.d(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.txtDataNotFount = Utils.d(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
  }
}

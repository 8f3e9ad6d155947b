/*
 * Assigns each bound view field of KmDailyReportFragment by looking up its id in the inflated
 * fragment layout passed as source. findRequiredViewAsType checks both that the view exists and
 * that it has the expected class; view_headingBottomDivider uses findRequiredView because its
 * field is a plain View. The quoted field names label the failure message when an id is missing.
 * unbind() leaves the fields untouched.
 */
package com.mirirex.module.activity.reports.km_report.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class KmDailyReportFragment_ViewBinding implements Unbinder {
  public KmDailyReportFragment_ViewBinding(KmDailyReportFragment target, View source) {
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", HorizontalCalendarView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.view_headingBottomDivider = Utils.findRequiredView(source, R.id.view_headingBottomDivider, "field 'view_headingBottomDivider'");
  }

  @Override
  public void unbind() {
  }
}

/*
 * Assigns every @BindView field of DailyReportFragment from the fragment's root view, fourteen in
 * all, with no click handlers. The fragment's ButterKnife.bind(this, rootView) runs this
 * constructor and keeps the returned Unbinder, and the fragment calls its unbind in onDestroyView.
 */
package com.mirirex.module.activity.reports.clientreport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import lecho.lib.hellocharts.view.PieChartView;

public class DailyReportFragment_ViewBinding implements Unbinder {
  public DailyReportFragment_ViewBinding(DailyReportFragment target, View source) {
    // Each lookup is required: if an id is absent from the inflated layout or the view has another
    // type, binding throws and names the field in the message. The order here differs from the
    // field order in the fragment, but each assignment is independent, so the order has no effect.
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", HorizontalCalendarView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
    target.mTextViewNoOfClient = Utils.findRequiredViewAsType(source, R.id.mTextViewNoOfClient, "field 'mTextViewNoOfClient'", TextView.class);
    target.mTextViewVisitsClient = Utils.findRequiredViewAsType(source, R.id.mTextViewVisitsClient, "field 'mTextViewVisitsClient'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.mTextViewNotClient = Utils.findRequiredViewAsType(source, R.id.mTextViewNotClient, "field 'mTextViewNotClient'", TextView.class);
    target.mTextViewPlanned = Utils.findRequiredViewAsType(source, R.id.mTextViewPlanned, "field 'mTextViewPlanned'", TextView.class);
    target.mTextViewDone = Utils.findRequiredViewAsType(source, R.id.mTextViewDone, "field 'mTextViewDone'", TextView.class);
    target.mTextViewPending = Utils.findRequiredViewAsType(source, R.id.mTextViewPending, "field 'mTextViewPending'", TextView.class);
    target.mTextViewInProgress = Utils.findRequiredViewAsType(source, R.id.mTextViewInProgress, "field 'mTextViewInProgress'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  /**
   * Does nothing, because no listeners were attached and the fields are left as they are.
   */
  @Override
  public void unbind() {
  }
}

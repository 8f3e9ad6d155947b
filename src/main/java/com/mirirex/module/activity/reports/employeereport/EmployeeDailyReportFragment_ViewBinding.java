/*
 * Fills the fragment's six annotated view fields by looking each one up by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a missing view or one of
 * the wrong type fails at bind time instead of leaving a null field.
 */
package com.mirirex.module.activity.reports.employeereport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class EmployeeDailyReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private EmployeeDailyReportFragment target;

  public EmployeeDailyReportFragment_ViewBinding(EmployeeDailyReportFragment target, View source) {
    this.target = target;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", HorizontalCalendarView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeDailyReportFragment target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy after unbind.
    target.calendarView = null;
    target.aviLoader = null;
    target.txtDataNotFount = null;
    target.recyclerView = null;
    target.layoutContent = null;
    target.layoutHeaders = null;
  }
}

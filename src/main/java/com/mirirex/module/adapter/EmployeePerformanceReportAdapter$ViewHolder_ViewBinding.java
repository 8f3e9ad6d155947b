/*
 * Connects an EmployeePerformanceReportAdapter.ViewHolder to its row layout: the constructor finds
 * five views by id in the given row view and assigns them to the holder's fields, and unbind later
 * clears those fields. One binding serves one holder, and unbind may run only once.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class EmployeePerformanceReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeePerformanceReportAdapter.ViewHolder target;

  public EmployeePerformanceReportAdapter$ViewHolder_ViewBinding(
      EmployeePerformanceReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // class, and the message names the field.
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.mTextUserName, "field 'mTextUserName'", TextView.class);
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.mTextViewStatus, "field 'mTextViewStatus'", TextView.class);
    target.mTextViewPlanned = Utils.findRequiredViewAsType(source, R.id.mTextViewPlanned, "field 'mTextViewPlanned'", TextView.class);
    target.mTextViewVisited = Utils.findRequiredViewAsType(source, R.id.mTextViewVisited, "field 'mTextViewVisited'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmployeePerformanceReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextUserName = null;
    target.mTextViewStatus = null;
    target.mTextViewPlanned = null;
    target.mTextViewVisited = null;
    target.layoutHeaders = null;
  }
}

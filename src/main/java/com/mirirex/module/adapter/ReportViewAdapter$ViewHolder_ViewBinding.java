/*
 * Binds the nine views of a task report row to ReportViewAdapter.ViewHolder, and clears them on
 * unbind. ButterKnife.bind in the holder's constructor locates this class by the holder's binary
 * class name plus "_ViewBinding". It calls this constructor with the holder and the inflated
 * task_report_view row. Because every lookup is required, the row layout must define all nine ids
 * with the matching view classes.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ReportViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportViewAdapter.ViewHolder target;

  public ReportViewAdapter$ViewHolder_ViewBinding(ReportViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class than the one given, makes this throw
    // IllegalStateException. The quoted field text is used in the error message.
    target.txtTaskStatus = Utils.findRequiredViewAsType(source, R.id.txtTaskStatus, "field 'txtTaskStatus'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtJobTitle = Utils.findRequiredViewAsType(source, R.id.txtJobTitle, "field 'txtJobTitle'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTaskDate = Utils.findRequiredViewAsType(source, R.id.txtTaskDate, "field 'txtTaskDate'", TextView.class);
    target.txtTaskIn = Utils.findRequiredViewAsType(source, R.id.txtTaskIn, "field 'txtTaskIn'", TextView.class);
    target.txtTaskOut = Utils.findRequiredViewAsType(source, R.id.txtTaskOut, "field 'txtTaskOut'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this assignment, any further unbind call fails the null check and throws.
    this.target = null;

    target.txtTaskStatus = null;
    target.txtClientName = null;
    target.txtJobTitle = null;
    target.txtAddress = null;
    target.layoutHeaders = null;
    target.txtUserName = null;
    target.txtTaskDate = null;
    target.txtTaskIn = null;
    target.txtTaskOut = null;
  }
}

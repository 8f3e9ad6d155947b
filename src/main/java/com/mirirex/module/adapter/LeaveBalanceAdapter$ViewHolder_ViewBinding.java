/*
 * Binds the ten views of a leave balance row to the fields of LeaveBalanceAdapter.ViewHolder by
 * id, with no click listeners, and clears them again in unbind.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class LeaveBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be detected.
   */
  private LeaveBalanceAdapter.ViewHolder target;

  public LeaveBalanceAdapter$ViewHolder_ViewBinding(LeaveBalanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a layout missing any of these ids, or holding a view of another
    // class, makes binding fail with the quoted field name in the message.
    target.txtJobTitle = Utils.findRequiredViewAsType(source, R.id.txtJobTitle, "field 'txtJobTitle'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtTaskStatus = Utils.findRequiredViewAsType(source, R.id.txtTaskStatus, "field 'txtTaskStatus'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.mTextViewTaskPurpose = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskPurpose, "field 'mTextViewTaskPurpose'", TextView.class);
    target.mTextViewTaskOutcome = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskOutcome, "field 'mTextViewTaskOutcome'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTaskDate = Utils.findRequiredViewAsType(source, R.id.txtTaskDate, "field 'txtTaskDate'", TextView.class);
    target.textViewLeaveDate = Utils.findRequiredViewAsType(source, R.id.textViewLeaveDate, "field 'textViewLeaveDate'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveBalanceAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from referencing views after unbind.
    target.txtJobTitle = null;
    target.txtClientName = null;
    target.txtAddress = null;
    target.txtTaskStatus = null;
    target.layoutHeaders = null;
    target.mTextViewTaskPurpose = null;
    target.mTextViewTaskOutcome = null;
    target.txtUserName = null;
    target.txtTaskDate = null;
    target.textViewLeaveDate = null;
  }
}

/*
 * Connects a TaskReportViewAdapter.MyViewHolder to the views of one inflated report row. The
 * constructor looks up each id in the source view, casts the view to the field's type and stores
 * it in the holder, so every holder field is set before the holder is used. unbind() later sets
 * all of those fields back to null and may run only once per binding.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskReportViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private TaskReportViewAdapter.MyViewHolder target;

  public TaskReportViewAdapter$MyViewHolder_ViewBinding(TaskReportViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source or the view has
    // another type, so a layout lacking any of these ids fails when the holder is built rather
    // than on first use.
    target.txtJobTitle = Utils.findRequiredViewAsType(source, R.id.txtJobTitle, "field 'txtJobTitle'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtAddressx = Utils.findRequiredViewAsType(source, R.id.txtAddressx, "field 'txtAddressx'", TextView.class);
    target.txtTaskStatus = Utils.findRequiredViewAsType(source, R.id.txtTaskStatus, "field 'txtTaskStatus'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.textViewNameOfEmp = Utils.findRequiredViewAsType(source, R.id.textView_nameOfEmp, "field 'textViewNameOfEmp'", TextView.class);
    target.imageViewTaskImage = Utils.findRequiredViewAsType(source, R.id.imageView_taskImage, "field 'imageViewTaskImage'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtTaskIn = Utils.findRequiredViewAsType(source, R.id.txtTaskIn, "field 'txtTaskIn'", TextView.class);
    target.txtOutCome = Utils.findRequiredViewAsType(source, R.id.txtOutCome, "field 'txtOutCome'", TextView.class);
    target.txtTaskOut = Utils.findRequiredViewAsType(source, R.id.txtTaskOut, "field 'txtTaskOut'", TextView.class);
    target.linearLayoutOoo = Utils.findRequiredViewAsType(source, R.id.linearLayout_ooo, "field 'linearLayoutOoo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the holder's fields are nulled,
    // so a repeated call reaches the null check and throws instead of clearing twice.
    TaskReportViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJobTitle = null;
    target.txtClientName = null;
    target.txtAddressx = null;
    target.txtTaskStatus = null;
    target.layoutHeaders = null;
    target.textViewNameOfEmp = null;
    target.imageViewTaskImage = null;
    target.txtUserName = null;
    target.txtAddress = null;
    target.txtTaskIn = null;
    target.txtOutCome = null;
    target.txtTaskOut = null;
    target.linearLayoutOoo = null;
  }
}

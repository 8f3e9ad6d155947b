/*
 * Connects a TaskViewAdapter.MyViewHolder to the views of one task row and wires a click on
 * txtTaskStatus to the holder's setTaskStatusClick. The constructor finds and casts each required
 * view into its holder field. It keeps the status view so unbind() can remove that listener after
 * nulling the fields. unbind() may run only once per binding.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class TaskViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaskViewAdapter.MyViewHolder target;

  /**
   * Kept apart from the holder's field because unbind nulls that field first and still needs the
   * view to detach its click listener.
   */
  private View viewTxtTaskStatus;

  public TaskViewAdapter$MyViewHolder_ViewBinding(final TaskViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtJobTitle = Utils.findRequiredViewAsType(source, R.id.txtJobTitle, "field 'txtJobTitle'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    // The status view is fetched uncast first, because the same view object also receives the
    // click listener below.
    View view = Utils.findRequiredView(source, R.id.txtTaskStatus, "field 'txtTaskStatus' and method 'setTaskStatusClick'");
    target.txtTaskStatus = Utils.castView(view, R.id.txtTaskStatus, "field 'txtTaskStatus'", TextView.class);
    viewTxtTaskStatus = view;
    // The debouncing listener ignores further clicks until a reset posted to the view runs. A
    // quick double tap therefore calls setTaskStatusClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTaskStatusClick(clicked);
      }
    });
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.mTextViewTaskPurpose = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskPurpose, "field 'mTextViewTaskPurpose'", TextView.class);
    target.mTextViewTaskOutcome = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskOutcome, "field 'mTextViewTaskOutcome'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTaskDate = Utils.findRequiredViewAsType(source, R.id.txtTaskDate, "field 'txtTaskDate'", TextView.class);
    target.txtTaskIn = Utils.findRequiredViewAsType(source, R.id.txtTaskIn, "field 'txtTaskIn'", TextView.class);
    target.txtTaskOut = Utils.findRequiredViewAsType(source, R.id.txtTaskOut, "field 'txtTaskOut'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskViewAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind reaches the null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJobTitle = null;
    target.textView10 = null;
    target.textView11 = null;
    target.textView9 = null;
    target.txtClientName = null;
    target.txtAddress = null;
    target.txtTaskStatus = null;
    target.layoutHeaders = null;
    target.mTextViewTaskPurpose = null;
    target.mTextViewTaskOutcome = null;
    target.txtUserName = null;
    target.txtTaskDate = null;
    target.txtTaskIn = null;
    target.txtTaskOut = null;

    // Removing the listener drops the status view's reference back to the holder through the
    // anonymous listener.
    viewTxtTaskStatus.setOnClickListener(null);
    viewTxtTaskStatus = null;
  }
}

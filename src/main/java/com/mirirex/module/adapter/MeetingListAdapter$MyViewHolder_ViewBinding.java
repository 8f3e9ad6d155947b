/*
 * Wires a MeetingListAdapter.MyViewHolder to a meeting row. Thirteen view fields are assigned from
 * the row, and the txtTaskStatus view also gets a click listener that forwards to the holder's
 * setTaskStatusClick. That view is kept in its own field so unbind can detach the listener after
 * clearing the holder's fields. Lookups throw when an id is missing or has the wrong class, and
 * unbind can run once.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class MeetingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MeetingListAdapter.MyViewHolder target;

  /**
   * Kept apart from target.txtTaskStatus because unbind nulls the holder field before it removes
   * the listener.
   */
  private View txtTaskStatusView;

  /**
   * target is final so the anonymous listener below can capture it and call back into the holder.
   */
  public MeetingListAdapter$MyViewHolder_ViewBinding(final MeetingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtJobTitle = Utils.findRequiredViewAsType(source, R.id.txtJobTitle, "field 'txtJobTitle'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the untyped
    // View is also needed for the listener. The description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.txtTaskStatus, "field 'txtTaskStatus' and method 'setTaskStatusClick'");
    target.txtTaskStatus = Utils.castView(view, R.id.txtTaskStatus, "field 'txtTaskStatus'", TextView.class);
    txtTaskStatusView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread post, so a fast double tap on the status normally reaches
    // setTaskStatusClick once.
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
    MeetingListAdapter.MyViewHolder target = this.target;
    // Second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJobTitle = null;
    target.textView9 = null;
    target.textView11 = null;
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

    // The listener is removed through the saved view, since target.txtTaskStatus was nulled above.
    // This drops the listener's reference to the holder.
    txtTaskStatusView.setOnClickListener(null);
    txtTaskStatusView = null;
  }
}

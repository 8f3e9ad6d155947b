/*
 * Wires a task row's child views into MyTaskAdapter.MyViewHolder by id. The constructor fills each
 * field with a required, type-checked view and routes clicks on the task-details button through a
 * debouncing listener to onTaskClicked. unbind nulls those fields and removes the listener, and it
 * may run only once, because a second call throws IllegalStateException.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class MyTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyTaskAdapter.MyViewHolder target;

  /**
   * Holds the details button so that unbind can remove its listener after the holder's fields are
   * nulled.
   */
  private View txtTaskDetailsView;

  public MyTaskAdapter$MyViewHolder_ViewBinding(final MyTaskAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textclienttype = Utils.findRequiredViewAsType(source, R.id.textclienttype, "field 'textclienttype'", TextView.class);
    target.txtJobTitle = Utils.findRequiredViewAsType(source, R.id.txtJobTitle, "field 'txtJobTitle'", TextView.class);
    // One lookup serves both the typed field and the click target, and the message names both in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.txtTaskDetails, "field 'txtTaskDetails' and method 'onTaskClicked'");
    // The details control must be a Button in the layout, because castView rejects any other class
    // with an error naming the field.
    target.txtTaskDetails = Utils.castView(view, R.id.txtTaskDetails, "field 'txtTaskDetails'", Button.class);
    txtTaskDetailsView = view;
    // Clicks pass the clicked view on to onTaskClicked, and the debounce drops a repeat tap that
    // arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskClicked(p0);
      }
    });
    // findRequiredViewAsType throws with the field name if the id is absent or the view has
    // another class, so every listed id must exist in the row layout.
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.mTextViewStatus, "field 'mTextViewStatus'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtClientType = Utils.findRequiredViewAsType(source, R.id.txtClientType, "field 'txtClientType'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTaskAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the null check above.
    this.target = null;

    target.textView12 = null;
    target.textclienttype = null;
    target.txtJobTitle = null;
    target.txtTaskDetails = null;
    target.mTextViewStatus = null;
    target.textView13 = null;
    target.txtClientName = null;
    target.textView14 = null;
    target.txtAddress = null;
    target.layoutHeaders = null;
    target.txtStartDate = null;
    target.txtTime = null;
    target.txtClientType = null;

    // Removing the listener stops the view from holding the captured holder after unbinding.
    txtTaskDetailsView.setOnClickListener(null);
    txtTaskDetailsView = null;
  }
}

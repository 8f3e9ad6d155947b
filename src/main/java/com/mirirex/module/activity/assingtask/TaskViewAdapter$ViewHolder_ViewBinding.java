/*
 * Connects a TaskViewAdapter row holder's fields to the views in its row and sends taps on the
 * edit icon and the remove text to the holder's onViewClick. The constructor must find every id
 * under source, with the right class, or it throws. unbind nulls the fields, detaches both
 * listeners and may be called only once.
 */
package com.mirirex.module.activity.assingtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which makes a second unbind throw.
   */
  private TaskViewAdapter.ViewHolder target;

  /**
   * Kept so that unbind can still detach the listener after it has nulled the holder's own field.
   */
  private View mImageEditTaskView;

  private View mTextViewRemoveView;

  @UiThread
  public TaskViewAdapter$ViewHolder_ViewBinding(final TaskViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain view first so the same reference serves the cast field, the kept reference
    // and the listener. Both clickable views share onViewClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.mImageEditTask, "field 'mImageEditTask' and method 'onViewClick'");
    target.mImageEditTask = Utils.castView(view, R.id.mImageEditTask, "field 'mImageEditTask'", CircleImageView.class);
    mImageEditTaskView = view;
    // Ignores further clicks until the main thread posts its reset, so a quick double tap on a row
    // fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtJobTitle = Utils.findRequiredViewAsType(source, R.id.txtJobTitle, "field 'txtJobTitle'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtClientType = Utils.findRequiredViewAsType(source, R.id.txtClientType, "field 'txtClientType'", TextView.class);
    target.mTextViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.mTextViewEmployeeName, "field 'mTextViewEmployeeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTextViewRemove, "field 'mTextViewRemove' and method 'onViewClick'");
    target.mTextViewRemove = Utils.castView(view, R.id.mTextViewRemove, "field 'mTextViewRemove'", TextView.class);
    mTextViewRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and clearing the field first is what lets a repeated unbind be detected.
    TaskViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageEditTask = null;
    target.txtJobTitle = null;
    target.textView14 = null;
    target.textView12 = null;
    target.textView13 = null;
    target.txtClientName = null;
    target.txtAddress = null;
    target.layoutHeaders = null;
    target.txtStartDate = null;
    target.txtTime = null;
    target.txtClientType = null;
    target.mTextViewEmployeeName = null;
    target.mTextViewRemove = null;

    // Each listener holds the holder, so detaching it keeps the recycled row view from referencing
    // the holder.
    mImageEditTaskView.setOnClickListener(null);
    mImageEditTaskView = null;

    mTextViewRemoveView.setOnClickListener(null);
    mTextViewRemoveView = null;
  }
}

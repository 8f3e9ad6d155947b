/*
 * Binds the three views of an employee list row to the fields of an EmployeeAdapter.ViewHolder and
 * clears them in unbind. Each lookup throws if its id is missing from the row or has another view
 * class. unbind throws if called a second time.
 */
package com.mirirex.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class EmployeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeAdapter.ViewHolder target;

  @UiThread
  public EmployeeAdapter$ViewHolder_ViewBinding(EmployeeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAdapter.ViewHolder target = this.target;
    // target is set to null on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeId = null;
    target.textView = null;
    target.itemViewLayout = null;
  }
}

/*
 * Binds the three view fields of a JobTypeAdapter row holder by id when the binding is
 * constructed, and nulls them on unbind. No listener is attached here, and unbind throws if it
 * runs a second time because the target is already cleared.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class JobTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobTypeAdapter.ViewHolder target;

  public JobTypeAdapter$ViewHolder_ViewBinding(JobTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JobTypeAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run. Throwing here stops the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeId = null;
    target.textView = null;
    target.itemViewLayout = null;
  }
}

/*
 * Binds the three view fields of a GSTAdapter row holder by id when the binding is constructed,
 * and nulls them on unbind. It wires no click listeners, and a second unbind throws because the
 * target is already null.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class GSTAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GSTAdapter.ViewHolder target;

  public GSTAdapter$ViewHolder_ViewBinding(GSTAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GSTAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run. Throwing here stops the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeId = null;
    target.textView = null;
    target.itemViewLayout = null;
  }
}

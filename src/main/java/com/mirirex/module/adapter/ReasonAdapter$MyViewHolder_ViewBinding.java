/*
 * Binds the single text view of a reason row to ReasonAdapter.MyViewHolder and clears it on
 * unbind. The lookup throws IllegalStateException if drop_down_item_view has no textView id or the
 * view is not a TextView.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ReasonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReasonAdapter.MyViewHolder target;

  public ReasonAdapter$MyViewHolder_ViewBinding(ReasonAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReasonAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.textView = null;
  }
}

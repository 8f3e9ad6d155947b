/*
 * Fills OrderNameAdapter.ViewHolder's two view fields from the row view and clears them on unbind.
 * Both IDs must exist in the row with the stated widget types, or the lookups throw. unbind throws
 * if called a second time, because target has already been nulled.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class OrderNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderNameAdapter.ViewHolder target;

  public OrderNameAdapter$ViewHolder_ViewBinding(OrderNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewClientNames = Utils.findRequiredViewAsType(source, R.id.textViewClientNames, "field 'textViewClientNames'", TextView.class);
    target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClientNames = null;
    target.navHeader = null;
  }
}

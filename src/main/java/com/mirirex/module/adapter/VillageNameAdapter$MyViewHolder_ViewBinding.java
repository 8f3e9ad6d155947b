/*
 * Connects a VillageNameAdapter.MyViewHolder to the views of one inflated row. The constructor
 * fills the holder's two view fields, and unbind clears them again. Each binding can be unbound
 * only once.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class VillageNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VillageNameAdapter.MyViewHolder target;

  public VillageNameAdapter$MyViewHolder_ViewBinding(VillageNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view is of a different type, so a layout change shows up here at once.
    target.textViewClientNames = Utils.findRequiredViewAsType(source, R.id.textViewClientNames, "field 'textViewClientNames'", TextView.class);
    target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VillageNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClientNames = null;
    target.navHeader = null;
  }
}

/*
 * Binds the address text and header layout of a location row to LocationAdapter.MyViewHolder and
 * clears them in unbind, which throws if it is called twice.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class LocationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LocationAdapter.MyViewHolder target;

  public LocationAdapter$MyViewHolder_ViewBinding(LocationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    // The header is found under the nav_header id but stored in the navHeader field.
    target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocationAdapter.MyViewHolder target = this.target;
    // The holder reference is the only record that binding happened, so it is checked and cleared
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAddress = null;
    target.navHeader = null;
  }
}

/*
 * Binds the text view and header layout of a client name row into the holder's two fields, and
 * unbind clears both. Neither view gets a click listener here, because the holder sets its own
 * listener on the whole row. A second unbind call throws because the target reference is cleared
 * first.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ClientNamesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClientNamesAdapter.MyViewHolder target;

  public ClientNamesAdapter$MyViewHolder_ViewBinding(ClientNamesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewClientNames = Utils.findRequiredViewAsType(source, R.id.textViewClientNames, "field 'textViewClientNames'", TextView.class);
    target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClientNamesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClientNames = null;
    target.navHeader = null;
  }
}

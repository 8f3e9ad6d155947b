/*
 * Sets the client-name TextView of a ClientsRouteAdapter.ClientsOfRouteViewHolder from its item
 * view. ButterKnife.bind finds this class by name, and a missing or mistyped ID throws an
 * IllegalStateException.
 */
package com.mirirex.module.activity.route.routes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ClientsRouteAdapter$ClientsOfRouteViewHolder_ViewBinding implements Unbinder {
    public ClientsRouteAdapter$ClientsOfRouteViewHolder_ViewBinding(ClientsRouteAdapter.ClientsOfRouteViewHolder clientsOfRouteViewHolder, View view) {
        clientsOfRouteViewHolder.textViewClientName = Utils.findRequiredViewAsType(view, R.id.textViewClientName, "field 'textViewClientName'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}

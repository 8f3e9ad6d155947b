/*
 * Copies the views of one assign-route row into the fields of an AssignRouteAdapter.ViewHolder.
 * ButterKnife.bind in that holder's constructor finds this class by name and calls this
 * constructor with the holder and its item view. Because of that, the fields are set before the
 * constructor attaches its click listeners.
 */
package com.mirirex.module.activity.route.routes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AssignRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AssignRouteAdapter$ViewHolder_ViewBinding(AssignRouteAdapter.ViewHolder viewHolder, View view) {
        // Each lookup throws an IllegalStateException that quotes the field text if the item
        // layout lacks the ID or the view has another type. A renamed layout ID therefore fails
        // when the first row is created, not later as a null field.
        viewHolder.imageViewAssignIcon = Utils.findRequiredViewAsType(view, R.id.imageViewAssignIcon, "field 'imageViewAssignIcon'", ImageView.class);
        viewHolder.imageViewEditRoute = Utils.findRequiredViewAsType(view, R.id.imageViewEditRoute, "field 'imageViewEditRoute'", ImageView.class);
        viewHolder.textViewRouteName = Utils.findRequiredViewAsType(view, R.id.textViewRouteName, "field 'textViewRouteName'", TextView.class);
        viewHolder.textViewEmployeeName = Utils.findRequiredViewAsType(view, R.id.textViewEmployeeName, "field 'textViewEmployeeName'", TextView.class);
        viewHolder.rlClientsOfRoute = Utils.findRequiredViewAsType(view, R.id.rlClientsOfRoute, "field 'rlClientsOfRoute'", RelativeLayout.class);
        viewHolder.recyclerViewClientsList = Utils.findRequiredViewAsType(view, R.id.recyclerViewClientsList, "field 'recyclerViewClientsList'", RecyclerView.class);
        viewHolder.textViewImageDropdownClientsList = Utils.findRequiredViewAsType(view, R.id.textViewImageDropdownClientsList, "field 'textViewImageDropdownClientsList'", TextView.class);
        viewHolder.tvClientCount = Utils.findRequiredViewAsType(view, R.id.tvClientCount, "field 'tvClientCount'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}

/*
 * Sets the five view fields of an EmployeeDetailListAdapter.RoutesOfEmployeeViewHolder from its
 * item view: name, route count, dropdown icon, clickable header and nested route list.
 * ButterKnife.bind in that holder's constructor finds this class by name and calls this
 * constructor. The fields are therefore set before the header's click listener is attached.
 */
package com.mirirex.module.activity.route.routes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class EmployeeDetailListAdapter$RoutesOfEmployeeViewHolder_ViewBinding implements Unbinder {
    public EmployeeDetailListAdapter$RoutesOfEmployeeViewHolder_ViewBinding(EmployeeDetailListAdapter.RoutesOfEmployeeViewHolder routesOfEmployeeViewHolder, View view) {
        // A missing ID or a view of another type throws an IllegalStateException that quotes the
        // field text.
        routesOfEmployeeViewHolder.textViewEmployeeName = Utils.findRequiredViewAsType(view, R.id.textViewEmployeeName, "field 'textViewEmployeeName'", TextView.class);
        routesOfEmployeeViewHolder.textViewImageDropdownRoutesList = Utils.findRequiredViewAsType(view, R.id.textViewImageDropdownRoutesList, "field 'textViewImageDropdownRoutesList'", TextView.class);
        routesOfEmployeeViewHolder.tvAssignedEmployeeCount = Utils.findRequiredViewAsType(view, R.id.tvAssignedEmployeeCount, "field 'tvAssignedEmployeeCount'", TextView.class);
        routesOfEmployeeViewHolder.rlRoutesOfEmployee = Utils.findRequiredViewAsType(view, R.id.rlRoutesOfEmployee, "field 'rlRoutesOfEmployee'", RelativeLayout.class);
        routesOfEmployeeViewHolder.recyclerViewRoutesList = Utils.findRequiredViewAsType(view, R.id.recyclerViewRoutesList, "field 'recyclerViewRoutesList'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}

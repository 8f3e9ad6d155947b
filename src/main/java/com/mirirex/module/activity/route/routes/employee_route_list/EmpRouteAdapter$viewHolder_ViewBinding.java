/*
 * Binds the row holder's route-name field by finding the required TextView in the row view and
 * casting it. Unbind does nothing, so the field stays set.
 */
package com.mirirex.module.activity.route.routes.employee_route_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class EmpRouteAdapter$viewHolder_ViewBinding implements Unbinder {
  public EmpRouteAdapter$viewHolder_ViewBinding(EmpRouteAdapter.viewHolder target, View source) {
    target.textViewRouteName = Utils.findRequiredViewAsType(source, R.id.textViewRouteName, "field 'textViewRouteName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

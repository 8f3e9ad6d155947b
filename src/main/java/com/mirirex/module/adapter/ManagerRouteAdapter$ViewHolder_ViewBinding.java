/*
 * Connects the ten view fields of a ManagerRouteAdapter.ViewHolder to the child views of one row,
 * and clears them again. The constructor looks up each id in the source view and assigns the typed
 * result directly into the holder's package-visible fields. unbind nulls the same fields and works
 * once per binding object.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ManagerRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a second unbind call is caught by the null
   * check and rejected.
   */
  private ManagerRouteAdapter.ViewHolder target;

  public ManagerRouteAdapter$ViewHolder_ViewBinding(ManagerRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field description only appears in that error message, so every id
    // here must exist in the row layout the adapter inflates.
    target.textViewTitleRoute = Utils.findRequiredViewAsType(source, R.id.textViewTitleRoute, "field 'textViewTitleRoute'", TextView.class);
    target.textViewRouteName = Utils.findRequiredViewAsType(source, R.id.textViewRouteName, "field 'textViewRouteName'", TextView.class);
    target.textViewRouteDate = Utils.findRequiredViewAsType(source, R.id.textViewRouteDate, "field 'textViewRouteDate'", TextView.class);
    target.textViewAssignedEmployeeTitle = Utils.findRequiredViewAsType(source, R.id.textViewAssignedEmployeeTitle, "field 'textViewAssignedEmployeeTitle'", TextView.class);
    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeName, "field 'textViewEmployeeName'", TextView.class);
    target.llAssignedEmpTitle = Utils.findRequiredViewAsType(source, R.id.llAssignedEmpTitle, "field 'llAssignedEmpTitle'", LinearLayout.class);
    target.mTextViewVisitType = Utils.findRequiredViewAsType(source, R.id.mTextViewVisitType, "field 'mTextViewVisitType'", TextView.class);
    target.llAssignedClientTitle = Utils.findRequiredViewAsType(source, R.id.llAssignedClientTitle, "field 'llAssignedClientTitle'", LinearLayout.class);
    target.rlClientsOfRoute = Utils.findRequiredViewAsType(source, R.id.rlClientsOfRoute, "field 'rlClientsOfRoute'", RelativeLayout.class);
    target.layoutTeamView = Utils.findRequiredViewAsType(source, R.id.layoutTeamView, "field 'layoutTeamView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerRouteAdapter.ViewHolder target = this.target;
    // The field is read into a local first so the method can clear this.target and still null the
    // holder's fields. A repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitleRoute = null;
    target.textViewRouteName = null;
    target.textViewRouteDate = null;
    target.textViewAssignedEmployeeTitle = null;
    target.textViewEmployeeName = null;
    target.llAssignedEmpTitle = null;
    target.mTextViewVisitType = null;
    target.llAssignedClientTitle = null;
    target.rlClientsOfRoute = null;
    target.layoutTeamView = null;
  }
}

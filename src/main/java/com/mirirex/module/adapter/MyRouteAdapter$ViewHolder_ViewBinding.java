/*
 * Wires an inflated route row to a MyRouteAdapter.ViewHolder. The constructor looks up each
 * required child view by id, casts it and stores it in the holder's fields, and attaches a
 * debouncing click listener on the assign icon that forwards to the holder's onViewClicked. unbind
 * reverses this by nulling every field and detaching that listener. The constructor must run
 * before unbind, and unbind may run only once per instance.
 */
package com.mirirex.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class MyRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRouteAdapter.ViewHolder target;

  /**
   * Keeps the assign-icon view so that unbind can still remove its click listener after the
   * holder's own field has been nulled.
   */
  private View view7f0a011a;

  public MyRouteAdapter$ViewHolder_ViewBinding(final MyRouteAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.textViewTitleRoute = Utils.findRequiredViewAsType(source, R.id.textViewTitleRoute, "field 'textViewTitleRoute'", TextView.class);
    target.textViewRouteName = Utils.findRequiredViewAsType(source, R.id.textViewRouteName, "field 'textViewRouteName'", TextView.class);
    // Fetched as a plain View first because it serves two roles, the typed field and the click
    // target, and the message names both so a missing id reports which bindings failed.
    view = Utils.findRequiredView(source, R.id.imageViewAssignIcon, "field 'imageViewAssignIcon' and method 'onViewClicked'");
    // The id is cast to TextView, so the layout must declare this view as a TextView or castView
    // throws with an error naming the field.
    target.imageViewAssignIcon = Utils.castView(view, R.id.imageViewAssignIcon, "field 'imageViewAssignIcon'", TextView.class);
    view7f0a011a = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // the icon do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClientCount = Utils.findRequiredViewAsType(source, R.id.tvClientCount, "field 'tvClientCount'", TextView.class);
    target.llAssignedClientTitle = Utils.findRequiredViewAsType(source, R.id.llAssignedClientTitle, "field 'llAssignedClientTitle'", LinearLayout.class);
    target.textViewImageDropdownClientsList = Utils.findRequiredViewAsType(source, R.id.textViewImageDropdownClientsList, "field 'textViewImageDropdownClientsList'", TextView.class);
    target.rlClientsOfRoute = Utils.findRequiredViewAsType(source, R.id.rlClientsOfRoute, "field 'rlClientsOfRoute'", RelativeLayout.class);
    target.recyclerViewClientsList = Utils.findRequiredViewAsType(source, R.id.recyclerViewClientsList, "field 'recyclerViewClientsList'", RecyclerView.class);
    target.layoutTeamView = Utils.findRequiredViewAsType(source, R.id.layoutTeamView, "field 'layoutTeamView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyRouteAdapter.ViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitleRoute = null;
    target.textViewRouteName = null;
    target.imageViewAssignIcon = null;
    target.tvClientCount = null;
    target.llAssignedClientTitle = null;
    target.textViewImageDropdownClientsList = null;
    target.rlClientsOfRoute = null;
    target.recyclerViewClientsList = null;
    target.layoutTeamView = null;
    target.progressBar = null;

    // Detaching the listener stops the anonymous listener, which captures the final target, from
    // keeping the holder reachable through the view.
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
  }
}

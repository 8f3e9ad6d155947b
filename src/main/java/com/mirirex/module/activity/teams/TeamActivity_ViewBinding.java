/*
 * Connects TeamActivity's annotated view fields and its Save handler to the views of its layout,
 * and undoes both in unbind. The one-argument constructor looks the views up in the activity's
 * window. Each lookup is required, so a missing or wrongly typed view fails at bind time rather
 * than later.
 */
package com.mirirex.module.activity.teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * The Save button is kept so unbind can detach its click listener.
   */
  private View view2131296700;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
    target.recyclerViewMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewMembers, "field 'recyclerViewMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onSave'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    view2131296700 = view;
    // The debouncing listener drops clicks that arrive too quickly after the previous one, so a
    // fast double tap on Save reaches onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aviLoader = null;
    target.recyclerView = null;
    target.txtDataNotFount = null;
    target.txtTeamName = null;
    target.recyclerViewMembers = null;
    target.mButtonSave = null;

    // Removing the listener drops the button's route back to the activity through the click
    // handler.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}

/*
 * Binds LeaveActivity's view fields to views looked up by id under a root view, and clears them
 * again on unbind. Every lookup is required: a missing id or a view of the wrong class fails at
 * bind time with a message naming the field. The one-argument constructor uses the window's decor
 * view as the root. A binding can be cleared once only.
 */
package com.mirirex.module.activity.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.mirirex.module.commom.LockableViewPager;

public class LeaveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private LeaveActivity target;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // The activity's content view must already be set, because every lookup searches the current
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbarAnimation = Utils.findRequiredViewAsType(source, R.id.toolbar_animation, "field 'toolbarAnimation'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LockableViewPager.class);
    // Bound as a plain View, so unlike the other fields no class is checked.
    target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the guard above instead of
    // nulling an activity twice.
    this.target = null;

    target.appbar = null;
    target.toolbarAnimation = null;
    target.coordinatorLayout = null;
    target.tabs = null;
    target.viewPager = null;
    target.lineView1 = null;
    target.toolbar = null;
  }
}

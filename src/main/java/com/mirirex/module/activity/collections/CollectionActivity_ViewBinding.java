/*
 * Fills the view fields of a CollectionActivity from its inflated layout, so the activity can use
 * its toolbars, tabs, app bar, pager and coordinator once the constructor returns.
 */
package com.mirirex.module.activity.collections;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.mirirex.module.commom.LockableViewPager;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup casts the view found under its id to the field's type. It throws an exception
   * quoting the field description if the id is absent from source or the type differs, so the
   * layout must contain all six ids.
   */
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarAnimation = Utils.findRequiredViewAsType(source, R.id.toolbar_animation, "field 'toolbarAnimation'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LockableViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
  }
}

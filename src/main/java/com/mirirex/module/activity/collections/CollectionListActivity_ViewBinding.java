/*
 * Fills the seven view fields of a CollectionListActivity from its inflated layout, so the
 * activity can use them once binding returns.
 */
package com.mirirex.module.activity.collections;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CollectionListActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup casts the view found under its id to the field's type. It throws an exception
   * quoting the field description if the id is missing or the type differs. The lookups are
   * independent, so their order does not matter.
   */
  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}

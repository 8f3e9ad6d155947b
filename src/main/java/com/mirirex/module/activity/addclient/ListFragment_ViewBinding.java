/*
 * Fills the six annotated view fields of a ListFragment from a view tree by id, and clears them
 * again on unbind. Each lookup fails at once, naming the field, when the id is missing or the view
 * has another type.
 */
package com.mirirex.module.activity.addclient;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  /**
   * Runs on each ButterKnife.bind call; binding the same view twice just assigns the same views
   * again.
   */
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewAlphabets = Utils.findRequiredViewAsType(source, R.id.recyclerViewAlphabets, "field 'recyclerViewAlphabets'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // The target is nulled before its fields are, so a second unbind returns here and does
    // nothing.
    if (target == null) return;
    this.target = null;

    target.lblDataNotFound = null;
    target.progressBar = null;
    target.aviLoader = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerViewAlphabets = null;
  }
}

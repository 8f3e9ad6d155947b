/*
 * Binds TodayJoinFragment's layout views to its fields and sends clicks on the date label to
 * onViewClicked. unbind clears only that click wiring.
 */
package com.mirirex.module.activity.reports.route_join.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayJoinFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can remove the click listener.
   */
  private View dateClickView;

  /**
   * Each findRequired call throws, with the given description, when the id is missing or has
   * another type, so a layout without any of these views fails at bind time.
   */
  public TodayJoinFragment_ViewBinding(final TodayJoinFragment target, View view) {
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(view, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    View view1 = Utils.findRequiredView(view, R.id.mTextViewDate, "field 'mTextViewDate' and method 'onViewClicked'");
    target.mTextViewDate = Utils.castView(view1, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
    dateClickView = view1;
    // The debouncing listener ignores a repeated click until the previous one has been handled, so
    // a quick double tap opens one dialog.
    dateClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aviLoader = Utils.findRequiredViewAsType(view, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(view, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears only the listener and this reference; the fragment's fields keep their views.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}

/*
 * ButterKnife view binding for the visit history list screen. The constructor assigns each
 * annotated field from source by id and fails with an exception if a view is missing or has the
 * wrong type. unbind clears those fields and may run only once. No click listeners are bound here.
 */
package com.mirirex.module.activity.visit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VisitHistoryFilterActivity_ViewBinding implements Unbinder {
  private VisitHistoryFilterActivity target;

  /**
   * Each lookup checks both that the view exists and that it has the field's type.
   */
  public VisitHistoryFilterActivity_ViewBinding(VisitHistoryFilterActivity target, View source) {
    this.target = target;

    target.mEditTextSearchClient = Utils.findRequiredViewAsType(source, R.id.mEditTextSearchClient, "field 'mEditTextSearchClient'", EditText.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Clears the target first, so a second call throws instead of clearing again.
   */
  @Override
  public void unbind() {
    VisitHistoryFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextSearchClient = null;
    target.lblDataNotFound = null;
    target.aviLoader = null;
    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
  }
}

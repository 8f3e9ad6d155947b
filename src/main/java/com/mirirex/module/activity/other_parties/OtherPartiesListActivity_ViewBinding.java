/*
 * Looks up each bound view of OtherPartiesListActivity in the given root view and assigns it to
 * the matching field, so the activity can use those fields directly afterwards.
 */
package com.mirirex.module.activity.other_parties;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class OtherPartiesListActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
   * passed in must contain all nine views. lineView1 is fetched as a plain View, with no type
   * check.
   */
  public OtherPartiesListActivity_ViewBinding(OtherPartiesListActivity target, View source) {
    target.aviLoader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.tvToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    target.txtDataNotFount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.lineView1 = butterknife.internal.Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
    target.mTextViewDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
  }

  /**
   * Releases nothing: the activity's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

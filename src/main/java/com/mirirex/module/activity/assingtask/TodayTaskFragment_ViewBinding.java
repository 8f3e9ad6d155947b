/*
 * Binds the fragment's four annotated view fields from the inflated layout and clears them again
 * on unbind; ButterKnife.bind returns this object in onCreateView.
 */
package com.mirirex.module.activity.assingtask;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayTaskFragment_ViewBinding implements Unbinder {
  private TodayTaskFragment target;

  /**
   * Each lookup is required, so a missing id or a wrong view type fails the bind instead of
   * leaving a null field.
   */
  public TodayTaskFragment_ViewBinding(TodayTaskFragment target, View source) {
    this.target = target;
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TodayTaskFragment target = this.target;
    // A second unbind returns at once, because target was cleared the first time.
    if (target == null) return;
    this.target = null;

    target.aviLoader = null;
    target.recyclerView = null;
    target.txtDataNotFount = null;
    target.swipeToRefresh = null;
  }
}

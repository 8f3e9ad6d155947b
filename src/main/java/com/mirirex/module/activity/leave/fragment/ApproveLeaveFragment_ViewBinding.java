/*
 * ButterKnife binding for ApproveLeaveFragment: when the fragment's view is bound, it finds each
 * required view in the inflated layout and assigns it to the matching field.
 */
package com.mirirex.module.activity.leave.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ApproveLeaveFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent or the view has another type, and the quoted field name
   * appears in that error.
   */
  public ApproveLeaveFragment_ViewBinding(ApproveLeaveFragment target, View source) {
    target.mEditTextSearchClient = Utils.findRequiredViewAsType(source, R.id.mEditTextSearchClient, "field 'mEditTextSearchClient'", EditText.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
  }

  /**
   * Left empty, so unbinding keeps the fields pointing at their views.
   */
  @Override
  public void unbind() {
  }
}

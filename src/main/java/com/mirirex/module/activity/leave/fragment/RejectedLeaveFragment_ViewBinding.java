/*
 * Assigns the fragment's five @BindView fields from the inflated root view. Each
 * findRequiredViewAsType call throws, with the given field description in its message, if the id
 * is missing or the view has a different type.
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

public class RejectedLeaveFragment_ViewBinding implements Unbinder {
    public RejectedLeaveFragment_ViewBinding(RejectedLeaveFragment rejectedLeaveFragment, View view) {
        rejectedLeaveFragment.mEditTextSearchClient = Utils.findRequiredViewAsType(view, R.id.mEditTextSearchClient, "field 'mEditTextSearchClient'", EditText.class);
        rejectedLeaveFragment.lblDataNotFound = Utils.findRequiredViewAsType(view, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
        rejectedLeaveFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        rejectedLeaveFragment.swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        rejectedLeaveFragment.aviLoader = Utils.findRequiredViewAsType(view, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);

    }

  /**
   * Does nothing, so the fragment's view fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Fills the fragment's view fields from the inflated layout and clears them on unbind. The
 * constructor looks up each view by id and type, and a missing view or wrong type fails at bind
 * time with the field name in the message.
 */
package com.mirirex.module.activity.order_new.order_list_new;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class OrderListFragmentNew_ViewBinding implements Unbinder {
    private OrderListFragmentNew target;

    /**
     * Runs when ButterKnife.bind is called in onCreateView, before the fragment uses any of these
     * fields.
     */
    public OrderListFragmentNew_ViewBinding(OrderListFragmentNew target, View source) {
        this.target = target;
        target.mEditTextSearchClient = Utils.findRequiredViewAsType(source, R.id.mEditTextSearchClient, "field 'mEditTextSearchClient'", EditText.class);
        target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
        target.mLabelSelectEmp = Utils.findRequiredViewAsType(source, R.id.mLabelSelectEmp, "field 'mLabelSelectEmp'", TextView.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.mSpinnerEmployeeName = Utils.findRequiredViewAsType(source, R.id.mSpinnerEmployeeName, "field 'mSpinnerEmployeeName'", Spinner.class);
        target.mLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    OrderListFragmentNew target = this.target;
    // A second unbind returns here, because the first call nulled target; each view field is then
    // nulled so the fragment stops holding the old views.
    if (target == null) return;
    this.target = null;

    target.mEditTextSearchClient = null;
    target.lblDataNotFound = null;
    target.mLabelSelectEmp = null;
    target.aviLoader = null;
    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.mSpinnerEmployeeName = null;
    target.mLayoutSpinner = null;
  }
}

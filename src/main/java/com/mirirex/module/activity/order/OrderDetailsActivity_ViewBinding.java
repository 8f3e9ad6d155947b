package com.mirirex.module.activity.order;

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

/**
 * Binds OrderDetailsActivity's views by id and routes mButtonSave and mButtonShipment clicks to
 * onViewClicked. unbind releases them.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View viewMButtonSave;

  private View viewMButtonShipment;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", TextView.class);
    viewMButtonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mButtonShipment, "field 'mButtonShipment' and method 'onViewClicked'");
    target.mButtonShipment = Utils.castView(view, R.id.mButtonShipment, "field 'mButtonShipment'", TextView.class);
    viewMButtonShipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextViewClientName = Utils.findRequiredViewAsType(source, R.id.mTextViewClientName, "field 'mTextViewClientName'", TextView.class);
    target.mTextViewOrderRefNumber = Utils.findRequiredViewAsType(source, R.id.mTextViewOrderRefNumber, "field 'mTextViewOrderRefNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.mButtonSave = null;
    target.aviLoader = null;
    target.swipeToRefresh = null;
    target.lblDataNotFound = null;
    target.mButtonShipment = null;
    target.mTextViewClientName = null;
    target.mTextViewOrderRefNumber = null;

    viewMButtonSave.setOnClickListener(null);
    viewMButtonSave = null;
    viewMButtonShipment.setOnClickListener(null);
    viewMButtonShipment = null;
  }
}

/*
 * Connects VisitDetailsActivity's bound fields to views in its layout by id and sends clicks on
 * the date label to onClickView. Each required lookup throws if the id is absent or the view has
 * another type. mTextDatePicker is found once and used both as the field and as the click source.
 * Its DebouncingOnClickListener ignores further clicks until the current one has been handled,
 * which keeps a double tap from opening the date picker twice.
 */
package com.mirirex.module.activity.addclient;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VisitDetailsActivity_ViewBinding implements Unbinder {
  private View datePickerView;

  public VisitDetailsActivity_ViewBinding(final VisitDetailsActivity target, View source) {
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.mTextCompanyName = Utils.findRequiredViewAsType(source, R.id.mTextCompanyName, "field 'mTextCompanyName'", TextView.class);
    View view;
    // The message names both the field and the method, so a missing view is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.mTextDatePicker, "field 'mTextDatePicker' and method 'onClickView'");
    target.mTextDatePicker = Utils.castView(view, R.id.mTextDatePicker, "field 'mTextDatePicker'", TextView.class);
    datePickerView = view;
    // The clicked view is passed through unchanged, so onClickView's switch on its id selects the
    // mTextDatePicker case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }


  /**
   * Performs no unbinding; the fields and the click listener stay in place.
   */
  @Override
  public void unbind() {
  }
}

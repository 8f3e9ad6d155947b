/*
 * Binds the summary screen's views for OrderSummeryActivity. The constructor looks up each
 * required view in the source view, assigns it to the activity's field and hooks the save and
 * cancel buttons to onViewClicked. ButterKnife.bind(this) in onCreate reaches this constructor, so
 * the fields are set before onCreate goes on to use them.
 */
package com.mirirex.module.activity.order_new.create_new_order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class OrderSummeryActivity_ViewBinding implements Unbinder {

    private View saveButtonView;
    private View cancelButtonView;

    public OrderSummeryActivity_ViewBinding(final OrderSummeryActivity target, View source) {
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each button is looked up once and then cast, because the same view serves both the field
        // and the click listener. The listener's view is also kept in saveButtonView or
        // cancelButtonView.
        view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        saveButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the previous one, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.mButtonCancel, "field 'mButtonCancel' and method 'onViewClicked'");
        target.mButtonCancel = Utils.castView(view, R.id.mButtonCancel, "field 'mButtonCancel'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtTotalOfSummery = Utils.findRequiredViewAsType(source, R.id.txtTotalOfSummery, "field 'txtTotalOfSummery'", TextView.class);
        target.txtCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.txtCurrencySymbol, "field 'txtCurrencySymbol'", TextView.class);
    }

  /**
   * Clears nothing: the fields and listeners set in the constructor stay in place for the
   * activity's lifetime.
   */
  @Override
  public void unbind() {
  }
}

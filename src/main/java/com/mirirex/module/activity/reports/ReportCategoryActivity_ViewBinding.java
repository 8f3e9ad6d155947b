/*
 * Connects ReportCategoryActivity's annotated fields to the views in its layout and routes clicks
 * on the two summary cards to onViewClicked. ButterKnife.bind(this) in the activity runs this
 * constructor. unbind detaches the two click listeners and drops the saved card references.
 */
package com.mirirex.module.activity.reports;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ReportCategoryActivity_ViewBinding implements Unbinder {
  private View viewClientPerformanceSummary;

  private View viewEmployeePerformanceSummary;

  public ReportCategoryActivity_ViewBinding(final ReportCategoryActivity target, View source) {
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mCardClientPerformanceSummary, "field 'mCardClientPerformanceSummary' and method 'onViewClicked'");
    target.mCardClientPerformanceSummary = Utils.castView(view, R.id.mCardClientPerformanceSummary, "field 'mCardClientPerformanceSummary'", CardView.class);
    // Kept so that unbind can remove the listener later.
    viewClientPerformanceSummary = view;
    // DebouncingOnClickListener drops very rapid repeat clicks, so a quick double tap on a card
    // starts its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCardEmployeePerformanceSummary, "field 'mCardEmployeePerformanceSummary' and method 'onViewClicked'");
    target.mCardEmployeePerformanceSummary = Utils.castView(view, R.id.mCardEmployeePerformanceSummary, "field 'mCardEmployeePerformanceSummary'", CardView.class);
    viewEmployeePerformanceSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Removes the listener before clearing the reference. The saved views are null afterwards, so
    // this expects a single call.
    viewClientPerformanceSummary.setOnClickListener(null);
    viewClientPerformanceSummary = null;
    viewEmployeePerformanceSummary.setOnClickListener(null);
    viewEmployeePerformanceSummary = null;
  }
}

/*
 * Binds the four views of a dashboard report row to the fields of a
 * DashboardReportContentAdapter.ViewHolder, and later clears them. The constructor looks up each
 * id in the inflated row and stores the view in the holder. unbind nulls the same fields and works
 * only once per binding.
 */
package com.mirirex.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class DashboardReportContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardReportContentAdapter.ViewHolder target;

  @UiThread
  public DashboardReportContentAdapter$ViewHolder_ViewBinding(
      DashboardReportContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another class, so the layout must hold all four ids with these types.
    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.mTextViewCount, "field 'mTextViewCount'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layoutView, "field 'layoutView'", RelativeLayout.class);
    target.greetingCard = Utils.findRequiredViewAsType(source, R.id.greetingCard, "field 'greetingCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardReportContentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCount = null;
    target.mTextViewTitle = null;
    target.layoutView = null;
    target.greetingCard = null;
  }
}

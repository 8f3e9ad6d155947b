/*
 * Finds the count, title, layout and card views of a report tile by id and stores them in a
 * DashboardOrderContentAdapter.ViewHolder, then nulls them in unbind. Each lookup fails with an
 * exception when its id is missing, and no click listener is registered.
 */
package com.mirirex.module.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class DashboardOrderContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardOrderContentAdapter.ViewHolder target;

  public DashboardOrderContentAdapter$ViewHolder_ViewBinding(
      DashboardOrderContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.mTextViewCount, "field 'mTextViewCount'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layoutView, "field 'layoutView'", RelativeLayout.class);
    target.greetingCard = Utils.findRequiredViewAsType(source, R.id.greetingCard, "field 'greetingCard'", CardView.class);
  }

  @Override
  public void unbind() {
    DashboardOrderContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw instead of clearing again.
    this.target = null;

    target.mTextViewCount = null;
    target.mTextViewTitle = null;
    target.layoutView = null;
    target.greetingCard = null;
  }
}

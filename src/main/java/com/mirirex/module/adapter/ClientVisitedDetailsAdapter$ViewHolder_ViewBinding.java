/*
 * Looks up the four text views of a visited-details row by id and stores them in a
 * ClientVisitedDetailsAdapter.ViewHolder, then clears them again on unbind. Each lookup fails with
 * an exception when its id is absent from the row's views.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ClientVisitedDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientVisitedDetailsAdapter.ViewHolder target;

  public ClientVisitedDetailsAdapter$ViewHolder_ViewBinding(ClientVisitedDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
    target.mTextViewVisitedBy = Utils.findRequiredViewAsType(source, R.id.mTextViewVisitedBy, "field 'mTextViewVisitedBy'", TextView.class);
    target.mTextViewInTime = Utils.findRequiredViewAsType(source, R.id.mTextViewInTime, "field 'mTextViewInTime'", TextView.class);
    target.mTextViewOutTime = Utils.findRequiredViewAsType(source, R.id.mTextViewOutTime, "field 'mTextViewOutTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientVisitedDetailsAdapter.ViewHolder target = this.target;
    // Clearing the target first means that a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mTextViewVisitedBy = null;
    target.mTextViewInTime = null;
    target.mTextViewOutTime = null;
  }
}

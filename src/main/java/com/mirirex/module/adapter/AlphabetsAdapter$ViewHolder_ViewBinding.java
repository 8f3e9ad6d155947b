/*
 * Binds the three view fields of an AlphabetsAdapter.ViewHolder to views looked up by id in one
 * row layout, and clears them again on unbind.
 */
package com.mirirex.module.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AlphabetsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlphabetsAdapter.ViewHolder target;

  public AlphabetsAdapter$ViewHolder_ViewBinding(AlphabetsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from source, so a renamed or removed
    // view in alphabets_item_view fails here and not later on first use.
    target.mTextViewAlphabet = Utils.findRequiredViewAsType(source, R.id.mTextViewAlphabet, "field 'mTextViewAlphabet'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    AlphabetsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAlphabet = null;
    target.mLayout = null;
    target.mCardView = null;
  }
}

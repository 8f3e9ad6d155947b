/*
 * Connects each AlphabetsAdapter1.ViewHolder to its text, layout and card views by id. unbind
 * nulls those fields and the stored target, so the binding can be released only once.
 */
package com.mirirex.module.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AlphabetsAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private AlphabetsAdapter1.ViewHolder target;

  public AlphabetsAdapter1$ViewHolder_ViewBinding(AlphabetsAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails right away when an id is absent from source, so a layout
    // mismatch shows up when the holder is created.
    target.mTextViewAlphabet = Utils.findRequiredViewAsType(source, R.id.mTextViewAlphabet, "field 'mTextViewAlphabet'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    AlphabetsAdapter1.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAlphabet = null;
    target.mLayout = null;
    target.mCardView = null;
  }
}

/*
 * Binds the image, title, card and content layout of a dashboard tile into a
 * DashboardContentAdapter.ViewHolder and nulls them in unbind. No listener is attached here,
 * because the holder registers its own click listener on the whole item view.
 */
package com.mirirex.module.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class DashboardContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardContentAdapter.ViewHolder target;

  public DashboardContentAdapter$ViewHolder_ViewBinding(DashboardContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.greetingCard = Utils.findRequiredViewAsType(source, R.id.greetingCard, "field 'greetingCard'", CardView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DashboardContentAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextViewTitle = null;
    target.greetingCard = null;
    target.layoutContent = null;
  }
}

/*
 * Fills the three view fields of ReportCategoryAdapter.ViewHolder from one item view;
 * ButterKnife.bind(this, itemView) in the holder's constructor runs it.
 */
package com.mirirex.module.activity.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ReportCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportCategoryAdapter$ViewHolder_ViewBinding(ReportCategoryAdapter.ViewHolder target,
      View source) {
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
  }

  /**
   * Empty because no listeners were attached here; the holder sets its own click listener.
   */
  @Override
  public void unbind() {
  }
}

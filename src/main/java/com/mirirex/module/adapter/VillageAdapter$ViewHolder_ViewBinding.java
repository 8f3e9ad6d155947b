/*
 * Connects a VillageAdapter.ViewHolder to the five views of its row and routes taps on imgEdit to
 * the holder's onViewClicked. The constructor stores each found view in a holder field and keeps
 * the edit view so unbind() can detach its listener. unbind() nulls the fields, removes that
 * listener, and can succeed only once.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VillageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VillageAdapter.ViewHolder target;

  /**
   * Held apart from target.imgEdit because unbind nulls that field but still needs the view to
   * remove its listener.
   */
  private View imgEditClickableView;

  public VillageAdapter$ViewHolder_ViewBinding(final VillageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.mTextViewVillageName = Utils.findRequiredViewAsType(source, R.id.mTextViewVillageName, "field 'mTextViewVillageName'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.mTextViewAddress, "field 'mTextViewAddress'", TextView.class);
    // The description names both the field and the method, so a missing id also names the click
    // handler that depends on it.
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", CircleImageView.class);
    imgEditClickableView = view;
    // DebouncingOnClickListener ignores taps that come in rapid succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which stays reachable from the view until unbind clears
        // the listener.
        target.onViewClicked();
      }
    });
    target.layoutClientNameContainer = Utils.findRequiredViewAsType(source, R.id.layoutClientNameContainer, "field 'layoutClientNameContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VillageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.mTextViewVillageName = null;
    target.mTextViewAddress = null;
    target.imgEdit = null;
    target.layoutClientNameContainer = null;

    // Detaching the listener releases the captured holder. A repeated unbind is stopped earlier by
    // the null-target check.
    imgEditClickableView.setOnClickListener(null);
    imgEditClickableView = null;
  }
}

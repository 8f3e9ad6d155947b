/*
 * Binds PartyListAdapter.ViewHolder's seven view fields from a party row and makes taps on the
 * edit image call the holder's onViewClicked, then undoes both on unbind. The edit image is kept
 * in its own field so unbind can remove its listener. unbind may run only once; a second call
 * finds target null and throws.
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

public class PartyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind to detect a repeated call.
   */
  private PartyListAdapter.ViewHolder target;

  /**
   * The edit image that carries the click listener, kept so unbind can detach it.
   */
  private View view7f0a0133;

  /**
   * Each lookup throws if the row lacks the ID or holds a different widget class there. target is
   * final so the listener can call back into it.
   */
  public PartyListAdapter$ViewHolder_ViewBinding(final PartyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.mTextViewVillageName = Utils.findRequiredViewAsType(source, R.id.mTextViewVillageName, "field 'mTextViewVillageName'", TextView.class);
    target.mTextViewContactNumber = Utils.findRequiredViewAsType(source, R.id.mTextViewContactNumber, "field 'mTextViewContactNumber'", TextView.class);
    target.mLayoutMobileNumber = Utils.findRequiredViewAsType(source, R.id.mLayoutMobileNumber, "field 'mLayoutMobileNumber'", LinearLayout.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.mTextViewAddress, "field 'mTextViewAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", CircleImageView.class);
    view7f0a0133 = view;
    // Repeat taps that arrive before the first has been handled are ignored, then onViewClicked
    // runs with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutClientNameContainer = Utils.findRequiredViewAsType(source, R.id.layoutClientNameContainer, "field 'layoutClientNameContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.mTextViewVillageName = null;
    target.mTextViewContactNumber = null;
    target.mLayoutMobileNumber = null;
    target.mTextViewAddress = null;
    target.imgEdit = null;
    target.layoutClientNameContainer = null;

    // Detaching the listener drops the view's reference to the holder through the anonymous class.
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
  }
}

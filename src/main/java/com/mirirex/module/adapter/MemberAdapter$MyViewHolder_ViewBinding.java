/*
 * Connects a MemberAdapter.MyViewHolder to a member row. Six view fields are assigned, and both
 * the profile image and the details button get click listeners that call the holder's showDetails
 * with the clicked view. Each clickable view is also stored here so unbind can detach its listener
 * after nulling the holder's fields. Missing ids or views of another class make the constructor
 * throw, and a second unbind throws as well.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.MyViewHolder target;

  /**
   * Kept apart from target.profileImage since unbind nulls that field before removing the
   * listener.
   */
  private View profileImageClickView;

  private View btnUserDetailsClickView;

  public MemberAdapter$MyViewHolder_ViewBinding(final MemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Both listeners pass the clicked view itself, so showDetails has to tell the image and the
    // button apart by id.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'showDetails'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDetails(clicked);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserStatus = Utils.findRequiredViewAsType(source, R.id.txtUserStatus, "field 'txtUserStatus'", TextView.class);
    target.mTextViewTeamManagerName = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamManagerName, "field 'mTextViewTeamManagerName'", TextView.class);
    target.mTextViewTeamName = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamName, "field 'mTextViewTeamName'", TextView.class);
    // Same pattern for BtnUserDetails, reusing the local view variable.
    view = Utils.findRequiredView(source, R.id.BtnUserDetails, "field 'BtnUserDetails' and method 'showDetails'");
    target.BtnUserDetails = Utils.castView(view, R.id.BtnUserDetails, "field 'BtnUserDetails'", Button.class);
    btnUserDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDetails(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.txtUserName = null;
    target.txtUserStatus = null;
    target.mTextViewTeamManagerName = null;
    target.mTextViewTeamName = null;
    target.BtnUserDetails = null;

    // Both saved views are set from construction until this point; the target check above ensures
    // this block runs only once.
    profileImageClickView.setOnClickListener(null);
    profileImageClickView = null;
    btnUserDetailsClickView.setOnClickListener(null);
    btnUserDetailsClickView = null;
  }
}

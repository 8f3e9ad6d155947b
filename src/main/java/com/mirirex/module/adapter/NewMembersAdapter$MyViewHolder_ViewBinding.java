/*
 * Assigns a team-member row's five child views to NewMembersAdapter.MyViewHolder by id, throwing
 * with the field name if a view is missing or has the wrong class. unbind nulls them and can run
 * only once. No click listeners are attached here, because the holder sets its own checkbox
 * listener.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMembersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewMembersAdapter.MyViewHolder target;

  public NewMembersAdapter$MyViewHolder_ViewBinding(NewMembersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtTeamMemberName = Utils.findRequiredViewAsType(source, R.id.txtTeamMemberName, "field 'txtTeamMemberName'", TextView.class);
    target.txtTeamMemberRole = Utils.findRequiredViewAsType(source, R.id.txtTeamMemberRole, "field 'txtTeamMemberRole'", TextView.class);
    target.checkboxMemberSelect = Utils.findRequiredViewAsType(source, R.id.checkboxMemberSelect, "field 'checkboxMemberSelect'", CheckBox.class);
    // The edit control is bound as a TextView, so the layout must declare imgEdit with that class.
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMembersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.txtTeamMemberName = null;
    target.txtTeamMemberRole = null;
    target.checkboxMemberSelect = null;
    target.imgEdit = null;
  }
}

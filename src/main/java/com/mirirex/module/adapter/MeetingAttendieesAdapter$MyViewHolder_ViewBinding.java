/*
 * Assigns the four view fields of a MeetingAttendieesAdapter.MyViewHolder from a row view and
 * clears them again on unbind. Each lookup throws if the id is missing from the row or names a
 * view of another class. A second unbind throws because target is already null.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingAttendieesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MeetingAttendieesAdapter.MyViewHolder target;

  public MeetingAttendieesAdapter$MyViewHolder_ViewBinding(MeetingAttendieesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The id is profile_image while the field is profileImage; the quoted description is used only
    // in the error message.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.mTextViewTeamManagerName = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamManagerName, "field 'mTextViewTeamManagerName'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy lets target be cleared first while the holder's fields are still nulled below.
    MeetingAttendieesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.txtUserName = null;
    target.mTextViewTeamManagerName = null;
    target.layoutHeaders = null;
  }
}

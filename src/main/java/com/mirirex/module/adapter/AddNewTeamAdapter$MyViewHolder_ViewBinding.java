/*
 * Binds the five views of a team member row into `AddNewTeamAdapter.MyViewHolder`'s fields, and
 * clears them on `unbind`.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddNewTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AddNewTeamAdapter.MyViewHolder target;

    /**
     * Each lookup throws if its id is absent or the view has another type, so the row layout must
     * contain all five.
     */
    public AddNewTeamAdapter$MyViewHolder_ViewBinding(AddNewTeamAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.txtTeamMemberName = Utils.findRequiredViewAsType(source, R.id.txtTeamMemberName, "field 'txtTeamMemberName'", TextView.class);
        target.txtTeamMemberRole = Utils.findRequiredViewAsType(source, R.id.txtTeamMemberRole, "field 'txtTeamMemberRole'", TextView.class);
        target.checkboxMemberSelect = Utils.findRequiredViewAsType(source, R.id.checkboxMemberSelect, "field 'checkboxMemberSelect'", CheckBox.class);
        target.mTextViewRemoveMember = Utils.findRequiredViewAsType(source, R.id.mTextViewRemoveMember, "field 'mTextViewRemoveMember'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the field and nulling it before clearing makes a second `unbind` throw, rather
        // than repeat the work.
        AddNewTeamAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references keeps the holder from keeping the row's views reachable.
        target.profileImage = null;
        target.txtTeamMemberName = null;
        target.txtTeamMemberRole = null;
        target.checkboxMemberSelect = null;
        target.mTextViewRemoveMember = null;
    }
}

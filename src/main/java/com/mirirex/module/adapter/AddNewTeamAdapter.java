/*
 * Shows company employees as checkable rows, each with a full name and a profile image or
 * placeholder. Selection lives on each `CompanyEmployee` in the shared list. `onBindViewHolder`
 * copies it into the checkbox, and the holder's checkbox listener writes user changes back and
 * calls one of two callbacks. The holder's `isBinding` flag separates changes made during binding
 * from user taps.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.CompanyEmployee;
import com.mirirex.retrofit.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;

import java.util.ArrayList;

public class AddNewTeamAdapter extends RecyclerView.Adapter<AddNewTeamAdapter.MyViewHolder> {

    Context context;
    /**
     * Shared with the caller, which sees the selection flags this adapter sets. Changes made by
     * the caller need a notify call before rows reflect them.
     */
    public ArrayList<CompanyEmployee> companyEmployees;
    onMemberChecked onMemberChecked;
    onMemberRemoved onMemberRemoved;

    /**
     * Both callbacks are called without a null check, so both must be non-null.
     */
    public AddNewTeamAdapter(Context context, ArrayList<CompanyEmployee> employees, onMemberChecked onMemberChecked, onMemberRemoved onMemberRemoved) {
        this.context = context;
        this.companyEmployees = employees;
        this.onMemberChecked = onMemberChecked;
        this.onMemberRemoved = onMemberRemoved;
    }

    @Override
    public AddNewTeamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_member_item_view, parent, false);
        return new AddNewTeamAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        CompanyEmployee employee = companyEmployees.get(position);
        // Plain string concatenation, so a null part shows as the text "null".
        holder.txtTeamMemberName.setText(employee.getFname() + " " + employee.getLname());

        // The company id forms one segment of the image path below.
        String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        // The image name must not be null; an empty name means there is no image. Clearing first
        // cancels any load still pending for this recycled view, so it cannot overwrite the
        // placeholder later.
        if (employee.getProfileImageName().equals("")) {
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
        } else {
            // For example, company "7", employee "42" and file "a.jpg" give
            // ".../imageUploads/7/42/Profile/a.jpg".
            String imagePath = "https://server.example:6443/eTrack_agro/imageUploads/" + companyId + "/" + employee.getEmpid() + "/Profile/" +
                    employee.getProfileImageName();

            // Each bind starts a new download into this holder's image view, cancelling the one an
            // earlier bind started there.
            Glide.with(context).load(ApiClient.server(imagePath)).into(holder.profileImage);
        }

        // Both branches set the state so a recycled row never keeps the previous row's check. A
        // change here is ignored by the holder's listener.
        holder.isBinding = true;
        if (employee.isSelected()) {
            holder.checkboxMemberSelect.setChecked(true);
        } else {
            holder.checkboxMemberSelect.setChecked(false);
        }
        holder.isBinding = false;
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the shared list.
        return companyEmployees.size();
    }

    /**
     * Binds its views once and fixes which parts of the shared row layout this adapter shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView profileImage;

        @BindView(R.id.txtTeamMemberName)
        TextView txtTeamMemberName;

        @BindView(R.id.txtTeamMemberRole)
        TextView txtTeamMemberRole;

        @BindView(R.id.checkboxMemberSelect)
        CheckBox checkboxMemberSelect;

        @BindView(R.id.mTextViewRemoveMember)
        TextView mTextViewRemoveMember;

        /**
         * True only while `onBindViewHolder` sets the checkbox, so the listener can tell binding
         * apart from a user tap.
         */
        boolean isBinding;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The row layout is shared, so this adapter shows the checkbox and hides the remove
            // text and the role.
            checkboxMemberSelect.setVisibility(View.VISIBLE);
            mTextViewRemoveMember.setVisibility(View.GONE);
            txtTeamMemberRole.setVisibility(View.GONE);

            checkboxMemberSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The holder has no adapter position while it is being removed or before
                    // layout, and then the model cannot be updated.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (isBinding) {
                        return;
                    }
                    if (isChecked) {
                        // The box already has this state, and setting the same state does not fire
                        // the listener again.
                        checkboxMemberSelect.setChecked(true);
                        companyEmployees.get(getAdapterPosition()).setSelected(true);
                        // Passes the employee id, so the receiver does not depend on list order.
                        onMemberChecked.onChecked(companyEmployees.get(getAdapterPosition()).getEmpid());
                    } else {
                        checkboxMemberSelect.setChecked(false);
                        companyEmployees.get(getAdapterPosition()).setSelected(false);
                        // Passes the position at the moment of the change, not an id. The receiver
                        // must look it up in this same list before the list changes.
                        onMemberRemoved.onRemoveMember(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the checked employee's id.
     */
    public interface onMemberChecked {
        void onChecked(String employeeId);
    }

    /**
     * Receives the adapter position of a row whose box the user unchecked.
     */
    public interface onMemberRemoved {
        void onRemoveMember(int position);
    }

}

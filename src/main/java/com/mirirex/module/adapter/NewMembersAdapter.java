/*
 * Shows team members from a public list as selectable rows and tracks which ones are checked by
 * member id. onBindViewHolder sets the full name and restores the checkbox from checkedIds. The
 * holder's checkbox listener updates checkedIds and notifies onMemberChecked with the id or
 * onMemberRemoved with the row position. A binding flag on each holder tells the listener to
 * ignore changes that come from binding rather than from the user.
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

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.MembersWithoutSuperUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;

public class NewMembersAdapter extends RecyclerView.Adapter<NewMembersAdapter.MyViewHolder> {

    public ArrayList<MembersWithoutSuperUser> companyEmployees;
    /**
     * Selection is keyed by id rather than position, so it survives scrolling and recycling, and
     * checking the same id twice stores it once.
     */
    private final HashSet<String> checkedIds = new HashSet<>();
    Context context;
    AddNewTeamAdapter.onMemberChecked onMemberChecked;
    AddNewTeamAdapter.onMemberRemoved onMemberRemoved;

    public NewMembersAdapter(Context context, ArrayList<MembersWithoutSuperUser> companyEmployees, AddNewTeamAdapter.onMemberChecked onMemberChecked, AddNewTeamAdapter.onMemberRemoved onMemberRemoved) {
        this.context = context;
        this.companyEmployees = companyEmployees;
        this.onMemberChecked = onMemberChecked;
        this.onMemberRemoved = onMemberRemoved;
    }

    @Override
    public NewMembersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_member_item_view, parent, false);
        return new NewMembersAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final NewMembersAdapter.MyViewHolder holder, int position) {

        MembersWithoutSuperUser companyEmployee = companyEmployees.get(position);

        holder.txtTeamMemberName.setText(companyEmployee.getFirstName() + " " + companyEmployee.getLastName());
        // setChecked notifies the listener when the state changes, so the flag is raised around
        // it. For example, a holder reused from a checked row for an unchecked member would
        // otherwise remove the wrong id and call onMemberRemoved.
        holder.binding = true;
        holder.checkboxMemberSelect.setChecked(checkedIds.contains(companyEmployee.getId()));
        holder.binding = false;

    }


    @Override
    public int getItemCount() {
        return companyEmployees.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtTeamMemberName)
        TextView txtTeamMemberName;
        @BindView(R.id.txtTeamMemberRole)
        TextView txtTeamMemberRole;
        @BindView(R.id.checkboxMemberSelect)
        CheckBox checkboxMemberSelect;
        @BindView(R.id.imgEdit)
        TextView imgEdit;
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        boolean binding;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // These visibilities are set once per holder, because onBindViewHolder never changes
            // them.
            checkboxMemberSelect.setVisibility(View.VISIBLE);
            imgEdit.setVisibility(View.GONE);
            txtTeamMemberRole.setVisibility(View.GONE);

            checkboxMemberSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Changes made during onBindViewHolder return here without touching checkedIds
                    // or the callbacks.
                    if (binding) {
                        return;
                    }
                    if (isChecked) {
                        // The id is added before the callback fires, so the callback sees
                        // checkedIds already updated.
                        checkedIds.add(companyEmployees.get(getAdapterPosition()).getId());
                        onMemberChecked.onChecked(companyEmployees.get(getAdapterPosition()).getId());
                    } else {
                        checkedIds.remove(companyEmployees.get(getAdapterPosition()).getId());
                        // Unchecking reports the current adapter position, while checking reports
                        // the member id, so the two callbacks receive different kinds of value.
                        onMemberRemoved.onRemoveMember(getAdapterPosition());
                    }
                }
            });
        }


    }


    public interface onMemberChecked {
        void onChecked(String memberId);
    }

    public interface onMemberRemoved {
        void onRemoveMember(int position);
    }

}

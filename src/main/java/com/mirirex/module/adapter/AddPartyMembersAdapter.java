/*
 * Lists village parties as checkable rows that reuse the team member row layout, showing each
 * party's name. Selection is stored on each `VillagePartyList` in the shared list. Binding copies
 * it into the checkbox, and user taps write it back and report it through the single
 * `onMemberChecked` listener. One adapter-wide `binding` flag marks checkbox changes made during
 * binding.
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
import com.mirirex.module.adapter.datamodel.VillagePartyList;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;

import java.util.ArrayList;

public class AddPartyMembersAdapter extends RecyclerView.Adapter<AddPartyMembersAdapter.MyViewHolder> {

    Context context;
    /**
     * Shared with the caller, which reads the selection flags set here.
     */
    public ArrayList<VillagePartyList> parties;
    onMemberChecked onMemberChecked;
    /**
     * Because `setChecked` calls the listener synchronously on the same thread, one flag set
     * around the bind covers every holder.
     */
    private boolean binding;

    public AddPartyMembersAdapter(Context context, ArrayList<VillagePartyList> parties, onMemberChecked onMemberChecked) {
        this.context = context;
        this.parties = parties;
        this.onMemberChecked = onMemberChecked;
    }

    @Override
    public AddPartyMembersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_member_item_view, parent, false);
        return new AddPartyMembersAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        VillagePartyList villagePartyList = parties.get(position);
        // Only the party name is shown. The image view is left as the layout provides it.
        holder.txtTeamMemberName.setText(villagePartyList.getParty_name());

        String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);

        // Both branches set the state so recycled rows don't show stale checks. A change here
        // fires the holder's listener, which ignores it while binding.
        binding = true;
        if (villagePartyList.isSelected()) {
            holder.checkboxMemberSelect.setChecked(true);
        } else {
            holder.checkboxMemberSelect.setChecked(false);
        }
        binding = false;
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the shared list.
        return parties.size();
    }

    /**
     * Binds its views once and shows only the checkbox and name parts of the shared row layout.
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

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The checkbox is shown, and the remove text and role line are hidden, for every row
            // of this adapter.
            checkboxMemberSelect.setVisibility(View.VISIBLE);
            mTextViewRemoveMember.setVisibility(View.GONE);
            txtTeamMemberRole.setVisibility(View.GONE);

            checkboxMemberSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Without an adapter position there is no party to update, which happens while
                    // the row is being removed.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Skips changes made by `onBindViewHolder`, so binding neither changes the
                    // model nor calls the listener.
                    if (binding) {
                        return;
                    }
                    if (isChecked) {
                        // The box already holds this state, so this call does not trigger the
                        // listener again.
                        checkboxMemberSelect.setChecked(true);
                        parties.get(getAdapterPosition()).setSelected(true);
                        // Reports the party id of the newly checked row.
                        onMemberChecked.onChecked(parties.get(getAdapterPosition()).getParty_id());
                    } else {
                        checkboxMemberSelect.setChecked(false);
                        parties.get(getAdapterPosition()).setSelected(false);
                        // Reports the row's current position rather than its id. The receiver must
                        // resolve it against this same list.
                        onMemberChecked.onRemoveMember(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * One listener receives both events: the id of a checked party and the position of an
     * unchecked one.
     */
    public interface onMemberChecked {
        void onChecked(String partyId);
        void onRemoveMember(int position);
    }
}

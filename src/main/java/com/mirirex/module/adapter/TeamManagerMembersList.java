/*
 * Shows a manager's team members with a checkbox and a remove link on each row. The adapter keeps
 * a single checkedId: checking a row stores that member's id and reports id and full name through
 * onMemberChecked, and binding shows a tick only on the row whose id matches. Removal is left to
 * the host, which gets only the adapter position through onMemberRemoved.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.EmployeeTeamMembersList;

import java.util.ArrayList;

/**
 * Lists a manager's subordinates. Checking a row reports the member's id and name; the remove link
 * reports the row's position.
 */
public class TeamManagerMembersList extends RecyclerView.Adapter<TeamManagerMembersList.MyViewHolder> {

    Context context;
    ArrayList<EmployeeTeamMembersList> arrayList;
    onMemberChecked onMemberChecked;
    onMemberRemoved onMemberRemoved;
    /**
     * Null until a box is first checked, so initially no row binds as checked; unchecking does not
     * clear it.
     */
    String checkedId;

    public TeamManagerMembersList(Context context, ArrayList<EmployeeTeamMembersList> arrayList, onMemberChecked onMemberChecked, onMemberRemoved onMemberRemoved) {
        this.context = context;
        this.arrayList = arrayList;
        this.onMemberChecked = onMemberChecked;
        this.onMemberRemoved = onMemberRemoved;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_member_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EmployeeTeamMembersList member = arrayList.get(position);
        // The name is "fname lname" with a single space, the same text sent with onChecked.
        holder.txtTeamMemberName.setText(member.getFname() + " " + member.getLname());
        // The role line shows the member's status value.
        holder.txtTeamMemberRole.setText(member.getStatus());
        // Set on every bind so a recycled checkbox does not keep the tick of the row it showed
        // before.
        holder.checkboxMemberSelect.setChecked(member.getId().equals(checkedId));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTeamMemberName;
        TextView txtTeamMemberRole;
        CheckBox checkboxMemberSelect;
        TextView mTextViewRemoveMember;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtTeamMemberName = itemView.findViewById(R.id.txtTeamMemberName);
            txtTeamMemberRole = itemView.findViewById(R.id.txtTeamMemberRole);
            checkboxMemberSelect = itemView.findViewById(R.id.checkboxMemberSelect);
            mTextViewRemoveMember = itemView.findViewById(R.id.mTextViewRemoveMember);
            // The checkbox is forced visible whatever the layout declares.
            checkboxMemberSelect.setVisibility(View.VISIBLE);
            checkboxMemberSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only a check is reported; an uncheck changes nothing and sends no callback.
                if (isChecked) {
                    EmployeeTeamMembersList member = arrayList.get(getAdapterPosition());
                    checkedId = member.getId();
                    onMemberChecked.onChecked(member.getId(), member.getFname() + " " + member.getLname());
                }
            });
            // The adapter itself neither removes the item nor notifies the view; that is left to
            // the onMemberRemoved receiver.
            mTextViewRemoveMember.setOnClickListener(v -> onMemberRemoved.onRemoveMember(getAdapterPosition()));
        }
    }

    public interface onMemberChecked {
        void onChecked(String userId, String userName);
    }

    public interface onMemberRemoved {
        void onRemoveMember(int pos);
    }
}

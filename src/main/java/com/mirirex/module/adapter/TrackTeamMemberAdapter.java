/*
 * Shows TeamMembers as RecyclerView rows, labelled "first last", and reports a tapped member's id
 * and full name to the host through onTeamMemberClick. The list is held by reference and read at
 * bind and click time. Rows use the custom_spinner_items layout, with views filled by ButterKnife
 * in the holder constructor. The holder is the row's click listener.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.TeamMembers;

import java.util.ArrayList;

public class TrackTeamMemberAdapter extends RecyclerView.Adapter<TrackTeamMemberAdapter.ViewHolder> {
    Context context;
    ArrayList<TeamMembers> arrayList;
    onTeamMemberClick onTeamMemberClick;

    /**
     * Host callback; fullname is built exactly like the row label, first name, one space, last
     * name.
     */
    public interface onTeamMemberClick {
        void onTeamMemberClick(String memberid, String fullname);
    }

    public TrackTeamMemberAdapter(Context context, ArrayList<TeamMembers> arrayList, TrackTeamMemberAdapter.onTeamMemberClick onTeamMemberClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onTeamMemberClick = onTeamMemberClick;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows, so RecyclerView never calls onBindViewHolder and
        // nothing indexes into it.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(TrackTeamMemberAdapter.ViewHolder holder, int position) {
        TeamMembers members = arrayList.get(position);
        // Example: first name "A" and last name "B" give "A B". A null part is concatenated as the
        // text "null".
        holder.textView.setText(members.getMemberfirstname() + " " + members.getMemberlastname());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it; RecyclerView adds it when
        // laying out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);
        return new TrackTeamMemberAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or before
            // a pending data change is laid out. Returning here avoids get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is read again for each field. All reads happen in one click callback,
            // so they refer to the same item.
            onTeamMemberClick.onTeamMemberClick(arrayList.get(getAdapterPosition()).getMemberid(), arrayList.get(getAdapterPosition()).getMemberfirstname() + " " + arrayList.get(getAdapterPosition()).getMemberlastname());
        }
    }
}

/*
 * Lists MeetingDetails entries as attendee rows in a RecyclerView. onCreateViewHolder inflates the
 * attendee row layout, and MyViewHolder binds its views through ButterKnife. onBindViewHolder puts
 * each entry's member name and party type into two text views. The profile image and header layout
 * are bound but this adapter does not change them.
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
import com.mirirex.module.adapter.datamodel.MeetingDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MeetingAttendieesAdapter extends RecyclerView.Adapter<MeetingAttendieesAdapter.MyViewHolder> {
    String url = "";
    Context context;
    /**
     * Stored by reference; its size is the item count, so it must be non-null and must only change
     * together with a notify call.
     */
    ArrayList<MeetingDetails> userArrayList;

    public MeetingAttendieesAdapter(Context context, ArrayList<MeetingDetails> userArrayList) {
        this.context = context;
        this.userArrayList = userArrayList;
    }

    @Override
    public int getItemCount() {
        return userArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MeetingDetails users = userArrayList.get(position);
        holder.txtUserName.setText(users.getMember_name());
        // The party type is written into mTextViewTeamManagerName; no picture is loaded into
        // profileImage, so it shows the layout default.
        holder.mTextViewTeamManagerName.setText(users.getParty_type());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets RecyclerView layout params without being attached
        // here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_attendees_item_view, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;
        @BindView(R.id.mTextViewTeamManagerName)
        TextView mTextViewTeamManagerName;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.profile_image)
        CircleImageView profileImage;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


}

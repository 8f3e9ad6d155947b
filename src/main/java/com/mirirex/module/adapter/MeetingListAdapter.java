/*
 * Shows MeetingList records as rows in a RecyclerView and opens MeetingDetailsActivity for a
 * tapped row. onBindViewHolder copies user, schedule times, date, village name, job description
 * and remark into the row, maps the status string to a label and colour, and hides four views.
 * Each MyViewHolder installs a row click listener in its constructor. That listener looks up the
 * current record by adapter position and passes it, serialized in a Bundle, to the details screen.
 * The constructor's context serves both for string and colour resources and to start that
 * activity.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.meetings.MeetingDetailsActivity;
import com.mirirex.module.adapter.datamodel.MeetingList;

import java.util.ArrayList;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.MyViewHolder> {
    /**
     * Used for resources in onBindViewHolder and for startActivity in the row click listener, so
     * it must be non-null for both.
     */
    Context context;
    /**
     * Stored by reference; the click listener reads it at tap time, so it must match what the
     * RecyclerView was last notified about.
     */
    ArrayList<MeetingList> meetings;

    public MeetingListAdapter(Context context, ArrayList<MeetingList> meetings) {
        this.context = context;
        this.meetings = meetings;
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MeetingList meeting = meetings.get(position);

        // Emptied here and hidden below, so a recycled row never shows an address left from an
        // earlier item.
        holder.txtAddress.setText("");
        holder.txtJobTitle.setText(meeting.getJob_type());
        holder.txtUserName.setText(meeting.getUser_name());
        holder.txtTaskIn.setText(meeting.getVisit_time_schedule_start());
        holder.txtTaskOut.setText(meeting.getVisit_time_schedule_end());
        // The village name is what goes into txtClientName.
        holder.txtClientName.setText(meeting.getVillage_name());
        holder.txtTaskDate.setText(meeting.getVisit_date_schedule());
        holder.mTextViewTaskPurpose.setText(meeting.getJob_desc());
        holder.mTextViewTaskOutcome.setText(meeting.getRemark());



        // Status strings are compared exactly and case-sensitively. "Pending" shows the open
        // label, "CheckOut" the closed label and "NotCompleted" the pending label, while "In
        // Progress" and "CheckIn" show the raw status text. For example, a record with status
        // "CheckOut" displays lbl_closed in the closed colour.
        if (meeting.getStatus().equals("Pending")) {
            holder.txtTaskStatus.setText(context.getString(R.string.lbl_open));
            holder.txtTaskStatus.setTextColor(context.getResources().getColor(R.color.open_report_background_color));
        } else if (meeting.getStatus().equals("In Progress")) {
            holder.txtTaskStatus.setText(meeting.getStatus());
            holder.txtTaskStatus.setTextColor(context.getResources().getColor(R.color.in_progress_report_background_color));
        } else if (meeting.getStatus().equals("CheckOut")) {
            holder.txtTaskStatus.setText(context.getString(R.string.lbl_closed));
            holder.txtTaskStatus.setTextColor(context.getResources().getColor(R.color.closed_report_background_color));
        } else if (meeting.getStatus().equals("CheckIn")) {
            // CheckIn and NotCompleted share the pending colour but differ in text: raw status
            // versus lbl_pending.
            holder.txtTaskStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
            holder.txtTaskStatus.setText(meeting.getStatus());
            holder.txtTaskStatus.setText(meeting.getStatus());
        }else if (meeting.getStatus().equals("NotCompleted")) {
            holder.txtTaskStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
            holder.txtTaskStatus.setText(context.getString(R.string.lbl_pending));
        }
        // These four views are set to GONE on every bind, so the job type set above is not
        // visible. A recycled row keeps GONE unless some bind sets VISIBLE again.
        holder.txtAddress.setVisibility(View.GONE);
        holder.textView11.setVisibility(View.GONE);
        holder.txtJobTitle.setVisibility(View.GONE);
        holder.textView9.setVisibility(View.GONE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView supplies the layout params and attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_item_view, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtJobTitle)
        TextView txtJobTitle;
        @BindView(R.id.textView9)
        TextView textView9;
        @BindView(R.id.textView11)
        TextView textView11;
        @BindView(R.id.txtClientName)
        TextView txtClientName;
        @BindView(R.id.txtAddress)
        TextView txtAddress;
        @BindView(R.id.txtTaskStatus)
        TextView txtTaskStatus;
        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;
        @BindView(R.id.mTextViewTaskPurpose)
        TextView mTextViewTaskPurpose;
        @BindView(R.id.mTextViewTaskOutcome)
        TextView mTextViewTaskOutcome;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtTaskDate)
        TextView txtTaskDate;
        @BindView(R.id.txtTaskIn)
        TextView txtTaskIn;
        @BindView(R.id.txtTaskOut)
        TextView txtTaskOut;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder. Because it reads getAdapterPosition at tap time, it
            // follows the row's current position rather than the one the holder was first bound
            // at.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, MeetingDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // getAdapterPosition() is NO_POSITION (-1) while a layout update is pending,
                    // so such taps are ignored above. MeetingList must be Serializable, and the receiver reads
                    // it under "DATA_KEY".
                    bundle.putSerializable("DATA_KEY", meetings.get(getAdapterPosition()));
                    intent.putExtras(bundle);
                    // Starts the details screen with the serialized record in its extras.
                    context.startActivity(intent);
                }
            });
        }

        /**
         * The binding class attaches this to txtTaskStatus. A click on that child view is consumed
         * by its own listener, so it does not also trigger the itemView listener that opens the
         * details screen.
         */
        @OnClick(R.id.txtTaskStatus)
        public void setTaskStatusClick(View v) {
        }

    }
}

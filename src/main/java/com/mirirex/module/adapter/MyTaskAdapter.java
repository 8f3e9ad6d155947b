/*
 * Lists MyTask items as task rows and hands a tapped task to an onDetails callback.
 * onBindViewHolder fills the address, name, date, schedule and job title fields, maps the task's
 * status string to a displayed label and color, and switches the headers and values to party
 * fields when the party flag is "1". Each holder records its three layout-default header texts at
 * creation. This lets a recycled holder that last showed party headers be restored for a non-party
 * task.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.MyTask;

import java.util.ArrayList;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.MyViewHolder> {

    Context context;
    ArrayList<MyTask> myTaskArrayList;
    onDetails onDetails;

    public MyTaskAdapter(Context context, ArrayList<MyTask> myTaskArrayList, MyTaskAdapter.onDetails onDetails) {
        this.context = context;
        this.myTaskArrayList = myTaskArrayList;
        this.onDetails = onDetails;
    }

    @Override
    public MyTaskAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_task_view, parent, false);
        return new MyTaskAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyTaskAdapter.MyViewHolder holder, int position) {

        MyTask myTask = myTaskArrayList.get(position);


        // A leading space separates each value from its header, while the party branch below
        // overwrites these texts without one.
        holder.txtAddress.setText(" " + myTask.getAddress());
        holder.txtClientName.setText(" " + myTask.getName());
        holder.txtStartDate.setText(myTask.getDate());
        holder.txtClientType.setText(myTask.getScheduleOut());
        holder.txtJobTitle.setText(" " + myTask.getJobTitle());
        holder.txtTime.setText(myTask.getScheduleInTime());


        // The mapping is exact and case-sensitive: "Pending" shows "Open", "CheckOut" shows
        // "Closed" and "NotCompleted" shows "Pending", while "In Progress" and "CheckIn" show as
        // given. Any other status leaves the text and color from whatever task the recycled holder
        // showed before.
        if (myTask.getStatus().equals("Pending")) {
            holder.mTextViewStatus.setText("Open");
            holder.mTextViewStatus.setTextColor(context.getResources().getColor(R.color.open_report_background_color));

        } else if (myTask.getStatus().equals("In Progress")) {
            holder.mTextViewStatus.setText(myTask.getStatus());
            holder.mTextViewStatus.setTextColor(context.getResources().getColor(R.color.in_progress_report_background_color));

        } else if (myTask.getStatus().equals("CheckOut")) {
            holder.mTextViewStatus.setText("Closed");
            holder.mTextViewStatus.setTextColor(context.getResources().getColor(R.color.closed_report_background_color));

        } else if (myTask.getStatus().equals("CheckIn")) {
            // CheckIn and NotCompleted use the same color resource and differ only in the label
            // shown.
            holder.mTextViewStatus.setTextColor(context.getResources().getColor((R.color.pending_report_background_color)));
            holder.mTextViewStatus.setText(myTask.getStatus());
            holder.mTextViewStatus.setText(myTask.getStatus());

        } else if (myTask.getStatus().equals("NotCompleted")) {
            holder.mTextViewStatus.setTextColor(context.getResources().getColor((R.color.pending_report_background_color)));
            holder.mTextViewStatus.setText("Pending");
        }
        // For party tasks three value views are reused: job title shows the party type, client
        // name shows the village and address shows the party name, and the three headers are
        // relabelled to match.
        if (myTask.getParty_flag().equals("1")) {
            holder.textView12.setText("Party Type");
            holder.txtJobTitle.setText(myTask.getParty_type());
            holder.textView13.setText("Village ");
            holder.textView14.setText("Party ");
            holder.txtClientName.setText(myTask.getVillage_name());
            holder.txtAddress.setText(myTask.getParty_name());
        } else {
            // Non-party rows restore the captured header texts, because otherwise a holder last
            // used for a party task would keep the "Party Type", "Village " and "Party " headers.
            holder.textView12.setText(holder.defaultLabel12);
            holder.textView13.setText(holder.defaultLabel13);
            holder.textView14.setText(holder.defaultLabel14);
        }

    }

    @Override
    public int getItemCount() {
        return myTaskArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextViewStatus)
        TextView mTextViewStatus;
        @BindView(R.id.txtTaskDetails)
        Button txtTaskDetails;
        @BindView(R.id.txtJobTitle)
        TextView txtJobTitle;
        @BindView(R.id.textclienttype)
        TextView textclienttype;
        @BindView(R.id.textView12)
        TextView textView12;
        @BindView(R.id.txtAddress)
        TextView txtAddress;
        @BindView(R.id.txtClientName)
        TextView txtClientName;
        @BindView(R.id.textView13)
        TextView textView13;
        @BindView(R.id.textView14)
        TextView textView14;
        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;
        @BindView(R.id.txtStartDate)
        TextView txtStartDate;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtClientType)
        TextView txtClientType;
        /**
         * These are the header texts read from the inflated layout before any bind, kept as the
         * non-party defaults.
         */
        CharSequence defaultLabel12, defaultLabel13, defaultLabel14;

        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must follow ButterKnife.bind, because the view fields are still null before it
            // runs.
            defaultLabel12 = textView12.getText();
            defaultLabel13 = textView13.getText();
            defaultLabel14 = textView14.getText();

        }


        @OnClick(R.id.txtTaskDetails)
        public void onTaskClicked(View view) {
            // A holder with no adapter position, such as one being removed, ignores the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The MyTask is passed as Object, so the receiver has to cast it.
            onDetails.onDataDetails(myTaskArrayList.get(getAdapterPosition()));

        }
    }

    public interface onDetails {
        void onDataDetails(Object task);
    }

}

/*
 * Shows task reports in a RecyclerView. Each row has client, job, address, user, date, check-in
 * and check-out times, and a status label coloured by status. onCreateViewHolder inflates
 * task_report_view, and the ViewHolder binds its views through ButterKnife. onBindViewHolder fills
 * them from one Report, picking the status background by exact string match. The adapter keeps the
 * caller's list and context and has no click handling.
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
import com.mirirex.module.adapter.datamodel.Report;

import java.util.ArrayList;

public class ReportViewAdapter extends RecyclerView.Adapter<ReportViewAdapter.ViewHolder> {

    ArrayList<Report> reportArrayList;
    /**
     * Used only to resolve the status background colours.
     */
    Context context;

    public ReportViewAdapter(Context context, ArrayList<Report> reportArrayList) {
        this.reportArrayList = reportArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return reportArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Report report = reportArrayList.get(position);

        holder.txtClientName.setText(report.getClient());
        holder.txtTaskIn.setText(report.getCheckInTimeString());
        holder.txtTaskOut.setText(report.getCheckOutTimeString());
        holder.txtJobTitle.setText(report.getJobTitleString());
        holder.txtTaskDate.setText(report.getDateString());
        holder.txtAddress.setText(report.getAddress());
        holder.txtUserName.setText(report.getNameString());
        // Matching uses equals, so it is exact and case-sensitive. For example, "closed" matches
        // no branch and gets no colour. getStatusString() must be non-null, because equals is
        // called on it. Every branch sets a background, so a recycled row never keeps the previous
        // row's colour.
        if (report.getStatusString().equals("Pending")) {
            // The colour is resolved from resources on each bind, using the adapter's context.
            holder.txtTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.pending_report_background_color));
        } else if (report.getStatusString().equals("In Progress")) {
            holder.txtTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.in_progress_report_background_color));
        } else if (report.getStatusString().equals("Closed")) {
            holder.txtTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.closed_report_background_color));
        } else if (report.getStatusString().equals("Open")) {
            holder.txtTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.open_report_background_color));
        } else {
            // Unknown statuses get no status colour.
            holder.txtTaskStatus.setBackgroundResource(0);
        }
        // Set for every status, so a recycled holder never keeps the previous row's status text.
        holder.txtTaskStatus.setText(report.getStatusString());
    }

    @Override
    public ReportViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_report_view, parent, false);

        return new ReportViewAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTaskStatus)
        TextView txtTaskStatus;
        @BindView(R.id.txtClientName)
        TextView txtClientName;
        @BindView(R.id.txtJobTitle)
        TextView txtJobTitle;
        @BindView(R.id.txtAddress)
        TextView txtAddress;
        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtTaskDate)
        TextView txtTaskDate;
        @BindView(R.id.txtTaskIn)
        TextView txtTaskIn;
        @BindView(R.id.txtTaskOut)
        TextView txtTaskOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

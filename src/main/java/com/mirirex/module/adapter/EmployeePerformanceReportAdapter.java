/*
 * Shows a list of EmployeeReport entries in a RecyclerView, one employee_performance_report_view
 * row per entry. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose views
 * ButterKnife binds, and onBindViewHolder fills that holder's four text views from the entry at
 * the given position. The list is held by reference, so the item count and row contents follow the
 * caller's list at bind time.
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
import com.mirirex.module.adapter.datamodel.EmployeeReport;

import java.util.ArrayList;

public class EmployeePerformanceReportAdapter extends RecyclerView.Adapter<EmployeePerformanceReportAdapter.ViewHolder> {
    /**
     * This is the caller's own list object, not a copy, so the caller must notify the adapter
     * after changing it.
     */
    ArrayList<EmployeeReport> arrayList;
    Context context;

    public EmployeePerformanceReportAdapter(Context context, ArrayList<EmployeeReport> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(EmployeePerformanceReportAdapter.ViewHolder holder, int position) {
        holder.mTextUserName.setText(arrayList.get(position).getName());
        holder.mTextViewStatus.setText(arrayList.get(position).getStatus());
        holder.mTextViewPlanned.setText(arrayList.get(position).getTotal());
        holder.mTextViewVisited.setText(arrayList.get(position).getClosed());
    }

    @Override
    public EmployeePerformanceReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still applies the row root's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_performance_report_view, parent, false);
        return new EmployeePerformanceReportAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextUserName)
        TextView mTextUserName;
        @BindView(R.id.mTextViewStatus)
        TextView mTextViewStatus;
        @BindView(R.id.mTextViewPlanned)
        TextView mTextViewPlanned;
        @BindView(R.id.mTextViewVisited)
        TextView mTextViewVisited;
        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Lists leave balance records in a RecyclerView, one row per LeaveBalanceList entry.
 * onCreateViewHolder inflates a row, and ViewHolder binds its views with ButterKnife.
 * onBindViewHolder copies the entry's values into the row's text views. The views' names do not
 * match the data they show: the user name goes in txtJobTitle, the leave type in txtClientName,
 * carry forward in txtTaskDate and the calendar year in textViewLeaveDate.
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
import com.mirirex.module.adapter.datamodel.LeaveBalanceList;

import java.util.ArrayList;

public class LeaveBalanceAdapter extends RecyclerView.Adapter<LeaveBalanceAdapter.ViewHolder> {

    /**
     * Backing list kept by reference and indexed by adapter position.
     */
    ArrayList<LeaveBalanceList> leaveBalanceLists;
    Context mContext;

    public LeaveBalanceAdapter(Context mContext, ArrayList<LeaveBalanceList> leaveBalanceLists) {
        this.mContext = mContext;
        this.leaveBalanceLists = leaveBalanceLists;
    }

    @Override
    public int getItemCount() {
        return leaveBalanceLists.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is read outside the try, so an invalid position is not caught here.
        LeaveBalanceList leave = leaveBalanceLists.get(position);
        
        // Any exception thrown while setting texts is printed and swallowed; texts set before it
        // stay, and later ones keep the recycled row's old values.
        try {
            holder.txtJobTitle.setText(leave.getUser_name());
            holder.txtClientName.setText(leave.getLeave_type());
            holder.txtAddress.setText(leave.getLeave_taken());
            holder.mTextViewTaskPurpose.setText(leave.getLeave_entitled());  // total noofleave entitled for our leave type
            // Leave taken is shown both here and in txtAddress.
            holder.txtUserName.setText(leave.getLeave_taken());
            holder.txtTaskDate.setText(leave.getCarry_forward());
            holder.textViewLeaveDate.setText(leave.getCalendar_year());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated through the adapter's stored context rather than the parent's.
        View v = LayoutInflater.from(mContext).inflate(R.layout.leave_balance_item_view, null);
        return new ViewHolder(v);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtJobTitle)
        TextView txtJobTitle;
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
        @BindView(R.id.textViewLeaveDate)
        TextView textViewLeaveDate;


        /**
         * Binding happens once per holder; onBindViewHolder only changes texts on these fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows every leave request in a RecyclerView whatever its status, mapping the status to a label
 * and background colour. Buttons depend only on ownership. For the current user's own rows,
 * approve and reject are hidden, and cancel is shown and enabled only when the end date is after
 * today. Other users' rows get approve and reject instead. Clicks go through the ViewHolder to the
 * LeaveActionListener with the LeaveList at the tapped position.
 */
package com.mirirex.module.activity.leave.fragment;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.LeaveList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import utils.AppUtils;

public class LeaveListAdapter_1 extends RecyclerView.Adapter<LeaveListAdapter_1.ViewHolder> {
    Context context;
    ArrayList<LeaveList> leaveList;
    LeaveActionListener actionListener;
    /**
     * Read once at construction and matched case-insensitively against each row's employee id.
     */
    String userId;

    public LeaveListAdapter_1(Context context, ArrayList<LeaveList> leaveList, LeaveActionListener actionListener) {
        this.context = context;
        this.leaveList = leaveList;
        this.actionListener = actionListener;
        this.userId = (String) AppUtils.getPreference(this.context, "USER_ID", 2);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        LeaveList leaveList = this.leaveList.get(position);

        /* mTextViewProductName; TextView, this is used for Leave type*/

        viewHolder.mTextViewProductName.setText(leaveList.getLeave_type());
        viewHolder.mTextViewDateTime.setText(leaveList.getRequest_days());
        // Produces "Leave <start> To <end>" from the stored date strings as given.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Leave ");
        stringBuilder.append(leaveList.getStart_date());
        stringBuilder.append(" To ");
        stringBuilder.append(leaveList.getEnd_date());
        stringBuilder.append("");
        viewHolder.textViewClientName.setText(stringBuilder.toString());
        viewHolder.mTextViewCreatedBy.setText(leaveList.getUser_name());
        viewHolder.mTextViewDescription.setText(leaveList.getLeave_desc());
        // Maps status to label and colour: "0" New, "1" Approval, "2" Reject and "3" Cancel, with
        // the last two sharing a colour. Any other value leaves the label and colour from this
        // holder's previous binding.
        if (leaveList.getStatus().equals("0")) {
            viewHolder.mTextViewStatus.setText("New");
            viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.open_report_background_color));
        } else if (leaveList.getStatus().equals("1")) {
            viewHolder.mTextViewStatus.setText("Approval");
            viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.in_progress_report_background_color));
        } else if (leaveList.getStatus().equals("2")) {
            viewHolder.mTextViewStatus.setText("Reject");
            viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.closed_report_background_color));
        } else if (leaveList.getStatus().equals("3")) {
            viewHolder.mTextViewStatus.setText("Cancel");
            viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.closed_report_background_color));
        }
        // The current user's own row: approve and reject are always hidden, and the early return
        // below skips the reset at the end of the method.
        if (leaveList.getEmp_id().toLowerCase().equals(this.userId.toLowerCase())) {
            viewHolder.mButtonApprove.setVisibility(View.GONE);
            viewHolder.mButtonReject.setVisibility(View.GONE);
            try {
                Date endDate;
                Date today = null;
                // android.icu.text.SimpleDateFormat is available only from API 24 (N). Older
                // devices use java.text.SimpleDateFormat with the same dd-MM-yyyy pattern, so both
                // paths give the same result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    today = simpleDateFormat.parse(AppUtils.getCurrentDate());
                    endDate = simpleDateFormat.parse(leaveList.getEnd_date());
                } else {
                    java.text.SimpleDateFormat legacyFormat = new java.text.SimpleDateFormat("dd-MM-yyyy");
                    today = legacyFormat.parse(AppUtils.getCurrentDate());
                    endDate = legacyFormat.parse(leaveList.getEnd_date());
                }
                // Cancel is enabled only when the end date is strictly after today. An end date
                // equal to today or already past leaves it visible but disabled.
                if (endDate.compareTo(today) > 0) {
                    System.out.println("Date 1 occurs after Date 2");
                    viewHolder.mButtonCancel.setVisibility(View.VISIBLE);
                    viewHolder.mButtonCancel.setEnabled(true);
                } else if (endDate.compareTo(today) < 0) {
                    System.out.println("Date 1 occurs before Date 2");
                    viewHolder.mButtonCancel.setVisibility(View.VISIBLE);
                    viewHolder.mButtonCancel.setEnabled(false);
                } else if (endDate.compareTo(today) == 0) {
                    System.out.println("Both dates are equal");
                    viewHolder.mButtonCancel.setVisibility(View.VISIBLE);
                    viewHolder.mButtonCancel.setEnabled(false);
                }
            } catch (ParseException e) {
                // A parse failure leaves the cancel button as it was from the previous binding of
                // this holder.
                e.printStackTrace();
            }
            return;
        }
        // Only other users' rows reach this point; they get approve and reject, and cancel is
        // hidden.
        viewHolder.mButtonApprove.setVisibility(View.VISIBLE);
        viewHolder.mButtonReject.setVisibility(View.VISIBLE);
        viewHolder.mButtonCancel.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same item layout as LeaveListAdapter, inflated without attaching so the
        // RecyclerView can attach it.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leave_item_view, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.leaveList.size();
    }

    /**
     * Each callback receives the tapped row's LeaveList, typed as Object.
     */
    public interface LeaveActionListener {
        void onApprove(Object leaveList);

        void onCancel(Object leaveList);

        void onReject(Object leaveList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card6)
        CardView card6;
        @BindView(R.id.mButtonApprove)
        TextView mButtonApprove;
        @BindView(R.id.mButtonCancel)
        TextView mButtonCancel;
        @BindView(R.id.mButtonReject)
        TextView mButtonReject;
        @BindView(R.id.mTextViewCreatedBy)
        TextView mTextViewCreatedBy;
        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;
        @BindView(R.id.mTextViewDateTime)
        TextView mTextViewDateTime;
        @BindView(R.id.mTextViewDescription)
        TextView mTextViewDescription;
        @BindView(R.id.mTextViewExpand)
        TextView mTextViewExpand;
        @BindView(R.id.mTextViewProductName)
        TextView mTextViewProductName;
        @BindView(R.id.mTextViewStatus)
        TextView mTextViewStatus;
        @BindView(R.id.textViewClientName)
        TextView textViewClientName;

        public ViewHolder(View view) {
            super(view);
            // Looks up LeaveListAdapter_1$ViewHolder_ViewBinding and runs it to fill these fields
            // and attach the click listeners.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.mButtonApprove, R.id.mButtonCancel, R.id.mButtonReject})
        public void onViewClicked(View view) {
            int id = view.getId();
            // NO_POSITION means the holder is detached from the data or pending layout, so the
            // click is ignored instead of reading index -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Routes by view id: approve to onApprove, cancel to onCancel and reject to onReject,
            // and any other id is ignored. Each path fetches the item at the current adapter
            // position.
            if (id != R.id.mButtonApprove) {
                LeaveActionListener listener;
                LeaveList leaveList;
                if (id != R.id.mButtonCancel) {
                    if (id == R.id.mButtonReject) {
                        listener = LeaveListAdapter_1.this.actionListener;
                        leaveList = LeaveListAdapter_1.this.leaveList.get(getAdapterPosition());
                        listener.onReject(leaveList);
                    }
                } else {
                    listener = LeaveListAdapter_1.this.actionListener;
                    leaveList = LeaveListAdapter_1.this.leaveList.get(getAdapterPosition());
                    listener.onCancel(leaveList);
                }
            } else {
                LeaveActionListener approveListener = LeaveListAdapter_1.this.actionListener;
                LeaveList approveItem = LeaveListAdapter_1.this.leaveList.get(getAdapterPosition());
                approveListener.onApprove(approveItem);
            }
        }
    }
}

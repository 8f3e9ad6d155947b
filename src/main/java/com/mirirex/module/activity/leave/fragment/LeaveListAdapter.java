/*
 * Shows leave requests in a RecyclerView, restricted to one status chosen by listType ("0" new,
 * "1" approval, "2" reject). onBindViewHolder fills a row's text only when its status matches the
 * list type. It then sets button visibility in ordered passes: a per-status pass, an owner pass
 * comparing the row's employee id with the stored user id, and two listType overrides that run
 * last and win. A tap on approve, reject or cancel goes through the ViewHolder, which looks up the
 * row's LeaveList by adapter position and hands it to the LeaveActionListener.
 */
package com.mirirex.module.activity.leave.fragment;

import android.content.Context;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import utils.AppUtils;

public class LeaveListAdapter extends RecyclerView.Adapter<LeaveListAdapter.ViewHolder> {
    /**
     * Selects which status this list renders and which button overrides run at the end of binding.
     */
    String listType;
    Context context;
    ArrayList<LeaveList> leaveList;
    LeaveActionListener actionListener;
    /**
     * Compared case-insensitively with each row's employee id to tell the current user's own
     * requests apart.
     */
    String userId;

    public LeaveListAdapter(String listType, Context context, ArrayList<LeaveList> leaveList, LeaveActionListener actionListener) {
        this.listType = listType;
        this.context = context;
        this.leaveList = leaveList;
        this.actionListener = actionListener;
        // Read once here, so every later bind uses this value even if the stored preference
        // changes.
        this.userId = (String) AppUtils.getPreference(this.context, "USER_ID", 2);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        StringBuilder stringBuilder;
        // getItemCount counts every entry, so rows whose status does not match listType still take
        // a slot but skip all the text updates below.
        LeaveList leaveList = this.leaveList.get(position);
        if (this.listType == "0") {
            if (leaveList.getStatus().equals("0")) {
                viewHolder.mTextViewProductName.setText(leaveList.getLeave_type());
                viewHolder.mTextViewDateTime.setText(leaveList.getRequest_days());
                stringBuilder = new StringBuilder();
                // Builds the range line as "Leave <start> To <end>"; both dates are inserted
                // exactly as the item stores them.
                stringBuilder.append("Leave ");
                stringBuilder.append(leaveList.getStart_date());
                stringBuilder.append(" To ");
                stringBuilder.append(leaveList.getEnd_date());
                stringBuilder.append("");
                viewHolder.textViewClientName.setText(stringBuilder.toString());
                viewHolder.mTextViewCreatedBy.setText(leaveList.getUser_name());
                viewHolder.mTextViewDescription.setText(leaveList.getLeave_desc());
                // Sets the label and colour; the button visibility for this row is decided later
                // by the owner pass.
                if (leaveList.getStatus().equals("0")) {
                    viewHolder.mTextViewStatus.setText("New");
                    viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.open_report_background_color));
                } else if (leaveList.getStatus().equals("3")) {
                    viewHolder.mTextViewStatus.setText("Cancel");
                    viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.closed_report_background_color));
                    // The buttons are plain TextViews toggled with these constants.
                    viewHolder.mButtonApprove.setVisibility(View.GONE);
                    viewHolder.mButtonReject.setVisibility(View.GONE);
                    viewHolder.mButtonCancel.setVisibility(View.GONE);
                }
            }
        } else if (this.listType == "1") {
            if (leaveList.getStatus().equals("1")) {
                viewHolder.mTextViewProductName.setText(leaveList.getLeave_type());
                viewHolder.mTextViewDateTime.setText(leaveList.getRequest_days());
                stringBuilder = new StringBuilder();
                stringBuilder.append("Leave ");
                stringBuilder.append(leaveList.getStart_date());
                stringBuilder.append(" To ");
                stringBuilder.append(leaveList.getEnd_date());
                stringBuilder.append("");
                viewHolder.textViewClientName.setText(stringBuilder.toString());
                viewHolder.mTextViewCreatedBy.setText(leaveList.getUser_name());
                viewHolder.mTextViewDescription.setText(leaveList.getLeave_desc());
                // Shows only cancel here; the overrides at the end of the method set the same
                // state again for this list type.
                if (leaveList.getStatus().equals("1")) {
                    viewHolder.mTextViewStatus.setText("Approval");
                    viewHolder.mButtonApprove.setVisibility(View.GONE);
                    viewHolder.mButtonReject.setVisibility(View.GONE);
                    viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.in_progress_report_background_color));
                    viewHolder.mButtonCancel.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.listType == "2" && leaveList.getStatus().equals("2")) {
            viewHolder.mTextViewProductName.setText(leaveList.getLeave_type());
            viewHolder.mTextViewDateTime.setText(leaveList.getRequest_days());
            stringBuilder = new StringBuilder();
            stringBuilder.append("Leave ");
            stringBuilder.append(leaveList.getStart_date());
            stringBuilder.append(" To ");
            stringBuilder.append(leaveList.getEnd_date());
            stringBuilder.append("");
            viewHolder.textViewClientName.setText(stringBuilder.toString());
            viewHolder.mTextViewCreatedBy.setText(leaveList.getUser_name());
            viewHolder.mTextViewDescription.setText(leaveList.getLeave_desc());
            if (leaveList.getStatus().equals("2")) {
                viewHolder.mTextViewStatus.setText("Reject");
                viewHolder.mTextViewStatus.setBackgroundColor(this.context.getResources().getColor(R.color.closed_report_background_color));
                viewHolder.mButtonApprove.setVisibility(View.GONE);
                viewHolder.mButtonReject.setVisibility(View.GONE);
                viewHolder.mButtonCancel.setVisibility(View.GONE);
            }
        }
        // Rows that belong to the current user can never show approve or reject. Cancel is always
        // shown and is enabled only when the end date falls strictly after today. For example, an
        // end date one day after today enables it, while the same day or an earlier one leaves it
        // shown but disabled.
        if (leaveList.getEmp_id().toLowerCase().equals(this.userId.toLowerCase())) {
            viewHolder.mButtonApprove.setVisibility(View.GONE);
            viewHolder.mButtonReject.setVisibility(View.GONE);
            try {
                // Both strings must match dd-MM-yyyy. If either fails to parse, the catch below
                // leaves the cancel button in whatever state it already had.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date today = simpleDateFormat.parse(AppUtils.getCurrentDate());
                Date endDate = simpleDateFormat.parse(leaveList.getEnd_date());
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
                e.printStackTrace();
            }
        } else {
            viewHolder.mButtonApprove.setVisibility(View.VISIBLE);
            viewHolder.mButtonReject.setVisibility(View.VISIBLE);
            viewHolder.mButtonCancel.setVisibility(View.GONE);
        }
        // Applied after the owner pass, so the reject list never shows any button, even for the
        // user's own requests.
        if (this.listType == "2") {
            viewHolder.mButtonApprove.setVisibility(View.GONE);
            viewHolder.mButtonReject.setVisibility(View.GONE);
            viewHolder.mButtonCancel.setVisibility(View.GONE);
        }
        // Forces cancel visible for approved rows whatever the owner pass decided. It does not
        // touch the enabled flag, which keeps the value set by the owner pass or by an earlier
        // binding of this holder.
        if (this.listType == "1" && leaveList.getStatus().equals("1")) {
            viewHolder.mButtonApprove.setVisibility(View.GONE);
            viewHolder.mButtonReject.setVisibility(View.GONE);
            viewHolder.mButtonCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leave_item_view, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.leaveList.size();
    }

    /**
     * Callbacks receive the LeaveList of the tapped row, typed as Object.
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
            // Runs the matching LeaveListAdapter$ViewHolder_ViewBinding, which fills the fields
            // below and attaches the click listeners.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.mButtonApprove, R.id.mButtonCancel, R.id.mButtonReject})
        public void onViewClicked(View view) {
            int id = view.getId();
            // A holder that has been removed or is pending layout reports NO_POSITION; returning
            // here avoids indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Dispatches by view id: approve goes to onApprove, cancel to onCancel and reject to
            // onReject, and any other id does nothing. Each path reads the item at the current
            // adapter position, not the position it was bound at.
            if (id != R.id.mButtonApprove) {
                LeaveActionListener listener;
                LeaveList leaveList;
                if (id != R.id.mButtonCancel) {
                    if (id == R.id.mButtonReject) {
                        listener = LeaveListAdapter.this.actionListener;
                        leaveList = LeaveListAdapter.this.leaveList.get(getAdapterPosition());
                        listener.onReject(leaveList);
                    }
                } else {
                    listener = LeaveListAdapter.this.actionListener;
                    leaveList = LeaveListAdapter.this.leaveList.get(getAdapterPosition());
                    listener.onCancel(leaveList);
                }
            } else {
                LeaveActionListener approveListener = LeaveListAdapter.this.actionListener;
                LeaveList approveItem = LeaveListAdapter.this.leaveList.get(getAdapterPosition());
                approveListener.onApprove(approveItem);
            }
        }
    }
}

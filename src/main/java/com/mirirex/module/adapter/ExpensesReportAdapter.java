/*
 * Shows expense reports in a RecyclerView, one row per ExpenseReport. onCreateViewHolder inflates
 * the row, and ButterKnife fills the holder's fields. onBindViewHolder turns the approval code
 * into a status word, writes that word back into the list item, and sets labels and colours from
 * it, branching on whether the report's employee id matches the logged-in user id stored in
 * preferences. Tapping a row's details view passes that report to the onExpenseClick callback.
 * Separately, viewBill opens a dialog that shows an attachment image in a WebView, using a URL
 * built from the company id, the employee id and the attachment name.
 */
package com.mirirex.module.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ExpenseReport;
import com.mirirex.retrofit.ApiClient;

import utils.AppUtils;

import java.util.ArrayList;

public class ExpensesReportAdapter extends RecyclerView.Adapter<ExpensesReportAdapter.MyViewHolder> {
    Context context;
    /**
     * Dialog most recently opened by viewBill. Its close button dismisses whichever dialog this
     * field holds when the button is tapped.
     */
    Dialog dialog;
    /**
     * The caller's list, held by reference and not copied. Row count and binding read it directly,
     * so the caller must notify the adapter after changing it.
     */
    ArrayList<ExpenseReport> expenseArrayList;
    onExpenseClick onExpenseClick;

    public ExpensesReportAdapter(Context context, ArrayList<ExpenseReport> expenseArrayList, onExpenseClick onExpenseClick) {
        this.context = context;
        this.expenseArrayList = expenseArrayList;
        this.onExpenseClick = onExpenseClick;
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the shared list, so it changes as soon as the caller
        // edits that list.
        return expenseArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Final so the details click listener below captures the report for this row, not the
        // position.
        final ExpenseReport expenseReport = expenseArrayList.get(position);
        myViewHolder.mTextViewCategory.setText(expenseReport.getCategory());
        myViewHolder.txtExpensesApprovedDate.setText(expenseReport.getApproved_date());
        myViewHolder.txtExpensesSubmittedDate.setText(expenseReport.getDate_expense());
        // Amount is shown with a fixed currency prefix, for example expense_amount "250" displays
        // as "INR 250".
        myViewHolder.txtExpensesAmount.setText("INR " + expenseReport.getExpense_amount());
        myViewHolder.txtExpensesDescription.setText(expenseReport.getDescription());
        myViewHolder.mTextViewUserName.setText(expenseReport.getCreatedBy());
        // Approval codes map as "1" to Approved, "0" to Pending and "2" to Rejected. Any other
        // code leaves the status empty, and then none of the status branches below runs, so the
        // status view is not written for this row.
        String status = "";
        if (expenseReport.getApproved().equals("1")) {
            status = "Approved";
        } else if (expenseReport.getApproved().equals("0")) {
            status = "Pending";
        } else if (expenseReport.getApproved().equals("2")) {
            status = "Rejected";
        }
        // The status word is stored on the list item itself, and the branches below read it back
        // through getStatus instead of using the local variable.
        expenseArrayList.get(position).setStatus(status);
        // Visibility is set in both cases because rows are recycled, and a hidden view from an
        // earlier row would otherwise stay hidden.
        if (expenseReport.getDescription().equals(""))
            myViewHolder.txtExpensesDescription.setVisibility(View.GONE);
        else
            myViewHolder.txtExpensesDescription.setVisibility(View.VISIBLE);

        // An empty attachment name hides the view. Any other value counts as one attachment, so
        // the text is only ever "0 attachment" or "1 attachment".
        if (expenseReport.getAttachment().equals("")) {
            myViewHolder.txtExpensesAttachment.setVisibility(View.GONE);
            myViewHolder.txtExpensesAttachment.setText("0 attachment");
        } else {
            myViewHolder.txtExpensesAttachment.setVisibility(View.VISIBLE);
            myViewHolder.txtExpensesAttachment.setText("1 attachment");
        }
        // Read from preferences on every bind. It is compared against the report's employee id to
        // choose between the two branches below.
        String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        // Labels are reset to the approved wording before branching, because a recycled row may
        // still show "Rejected On" or "Rejected By" from an earlier report.
        myViewHolder.lblApprovedOn.setText("Approved On");
        myViewHolder.lblApprovedBy.setText("Approved By");
        myViewHolder.mTextViewActionBy.setText(expenseReport.getApprovedBy());
        // For each status, the own-report branch and the other-employee branch set the same
        // labels, text and colours.
        if (expenseReport.getEmployee_id().equals(userId)) {
            // Approved uses the in-progress colour resource. Rejected switches both the date label
            // and the actor label to rejection wording and uses red.
            if (expenseReport.getStatus().equals("Approved")) {
                myViewHolder.lblApprovedBy.setText("Approved By");
                myViewHolder.mTextViewActionBy.setText(expenseReport.getApprovedBy());
                myViewHolder.txtExpensesStatus.setText(expenseReport.getStatus());
                myViewHolder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.in_progress_report_background_color));
            } else if (expenseReport.getStatus().equals("Rejected")) {
                myViewHolder.lblApprovedOn.setText("Rejected On");
                myViewHolder.txtExpensesStatus.setText(expenseReport.getStatus());
                myViewHolder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.red));

                myViewHolder.lblApprovedBy.setText("Rejected By");
                myViewHolder.mTextViewActionBy.setText(expenseReport.getApprovedBy());
            } else if (expenseReport.getStatus().equals("Pending")) {
                myViewHolder.txtExpensesStatus.setText(expenseReport.getStatus());
                myViewHolder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
            }
        } else {
            if (expenseReport.getStatus().equals("Approved")) {
                myViewHolder.lblApprovedBy.setText("Approved By");
                myViewHolder.mTextViewActionBy.setText(expenseReport.getApprovedBy());
                myViewHolder.txtExpensesStatus.setText(expenseReport.getStatus());
                myViewHolder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.in_progress_report_background_color));
            } else if (expenseReport.getStatus().equals("Rejected")) {
                myViewHolder.lblApprovedOn.setText("Rejected On");

                myViewHolder.lblApprovedBy.setText("Rejected By");
                myViewHolder.mTextViewActionBy.setText(expenseReport.getApprovedBy());

                myViewHolder.txtExpensesStatus.setText(expenseReport.getStatus());
                myViewHolder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else if (expenseReport.getStatus().equals("Pending")) {
                myViewHolder.txtExpensesStatus.setText(expenseReport.getStatus());
                myViewHolder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
            }
        }
        // A new listener is set on each bind, replacing the one from the row's earlier report, so
        // a tap reports the expense now shown.
        myViewHolder.txtExpensesDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpenseClick.onExpenseApprove(expenseReport);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent so the RecyclerView's layout params apply, but not attached,
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expenses_item_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Opens a full-width dialog for the attachment of the row at position, with name shown in the
     * dialog's name view. Each call replaces the dialog field with a new dialog.
     */
    public void viewBill(int position, String name) {
        dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.expense_bill_view_dialog, null, false);

        dialog.setContentView(dialogView);
        dialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation_2;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        // Not cancelable, so the back key and taps outside the dialog do not close it. The close
        // image is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        // The image path is a fixed base URL followed by company id, employee id, "expense" and
        // the attachment name. For example, C1, E7 and bill.jpg give "…/C1/E7/expense/bill.jpg".
        String path = "https://files.example:6443/app/imageUploads/" + (String) AppUtils.getPreference(context, "COMPANY_ID", 2) + "/" +
                expenseArrayList.get(position).getEmployee_id() + "/expense/" + expenseArrayList.get(position).getAttachment();
        Log.e("attachment=>", path);
        TextView mTextViewName = (TextView) dialog.findViewById(R.id.mTextViewName);
        mTextViewName.setText(name);
        ImageView mImageCloseDialog = (ImageView) dialog.findViewById(R.id.imgCloseDialog);
        WebView webView = (WebView) dialog.findViewById(R.id.imgBillView);
        // The image sits in a single table cell that is vertically centred. Because the base URL
        // is null, the img src is whatever ApiClient.server returns for the path.
        webView.loadDataWithBaseURL(null, "<html><head></head>" +
                "<body><table><tr><td style=\"vertical-align:middle;\"><img src=\"" + ApiClient.server(path) + "\"></td></tr>" +
                "</table></body></html>", "text/html", "utf-8", null);
        mImageCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Row holder whose annotated fields are filled by the generated binding when ButterKnife.bind
     * runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTextViewCategory)
        TextView mTextViewCategory;
        @BindView(R.id.txtExpensesDescription)
        TextView txtExpensesDescription;
        @BindView(R.id.txtExpensesAttachment)
        TextView txtExpensesAttachment;
        @BindView(R.id.lblSubmittedOn)
        TextView lblSubmittedOn;
        @BindView(R.id.txtExpensesSubmittedDate)
        TextView txtExpensesSubmittedDate;
        @BindView(R.id.lblApprovedOn)
        TextView lblApprovedOn;
        @BindView(R.id.txtExpensesApprovedDate)
        TextView txtExpensesApprovedDate;
        @BindView(R.id.txtExpensesStatus)
        TextView txtExpensesStatus;
        @BindView(R.id.txtExpensesAmount)
        TextView txtExpensesAmount;
        @BindView(R.id.expenseDetailsLayout)
        LinearLayout expenseDetailsLayout;
        @BindView(R.id.mTextViewUserName)
        TextView mTextViewUserName;
        @BindView(R.id.txtExpensesDetails)
        TextView txtExpensesDetails;
        @BindView(R.id.lblApprovedBy)
        TextView lblApprovedBy;
        @BindView(R.id.mTextViewActionBy)
        TextView mTextViewActionBy;


        public MyViewHolder(View view) {
            super(view);
            // Binding fails if any annotated view is missing from the inflated row or has a
            // different type.
            ButterKnife.bind(this, view);
        }

        /**
         * The generated binding wires this method only to the attachment view, so the description
         * case cannot be reached through that wiring.
         */
        @OnClick(R.id.txtExpensesAttachment)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.txtExpensesAttachment:
                    break;
                case R.id.txtExpensesDescription:
                    break;
            }
        }
    }

    /**
     * Callback for a tap on a row's details view. It receives the row's ExpenseReport typed as
     * Object.
     */
    public interface onExpenseClick {
        void onExpenseApprove(Object object);
    }
}

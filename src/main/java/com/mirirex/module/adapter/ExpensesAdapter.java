/*
 * Lists Expense entries in a RecyclerView, reports taps on a row's details text, and can show a
 * bill attachment in a dialog. onCreateViewHolder inflates expenses_item_view into a MyViewHolder,
 * which saves the layout's default label texts in tags. onBindViewHolder restores those labels,
 * fills the row from the Expense at that position, derives a status label from its approved code
 * and colours the status text. viewBill builds an image link from preferences and the entry's
 * fields and shows it in a non-cancelable WebView dialog.
 */
package com.mirirex.module.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.retrofit.ApiClient;

import utils.AppUtils;

import java.util.ArrayList;

public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.MyViewHolder> {
/**
 * Holds the most recent dialog from viewBill; the close button dismisses whatever this field
 * refers to when it is clicked.
 */
Dialog dialog;
    ArrayList<Expense>expenseArrayList;
    /**
     * Called directly when a row's details text is tapped, so it must be non-null by then.
     */
    onExpenseClick onExpenseClick;
    Context context;
    public interface onExpenseClick {

        void onExpenseApprove(Object object);


    }
    public ExpensesAdapter(Context context,ArrayList<Expense>expenseArrayList,onExpenseClick onExpenseClick) {
        this.context=context;
        this.expenseArrayList=expenseArrayList;
        this.onExpenseClick = onExpenseClick;
    }


    @Override
    public int getItemCount() {
        return expenseArrayList.size();
    }

    @Override
    public void onBindViewHolder(final ExpensesAdapter.MyViewHolder holder, final int position) {
        final Expense expense = expenseArrayList.get(position);

        holder.mTextViewCategory.setText(expense.getCategory());
        holder.txtExpensesApprovedDate.setText(expense.getApproved_date());
        holder.txtExpensesSubmittedDate.setText(expense.getDate_expense());
        // The amount gets a fixed currency prefix, e.g. an amount of 250 shows as INR 250.
        holder.txtExpensesAmount.setText("INR "+expense.getExpense_amount());
        holder.txtExpensesDescription.setText(expense.getDescription());
        holder.mTextViewUserName.setText(expense.getCreatedBy());

        // Maps the approved code to a localized label: 1 gives approved, 0 pending, 2 rejected,
        // and any other code leaves the empty string; getApproved() must not be null.
        String isApproved="";
        if (expense.getApproved().equals("1")){
            isApproved =context.getString(R.string.approved);
        }else if (expense.getApproved().equals("0")){
            isApproved =context.getString(R.string.pending);
        }else if (expense.getApproved().equals("2")){
            isApproved =context.getString(R.string.rejected);
        }
        // The label is stored on the list element itself, which is the same object as expense.
        expenseArrayList.get(position).setStatus(isApproved);

        // Only an exactly empty description hides the view; whitespace-only text still shows, and
        // a null description throws.
        if (expense.getDescription().equals("")){
            holder.txtExpensesDescription.setVisibility(View.GONE);
        }else {
            holder.txtExpensesDescription.setVisibility(View.VISIBLE);
        }

        // With no attachment name the text is hidden and the attachment string is formatted with
        // 0; otherwise it is shown and formatted with 1.
        if (expense.getAttachment().equals("")){
            holder.txtExpensesAttachment.setVisibility(View.GONE);
            holder.txtExpensesAttachment.setText(context.getString(R.string.attachment,0));
        }else {
            holder.txtExpensesAttachment.setVisibility(View.VISIBLE);
            holder.txtExpensesAttachment.setText(context.getString(R.string.attachment,1));
        }
        // The USER_ID preference is read as a String and compared below with the expense's
        // employee id.
        String emp_id = (String) AppUtils.getPreference(context, "USER_ID", 2);
        // Holders are recycled, so labels switched to rejected wording for an earlier row are
        // reset to the layout texts saved as tags in the MyViewHolder constructor.
        holder.lblApprovedOn.setText((CharSequence) holder.lblApprovedOn.getTag());
        holder.lblApprovedBy.setText((CharSequence) holder.lblApprovedBy.getTag());
        holder.mTextViewActionBy.setText(expense.getActionBy());
        holder.txtExpensesStatus.setText(expense.getStatus());
        // Own and other employees' expenses go through the same status mapping, Approved, Rejected
        // and Pending, with other statuses getting no colour change; getEmployee_id() must not be
        // null.
        if(expense.getEmployee_id().equals(emp_id)) {
           if(expense.getStatus().equals("Approved")) {
               holder.lblApprovedBy.setText(context.getString(R.string.lbl_approved_by));
               holder.mTextViewActionBy.setText(expense.getActionBy());
               holder.txtExpensesStatus.setText(expense.getStatus());
               holder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.in_progress_report_background_color));
           }else if (expense.getStatus().equals("Rejected")) {
               // A rejected row switches both labels to their rejected wording, e.g. the
               // approved-on label takes the lbl_rejected_on text, and the status turns red.
               holder.lblApprovedOn.setText(context.getString(R.string.lbl_rejected_on));
               holder.txtExpensesStatus.setText(expense.getStatus());
               holder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.red));
               holder.lblApprovedBy.setText(context.getString(R.string.lbl_rejected_by));
               holder.mTextViewActionBy.setText(expense.getActionBy());

           }

           else if(expense.getStatus().equals("Pending"))
               {
                   holder.txtExpensesStatus.setText(expense.getStatus());
                   holder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
               }




           }else{
            if (expense.getStatus().equals("Approved")){
                holder.lblApprovedBy.setText(context.getString(R.string.lbl_approved_by));
                holder.mTextViewActionBy.setText(expense.getActionBy());
                holder.txtExpensesStatus.setText(expense.getStatus());
                holder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.in_progress_report_background_color));
            }else if (expense.getStatus().equals("Rejected")){
                holder.lblApprovedOn.setText(context.getString(R.string.lbl_rejected_on));
                holder.lblApprovedBy.setText(context.getString(R.string.lbl_rejected_by));
                holder.mTextViewActionBy.setText(expense.getActionBy());
                holder.txtExpensesStatus.setText(expense.getStatus());
                holder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.red));
            }
           else if(expense.getStatus().equals("Pending"))
           {
               holder.txtExpensesStatus.setText(expense.getStatus());
               holder.txtExpensesStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
           }

        }
        // A new listener is set on every bind so it captures this row's expense; a reused view
        // would otherwise report the item it showed before.
        holder.txtExpensesDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpenseClick.onExpenseApprove(expense);
            }
        });




    }

    @Override
    public ExpensesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.expenses_item_view, parent, false);
        return new ExpensesAdapter.MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this, view);
            // Saves each label's layout text in its tag before any bind changes it, so
            // onBindViewHolder can restore the default on a reused holder.
            lblApprovedOn.setTag(lblApprovedOn.getText());
            lblApprovedBy.setTag(lblApprovedBy.getText());
        }

        @OnClick({R.id.txtExpensesAttachment})
        public void onClick(View v) {
            v.getId();
        }
    }

    /**
     * Builds a link from the COMPANY_ID preference and the entry's employee id and attachment
     * name, passes it through ApiClient.server, and shows it as an image in a WebView; position
     * must be a valid index into the list.
     */
    public void viewBill(int position ,String employee_name){
        // Each call creates a new dialog and replaces the field, so the close listener below
        // dismisses the latest one.
        dialog = new Dialog(context);
        final View updateDialogView = LayoutInflater.from(context).inflate(R.layout.expense_bill_view_dialog, null, false);

        dialog.setContentView(updateDialogView);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        // With cancelling off, back presses and outside touches leave the dialog open; only the
        // close image dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        String imageUrl = ApiClient.server("https://server.example:6443/tracker/imageUploads/"+ (String) AppUtils.getPreference(context, "COMPANY_ID", 2)+"/"+expenseArrayList.get(position).getEmployee_id()+"/expense/"+expenseArrayList.get(position).getAttachment());
        Log.e("attachment=>",imageUrl);

        TextView mTextViewName = dialog.findViewById(R.id.mTextViewName);
        ImageView imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
        WebView imgBillView = dialog.findViewById(R.id.imgBillView);
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The link is HTML-escaped before it goes into the src attribute, so quotes or ampersands
        // in it become entities.
        String html = "<html><head></head><body>" + "<table>" +

                "<tr>" +
                "<td style=\"vertical-align:middle;\">" + "<img " +  "src=\"" + TextUtils.htmlEncode(imageUrl) + "\"";

        html = html + "></td>" +
                "</tr>" +

                "</table>" +

                "</body></html>";
        mTextViewName.setText(employee_name);
        imgBillView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }





}

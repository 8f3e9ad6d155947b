/*
 * Shows one expense passed in the launching intent and lets any user other than its creator
 * approve or reject it with a comment. onCreate reads the expense parcel and the user id stored in
 * preferences, then populateViews fills the text, starts the image downloads and sets the action
 * controls by status and ownership. A button click sends the update through ExpensesModel, which
 * answers through the ExpenseCallback methods. showWarning leaves the screen and showInfo restores
 * the buttons for another try. Leaving through back returns the expense id as the result.
 */
package com.mirirex.module.activity.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.mvp.model.ExpensesModel;
import com.mirirex.myapp.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;
import network.DownloadImageTask;
import tasks.ProfileImageTask;

import app.mvp.view.ExpenseCallback;

import java.util.ArrayList;

public class ExpensesDetailsActivity extends BaseActivity implements ExpenseCallback {

    /**
     * Read from the USER_ID preference and compared with the expense's employee id to decide
     * whether the approve and reject controls are shown.
     */
    String userId;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_image_view)
    CircleImageView userImageView;
    @BindView(R.id.user_name_text_view)
    TextView userNameTextView;
    @BindView(R.id.expenses_date_text_view)
    TextView expensesDateTextView;
    @BindView(R.id.expenses_discribtion_text_view)
    TextView expensesDiscribtionTextView;
    @BindView(R.id.label_amount)
    TextView labelAmount;
    @BindView(R.id.txtExpensesAmount)
    TextView txtExpensesAmount;
    @BindView(R.id.bill_image_view)
    ImageView billImageView;
    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;
    @BindView(R.id.expense_discribtion_input_edit_text)
    TextInputEditText expenseDiscribtionInputEditText;
    @BindView(R.id.mTextInputLayoutComment)
    TextInputLayout mTextInputLayoutComment;
    @BindView(R.id.approve_button)
    Button approveButton;
    @BindView(R.id.reject_button)
    Button rejectButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutButtons)
    LinearLayout layoutButtons;
    /**
     * Set from the DATA_KEY parcel in onCreate; populateViews, the click handler and onBackPressed
     * all read it.
     */
    Expense expense;
    private ExpensesModel expensesModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses_details);
        ButterKnife.bind(this);
        // The model gets this activity both as its context and as the callback that receives the
        // update results.
        expensesModel = new ExpensesModel(this, this);


        // A failure while reading the extras is only logged, and onCreate carries on with whatever
        // expense value was read.
        try {
            if (getIntent() != null) {
                Bundle mBundle = getIntent().getExtras();
                if (mBundle != null) {
                    this.expense = mBundle.getParcelable("DATA_KEY");
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_expense_details));
        tvToolbarTitle.setText(getString(R.string.title_expense_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run after binding and after the expense is read, because it writes into the bound
        // views from the expense fields.
        populateViews();


    }

    private void populateViews() {

        // The profile image path is built from three preferences; for example, company "c1", user
        // "u7" and image "p.jpg" give a path ending in "/c1/u7/Profile/p.jpg".
        String url = "https://files.example:6443/uploads/imageUploads/" + (String) AppUtils.getPreference(this, "COMPANY_ID", 2) + "/"
                + (String) AppUtils.getPreference(this, "USER_ID", 2) + "/Profile/" + (String) AppUtils.getPreference(this, "PRO_IMAGE_NAME", 2);
        new ProfileImageTask(userImageView).execute(url);
        userNameTextView.setText(expense.getCreatedBy());
        // The amount is shown with a fixed "INR " prefix, so 250 becomes "INR 250".
        txtExpensesAmount.setText("INR " + expense.getExpense_amount());
        expensesDiscribtionTextView.setText(expense.getDescription());
        expensesDateTextView.setText(expense.getDate_expense());
        expenseDiscribtionInputEditText.setText(expense.getComment());

        // The bill path uses the expense's employee id and attachment name rather than the stored
        // user id, e.g. "/c1/e5/expense/bill.png".
        String billImageUrl = "https://files.example:6443/uploads/imageUploads/" + (String) AppUtils.getPreference(this, "COMPANY_ID", 2) + "/"
                + expense.getEmployee_id() + "/expense/" + expense.getAttachment();
        new DownloadImageTask(billImageView, progressBar4).execute(billImageUrl);

        // Only the exact strings "Rejected" and "Approved" lock the form; any other status leaves
        // the buttons and comment field editable.
        if (expense.getStatus().equals("Rejected") || expense.getStatus().equals("Approved")) {
            rejectButton.setEnabled(false);
            approveButton.setEnabled(false);
            expenseDiscribtionInputEditText.setEnabled(false);
            rejectButton.setBackgroundColor(getResources().getColor(R.color.user_designation));
            approveButton.setBackgroundColor(getResources().getColor(R.color.user_designation));
        } else {
            rejectButton.setEnabled(true);
            approveButton.setEnabled(true);
            expenseDiscribtionInputEditText.setEnabled(true);
        }

        // The creator of an expense cannot approve or reject it
        if (expense.getEmployee_id().equals(userId)) {
            // This visibility check runs after the status check, so for the creator the controls
            // are hidden whatever their enabled state.
            approveButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
            mTextInputLayoutComment.setVisibility(View.GONE);

        } else {
            approveButton.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.VISIBLE);
            mTextInputLayoutComment.setVisibility(View.VISIBLE);
        }


    }


    /**
     * No-op here, because this screen takes its single expense from the intent.
     */
    @Override
    public void setExpenses(ArrayList<Expense> expenses) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Restores the buttons and then leaves through onBackPressed, so the list screen receives the
     * expense id as its result.
     */
    @Override
    public void showWarning(String msg) {

        progressBar.setVisibility(View.GONE);
        layoutButtons.setVisibility(View.VISIBLE);
        onBackPressed();

    }

    /**
     * Restores the buttons but stays on screen with a retry message, so the user can submit again.
     */
    @Override
    public void showInfo(String msg) {

        progressBar.setVisibility(View.GONE);
        layoutButtons.setVisibility(View.VISIBLE);
        AppUtils.showMessage(this, getString(R.string.try_again));
    }


    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }



    /**
     * One handler serves all three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.approve_button, R.id.reject_button, R.id.bill_image_view})
    public void onViewClicked(View view) {
        String comment;
        switch (view.getId()) {
            case R.id.approve_button:
                comment = expenseDiscribtionInputEditText.getText().toString();
                // Only an exactly empty comment is refused; the text is sent as typed.
                if (comment.equals("")) {
                    AppUtils.showMessage(this, getString(R.string.message_enter_some_comment));
                } else {
                    // Hiding the buttons while the request runs stops a second submit until
                    // showWarning or showInfo shows them again.
                    progressBar.setVisibility(View.VISIBLE);
                    layoutButtons.setVisibility(View.GONE);

                    // status 1: approve
                    expensesModel.updateExpense(expense.getExpense_id(), (String) AppUtils.getPreference
                            (this, "COMPANY_ID", 2), expense.getEmployee_id(), AppUtils.getCurrentDate(),
                            comment, 1);
                }
                break;
            case R.id.reject_button:
                comment = expenseDiscribtionInputEditText.getText().toString();
                if (comment.equals("")) {
                    AppUtils.showMessage(this, getString(R.string.message_enter_some_comment));
                } else {
                    // The reject path mirrors approve and differs only in the status code 2 passed
                    // to updateExpense.
                    progressBar.setVisibility(View.VISIBLE);
                    layoutButtons.setVisibility(View.GONE);

                    // status 2: reject
                    expensesModel.updateExpense(expense.getExpense_id(), (String) AppUtils.getPreference
                            (this, "COMPANY_ID", 2), expense.getEmployee_id(), AppUtils.getCurrentDate(),
                            comment, 2);
                }
                break;

            // Rebuilds the same bill URL as populateViews, but opens the viewer only when an
            // attachment name is present.
            case R.id.bill_image_view:
                String billImageUrl = "https://files.example:6443/uploads/imageUploads/" + (String) AppUtils.getPreference(this,
                        "COMPANY_ID", 2) + "/" + expense.getEmployee_id() + "/expense/" + expense.getAttachment();
                if (!expense.getAttachment().equals("")) {
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(billImageUrl);
                    openFullScreenImages(imageList);
                }

        }
    }

    /**
     * An ArrayList of strings is Serializable, so putExtra stores it under "imageList" for the
     * viewer to read back.
     */
    private void openFullScreenImages(ArrayList<String> arrayList) {
        Intent intent = new Intent(this, FullScreenImageActivity.class);
        intent.putExtra("imageList", arrayList);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * setResult must come before super.onBackPressed, which finishes the activity; the expense id
     * goes back under "returnData" with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("returnData", expense.getExpense_id());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}

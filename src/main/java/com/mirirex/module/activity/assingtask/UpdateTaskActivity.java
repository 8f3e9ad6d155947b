/*
 * Edits an existing task. onCreate reads a TaskView from the intent extra "updateRecord", fills
 * the form from it, and builds a DailyAssignTaskModel for the date and time fields and an
 * UpdateTaskModel for sending changes. Releasing a touch on the date, start or end field calls
 * into the assign model, and the showNotice, showError and showWarning callbacks write text into
 * those fields. Save reads only the date, times and note, checks them together with the task id,
 * and passes them to updateTask; onRefresh then leaves the screen with a toast.
 */
package com.mirirex.module.activity.assingtask;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.JobType;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.TaskView;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.mvp.model.DailyAssignTaskModel;
import com.mirirex.mvp.model.UpdateTaskModel;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

import utils.AppUtils;
import app.mvp.view.JobCallback;
import app.mvp.view.RefreshCallback;

public class UpdateTaskActivity extends BaseActivity implements JobCallback, RefreshCallback {

    @BindView(R.id.edtEmailLayout)
    TextInputLayout edtEmailLayout;

    @BindView(R.id.mEditTextClientType)
    EditText mEditTextClientType;

    @BindView(R.id.etClientType)
    TextInputLayout etClientType;

    @BindView(R.id.etTeamMemberName)
    TextInputLayout etTeamMemberName;

    @BindView(R.id.mEditTextJobType)
    EditText mEditTextJobType;

    @BindView(R.id.etTeamName)
    TextInputLayout etTeamName;

    @BindView(R.id.layoutClient)
    LinearLayout layoutClient;

    @BindView(R.id.mEditTextDate)
    EditText mEditTextDate;

    @BindView(R.id.mEdiTextStartTime)
    EditText mEdiTextStartTime;

    @BindView(R.id.mEditTextEndTime)
    EditText mEditTextEndTime;

    @BindView(R.id.mSpinnerTeamMember)
    EditText mSpinnerTeamMember;

    @BindView(R.id.mEditTextClientName)
    EditText mEditTextClientName;

    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;

    @BindView(R.id.mEditTetAddress)
    EditText mEditTetAddress;

    @BindView(R.id.mEditTextNote)
    EditText mEditTextNote;

    @BindView(R.id.mButtonSave)
    Button mButtonSave;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @BindView(R.id.mTextViewTaskTypeEmptyError)
    TextView mTextViewTaskTypeEmptyError;

    @BindView(R.id.recyclerViewJobType)
    RecyclerView recyclerViewJobType;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.mTextViewAddJobType)
    TextView mTextViewAddJobType;

    /**
     * The record being edited; populateFields reads it for display and onViewClicked takes taskId
     * and empId from it, so it must be non-null after onCreate.
     */
    private TaskView taskView;
    /**
     * Receives this activity twice in its constructor and is used only for the three date and time
     * touch actions.
     */
    private DailyAssignTaskModel assignTaskModel;
    private UpdateTaskModel updateTaskModel;


    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    /**
     * Order matters: setContentView comes before ButterKnife.bind so the bound ids exist,
     * setSupportActionBar before getSupportActionBar so that is not null, and taskView is read
     * before populateFields, which dereferences it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_task_activity);
        ButterKnife.bind(this);
        // If the caller put nothing under "updateRecord", this is null and populateFields throws
        // NullPointerException; a Serializable of another type makes the cast throw
        // ClassCastException.
        taskView=(TaskView)getIntent().getSerializableExtra("updateRecord");
        assignTaskModel = new DailyAssignTaskModel(this, this);
        updateTaskModel = new UpdateTaskModel(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.update_task_title));
        tvToolbarTitle.setText(getString(R.string.update_task_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Hides the add-job-type link, progress bar and task-type error at start; within this
        // class only showLoading shows one of them again, the progress bar.
        mTextViewAddJobType.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        mTextViewTaskTypeEmptyError.setVisibility(View.GONE);
        populateFields();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Handle the home button click here
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs each time the screen returns to the foreground, so the job-type list is hidden again
     * even if it was shown earlier.
     */
    @Override
    protected void onStart() {
        super.onStart();
        recyclerViewJobType.setVisibility(View.GONE);
    }


    @Override
    public void setJobTypes(ArrayList<JobType> items) {

    }

    /**
     * Only ACTION_UP acts, so a tap triggers the model once rather than on the down and move
     * events too; an id not listed does nothing.
     */
    @OnTouch({R.id.mEdiTextStartTime, R.id.mEditTextDate, R.id.mEditTextEndTime})

    public boolean setOnDateTouchEdiTextView(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                switch (v.getId()) {
                    case R.id.mEdiTextStartTime:
                        assignTaskModel.onStartTimeEdiTextTouch(mEdiTextStartTime);
                        break;
                    case R.id.mEditTextDate:
                        assignTaskModel.onDateEditTextTouch(mEditTextDate);
                        // After the model call, the date field is also focused with its text
                        // selected; the time fields get neither.
                        mEditTextDate.requestFocus();
                        mEditTextDate.selectAll();
                        break;
                    case R.id.mEditTextEndTime:
                        assignTaskModel.onEndTimeEditTextTouch(mEditTextEndTime);
                        break;
                }
        }

        // Always false, so the EditText still processes the touch itself.
        return false;
    }


    /**
     * The three message callbacks are used as setters: showNotice fills the date field, showError
     * the start time and showWarning the end time.
     */
    @Override
    public void showNotice(String message) {
        mEditTextDate.setText(message);
    }

    /**
     * Swaps the save button for the progress bar so it cannot be pressed while loading;
     * hideLoading reverses this.
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        mButtonSave.setVisibility(View.GONE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);

    }

    @Override
    public void showStatus(String message) {

    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showWarning(String message) {
        mEditTextEndTime.setText(message);
    }

    @Override
    public void showError(String message) {
        mEdiTextStartTime.setText(message);
    }

    @Override
    public void showPrompt(String message) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void setUsers(ArrayList<User> items) {

    }

    @Override
    public void setLocations(ArrayList<Location> items) {

    }

    /**
     * Leaves the screen first, then restores the save button and shows a fixed success text.
     */
    @Override
    public void onRefresh() {
        onBackPressed();
        hideLoading();
        AppUtils.showToast(this, "Task updated successful");
    }


    /**
     * Each failed check sets the string resource to show. valErrorMessageRId starts as the
     * no-connection text, which is what appears when the network check fails.
     */
    @OnClick({R.id.mButtonSave})
    public void onViewClicked() {
        int valErrorMessageRId = R.string.no_internet_connection;
        String selectedDate = "", endTimeValue = "", startTimeValue = "";
        boolean validated = false;

        if (AppUtils.isNetworkAvailable(this)) {


        String taskId = taskView.getTaskId();
        String empId = taskView.getEmpId();
        String companyId = (String) AppUtils.getPreference(UpdateTaskActivity.this, "COMPANY_ID", 2);
        selectedDate = mEditTextDate.getText().toString();
        startTimeValue = mEdiTextStartTime.getText().toString();
        endTimeValue = mEditTextEndTime.getText().toString();
        String description = mEditTextNote.getText().toString();
        // The progress bar shows only while the checks below run; every path hides it again before
        // updateTask or the toast.
        showLoading();
        // Checks run in the order date, start, end, note, equal times, range, task id, and the
        // first one that fails sets the message. For example, a filled date and note with start
        // "10:00" and end "10:00" gives invalid_end_start_time before isValidTimeRange is
        // consulted.
        if (!selectedDate.equals("")) {
            if (!startTimeValue.equals("")) {

                if (!endTimeValue.equals("")) {
                    if (!description.equals("")) {

                        if (!startTimeValue.equals(endTimeValue)) {
                            if (AppUtils.isValidTimeRange(startTimeValue, endTimeValue)) {
                                // A null taskId or the string "0" counts as no task and reports
                                // invalid_job_type; any other id lets the update go ahead.
                                if (taskId == null || "0".equals(taskId)) {
                                    valErrorMessageRId = R.string.invalid_job_type;
                                    hideLoading();
                                } else {
                                    validated = true;
                                }

                            } else {
                                valErrorMessageRId = R.string.invalid_time;
                                hideLoading();
                            }

                        } else {
                            valErrorMessageRId = R.string.invalid_end_start_time;
                            hideLoading();
                        }
                    } else {
                        // No hideLoading here; the shared failure branch below hides it.
                        valErrorMessageRId = R.string.invalid_task_description;
                    }
                } else {
                    valErrorMessageRId = R.string.invalid_end_time;
                    hideLoading();
                }
            } else {
                valErrorMessageRId = R.string.invalid_start_time;
                hideLoading();
            }

        } else {
            valErrorMessageRId = R.string.invalid_date;
            hideLoading();
        }

        if (validated) {
            hideLoading();
            // The argument order differs from the reading order: endTimeValue goes last, after
            // companyId, taskId and empId.
            updateTaskModel.updateTask(selectedDate, startTimeValue, description, companyId, taskId, empId, endTimeValue);


        } else {

            hideLoading();
            AppUtils.showToast(this, getString(valErrorMessageRId));
        }
        }else{
            AppUtils.showToast(this, getString(valErrorMessageRId));
        }
    }

    /**
     * Fills the display fields from taskView. Client type and job type both show getJobTitle, and
     * of these fields only the date, times and note are read back on save.
     */
    public void populateFields() {
        mSpinnerTeamMember.setText(taskView.getEmpName());
        mEditTextClientName.setText(taskView.getName());
        mEditTextClientType.setText(taskView.getJobTitle());
        mEditTetAddress.setText(taskView.getAddress());
        mEditTextJobType.setText(taskView.getJobTitle());
        mEditTextNote.setText(taskView.getJobDesc());
        mEditTextDate.setText(taskView.getDate());
        mEdiTextStartTime.setText(taskView.getScheduleInTime());
        mEditTextEndTime.setText(taskView.getScheduleOut());

    }
}

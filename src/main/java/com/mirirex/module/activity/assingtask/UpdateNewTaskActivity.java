/*
 * Shows one existing task for editing and sends the edited schedule back through UpdateTaskModel.
 * onCreate reads the TaskView that the launching Intent carries under "updateRecord", binds the
 * views, sets up the toolbar, hides the job-type extras and copies the task's values into the
 * form. Touches on the date and time fields pass the matching EditText to DailyAssignTaskModel.
 * The save button checks the date, start time, end time and note, in that order, before calling
 * updateTask. The taskView field is read by both populateTaskFields and onViewClicked, so it must
 * be set before either of them runs.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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

/**
 * The activity is handed to both models built in onCreate. The interface methods below are the
 * callbacks it offers, and several of them have empty bodies, so those messages have no effect on
 * this screen.
 */
public class UpdateNewTaskActivity extends BaseActivity implements JobCallback, RefreshCallback {

  @BindView(R.id.etTeamName)
  TextInputLayout etTeamName;
  @BindView(R.id.etTeamMemberName)
  TextInputLayout etTeamMemberName;
  @BindView(R.id.radioSelf)
  RadioButton radioSelf;
  @BindView(R.id.radioTeamMember)
  RadioButton radioTeamMember;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.radioClient)
  RadioButton radioClient;
  @BindView(R.id.radioOtherParties)
  RadioButton radioOtherParties;
  @BindView(R.id.radioGroup1)
  RadioGroup radioGroup1;
  @BindView(R.id.mSpinnerExpenseType)
  Spinner mSpinnerExpenseType;
  @BindView(R.id.mLayoutSpinner)
  LinearLayout mLayoutSpinner;
  @BindView(R.id.mSpinnerPartyType)
  Spinner mSpinnerPartyType;
  @BindView(R.id.mLayoutSpinnerPartyType)
  LinearLayout mLayoutSpinnerPartyType;
  @BindView(R.id.mTextViewTeamEmptyError)
  TextView mTextViewTeamEmptyError;
  @BindView(R.id.recyclerViewTeam)
  RecyclerView recyclerViewTeam;
  @BindView(R.id.mTextViewTeamMemberEmptyError)
  TextView mTextViewTeamMemberEmptyError;
  @BindView(R.id.recyclerViewTeamMembers)
  RecyclerView recyclerViewTeamMembers;
  @BindView(R.id.mEditTextVillageName)
  EditText mEditTextVillageName;
  @BindView(R.id.inputVillage)
  TextInputLayout inputVillage;
  @BindView(R.id.recyclerViewVillageName)
  RecyclerView recyclerViewVillageName;
  @BindView(R.id.mEditTextVillager)
  EditText mEditTextVillager;
  @BindView(R.id.inputVillager)
  TextInputLayout inputVillager;
  @BindView(R.id.recyclerViewVillager)
  RecyclerView recyclerViewVillager;
  @BindView(R.id.edtTextInputLayoutClientName)
  TextInputLayout edtTextInputLayoutClientName;
  @BindView(R.id.mTextViewClientEmptyError)
  TextView mTextViewClientEmptyError;
  @BindView(R.id.recyclerViewClientName)
  RecyclerView recyclerViewClientName;
  @BindView(R.id.inputClientType)
  TextInputLayout inputClientType;
  @BindView(R.id.inputAddress)
  TextInputLayout inputAddress;
  @BindView(R.id.recyclerViewMultAddress)
  RecyclerView recyclerViewMultAddress;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.mSpinnerTeamMember)
  EditText mSpinnerTeamMember;
  @BindView(R.id.mEditTextClientName)
  EditText mEditTextClientName;
  @BindView(R.id.mEditTextClientType)
  EditText mEditTextClientType;
  @BindView(R.id.mEditTetAddress)
  EditText mEditTetAddress;
  @BindView(R.id.mEditTextDate)
  EditText mEditTextDate;
  @BindView(R.id.mEdiTextStartTime)
  EditText mEdiTextStartTime;
  @BindView(R.id.mEditTextEndTime)
  EditText mEditTextEndTime;
  @BindView(R.id.mEditTextJobType)
  EditText mEditTextJobType;
  @BindView(R.id.recyclerViewJobType)
  RecyclerView recyclerViewJobType;
  @BindView(R.id.mEditTextNote)
  EditText mEditTextNote;
  @BindView(R.id.mButtonSave)
  Button mButtonSave;
  @BindView(R.id.mEditTextSelectTeam)
  EditText mEditTextSelectTeam;
  @BindView(R.id.etClientType)
  TextInputLayout etClientType;
  @BindView(R.id.mTextViewAddJobType)
  TextView mTextViewAddJobType;
  @BindView(R.id.layoutClient)
  LinearLayout layoutClient;
  @BindView(R.id.mTextViewTaskTypeEmptyError)
  TextView mTextViewTaskTypeEmptyError;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  /**
   * Receives the touch events for the date, start-time and end-time fields, with the EditText to
   * work on.
   */
  private DailyAssignTaskModel dailyAssignTaskModel;
  /**
   * The task being edited. It is set once in onCreate and then read for both the form values and
   * the ids sent on save.
   */
  private TaskView taskView;
  /**
   * Sends the final update. It is called only from onViewClicked, once every field check has
   * passed.
   */
  private UpdateTaskModel updateTaskModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.update_new_task_activity);
    // This must come before any use of a bound field. Until it runs, toolbar, progressBar and the
    // EditTexts are all null.
    ButterKnife.bind(this);
    // The launcher must put a TaskView extra under "updateRecord". If it is missing, taskView is
    // null and populateTaskFields fails on its first getter.
    taskView = (TaskView) getIntent().getSerializableExtra("updateRecord");
    dailyAssignTaskModel = new DailyAssignTaskModel(this, this);
    updateTaskModel = new UpdateTaskModel(this);
    // getSupportActionBar returns the toolbar only after it has been set here, so the title and
    // home-button calls that follow depend on this order.
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(getString(R.string.update_task_title));
    tvToolbarTitle.setText(getString(R.string.update_task_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    mTextViewAddJobType.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    mTextViewTaskTypeEmptyError.setVisibility(View.GONE);
    // Runs after both bind and taskView are set, because it writes into the bound fields from the
    // task.
    populateTaskFields();
    // Overrides the label from the layout so the shared form reads as an update.
    mButtonSave.setText("Update");
  }

  /**
   * Copies the stored task into the form. Client type and job type both take getJobTitle, so they
   * show the same text. The party type only becomes the spinner's prompt; no item is selected.
   */
  public void populateTaskFields() {
    mSpinnerTeamMember.setText(taskView.getEmpName());
    mEditTextClientName.setText(taskView.getName());
    mEditTextClientType.setText(taskView.getJobTitle());
    mEditTetAddress.setText(taskView.getAddress());
    mEditTextJobType.setText(taskView.getJobTitle());
    mEditTextNote.setText(taskView.getJobDesc());
    mEditTextDate.setText(taskView.getDate());
    mEdiTextStartTime.setText(taskView.getScheduleInTime());
    mEditTextEndTime.setText(taskView.getScheduleOut());
    // setPrompt changes only the title shown in the spinner's dialog. It does not change the
    // selected item.
    mSpinnerPartyType.setPrompt(taskView.getParty_type());
    mEditTextVillager.setText(taskView.getParty_name());
    String villageId = taskView.getVillage_id();
    mEditTextVillageName.setText(taskView.getVillage_name());
    String partyTypeId = taskView.getParty_type_id();
  }

  @Override
  public void onNetConnectionError() {
    AppUtils.showMessage(this, getString(R.string.no_internet_connection));
  }

  /**
   * The save button is hidden while the bar shows, so it cannot be tapped again until hideProgress
   * restores it.
   */
  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    mButtonSave.setVisibility(View.GONE);
  }

  @Override
  public void showError(String message) {
    // Error messages are written into the start-time field itself and replace any time already
    // there.
    mEdiTextStartTime.setText(message);
  }

  @Override
  public void showStatus(String message) {
  }

  @Override
  public void showDialog(String message) {
  }

  @Override
  public void showWarning(String message) {
    // Warnings are written into the end-time field's text.
    mEditTextEndTime.setText(message);
  }

  @Override
  public void showInfo(String message) {
  }

  @Override
  public void showSuccess(String message) {
  }

  @Override
  public void showNotice(String message) {
    // Notices are written into the date field's text.
    mEditTextDate.setText(message);
  }

  @Override
  public void showPrompt(String message) {
  }

  @Override
  public void showToast(String message) {
  }

  /**
   * Undoes showProgress. onViewClicked calls it on every path that called showProgress.
   */
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
    mButtonSave.setVisibility(View.VISIBLE);
  }

  @Override
  public void setUsers(ArrayList<User> users) {
  }

  @Override
  public void setJobTypes(ArrayList<JobType> jobTypes) {
  }

  @Override public void setLocations(ArrayList<Location> locations) {

  }

  /**
   * Only ACTION_UP acts, so one tap triggers one action, not one per move event. Returning false
   * lets the EditText keep its own touch handling, such as focus and cursor placement. The client
   * name, address, team member and job type cases do nothing.
   */
  @OnTouch({ R.id.mSpinnerTeamMember, R.id.mEditTextClientName, R.id.mEditTetAddress,
      R.id.mEditTextDate, R.id.mEdiTextStartTime, R.id.mEditTextEndTime, R.id.mEditTextJobType })
  public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      switch (view.getId()) {
        case R.id.mSpinnerTeamMember:
          break;
        case R.id.mEditTextClientName:
          break;
        case R.id.mEditTetAddress:
          break;
        case R.id.mEditTextDate:
          // The date field gets focus and has its text selected after the model call, so typing
          // replaces the whole value.
          dailyAssignTaskModel.onDateEditTextTouch(mEditTextDate);
          mEditTextDate.requestFocus();
          mEditTextDate.selectAll();
          break;
        case R.id.mEdiTextStartTime:
          dailyAssignTaskModel.onStartTimeEdiTextTouch(mEdiTextStartTime);
          break;
        case R.id.mEditTextEndTime:
          dailyAssignTaskModel.onEndTimeEditTextTouch(mEditTextEndTime);
          break;
        case R.id.mEditTextJobType:
          break;
      }
    }
    return false;
  }

  /**
   * Checks run in a fixed order and stop at the first failure, each with its own message. For
   * example, start and end both "09:00" pass the empty checks and fail the equality check, so
   * invalid_end_start_time is shown and isValidTimeRange is never called.
   */
  @OnClick(R.id.mButtonSave) public void onViewClicked() {
    // With no network, the method shows a message and returns without showing progress or reading
    // any fields.
    if (AppUtils.isNetworkAvailable(this)) {
      String taskId = taskView.getTaskId();
      String empId = taskView.getEmpId();
      // The company id sent with the update is the stored COMPANY_ID preference.
      String companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
      String date = mEditTextDate.getText().toString();
      String Intime = mEdiTextStartTime.getText().toString();
      String Outtime = mEditTextEndTime.getText().toString();
      String desc = mEditTextNote.getText().toString();
      // Progress is shown before validation, and each of the seven branches below hides it again.
      showProgress();
      if (!date.equals("")) {
        if (!Intime.equals("")) {
          if (!Outtime.equals("")) {
            if (!desc.equals("")) {
              if (!Intime.equals(Outtime)) {
                if (AppUtils.isValidTimeRange(Intime, Outtime)) {
                  // A task id that is null or "0" is refused with the invalid_job_type message,
                  // and no update is sent.
                  if (taskId != null && !taskId.equals("0")) {
                    hideProgress();
                    // Progress is hidden before the request is handed over. The argument order
                    // puts Outtime last rather than beside Intime, so it must match updateTask's
                    // parameters.
                    updateTaskModel.updateTask(date, Intime, desc, companyId, taskId, empId,
                        Outtime);
                  } else {
                    hideProgress();
                    AppUtils.showMessage(UpdateNewTaskActivity.this,
                        getString(R.string.invalid_job_type));
                  }
                } else {
                  AppUtils.showMessage(UpdateNewTaskActivity.this,
                      getString(R.string.invalid_time));
                  hideProgress();
                }
              } else {
                AppUtils.showMessage(UpdateNewTaskActivity.this,
                    getString(R.string.invalid_end_start_time));
                hideProgress();
              }
            } else {
              hideProgress();
              AppUtils.showMessage(UpdateNewTaskActivity.this,
                  getString(R.string.invalid_task_description));
            }
          } else {
            AppUtils.showMessage(UpdateNewTaskActivity.this, getString(R.string.invalid_end_time));
            hideProgress();
          }
        } else {
          AppUtils.showMessage(UpdateNewTaskActivity.this, getString(R.string.invalid_start_time));
          hideProgress();
        }
      } else {
        hideProgress();
        AppUtils.showMessage(UpdateNewTaskActivity.this, getString(R.string.invalid_date));
      }
    } else {
      AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves like the back key.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Closes the screen, then restores the save button and shows a fixed success text.
   */
  @Override public void onRefresh() {
    onBackPressed();
    hideProgress();
    AppUtils.showMessage(UpdateNewTaskActivity.this, "Task updated successful");
  }

  @Override protected void onStart() {
    super.onStart();
    // The job-type list is hidden again each time the activity becomes visible, not only on first
    // creation.
    recyclerViewJobType.setVisibility(View.GONE);
  }
}

/*
 * Form for adding a leave type. On creation it binds the views, reads the company id and connects
 * both checkboxes to onCheckedChanged, which keeps the limit and carry-forward flags as "1" or "0"
 * strings. Each onResume asks the holiday presenter for the company calendar, and onCalendarLoaded
 * then sets the year spinner's adapter. Save validates the year, description, limit and title,
 * posts a JSON body with ApiTask, and onResponse goes back only on the exact reply "Success".
 */
package com.mirirex.module.activity.leave;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.leave.holiday.CalendarListener;
import com.mirirex.module.activity.leave.holiday.HolidayCalendarPresenter;
import com.mirirex.module.adapter.datamodel.CalenderMaster;

import network.ApiTask;
import utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listeners: the ApiTask reply, the calendar result and the checkbox changes.
 * Each callback is handled in this class.
 */
public class CreateLeaveCategoryActivity extends AppCompatActivity implements ApiTask.ResponseListener, CalendarListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mCheckBoxLimit)
    CheckBox mCheckBoxLimit;
    @BindView(R.id.mEditTextLimit)
    EditText mEditTextLimit;
    @BindView(R.id.mCheckBoxCarryForward)
    CheckBox mCheckBoxCarryForward;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.etTextInputLayoutTitle)
    TextInputLayout etTextInputLayoutTitle;
    @BindView(R.id.mEditTextTitle)
    EditText mEditTextTitle;
    @BindView(R.id.etTextInputLayoutYear)
    TextInputLayout etTextInputLayoutYear;
    @BindView(R.id.mEditTextCalenderYear)
    EditText mEditTextCalenderYear;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_container)
    LinearLayout toolbarContainer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.mTextViewLabel)
    TextView mTextViewLabel;
    @BindView(R.id.etTextInputLayoutType)
    TextInputLayout etTextInputLayoutType;
    @BindView(R.id.mEditTextLeaveType)
    EditText mEditTextLeaveType;
    @BindView(R.id.etTextInputLayoutDescription)
    TextInputLayout etTextInputLayoutDescription;
    @BindView(R.id.mEditTextLeaveDescription)
    EditText mEditTextLeaveDescription;
    @BindView(R.id.etTextInputLayoutLimit1)
    TextInputLayout etTextInputLayoutLimit1;
    @BindView(R.id.mEditTextLimit1)
    EditText mEditTextLimit1;

    @BindView(R.id.etTextInputLayoutLimit)
    TextInputLayout etTextInputLayoutLimit;
    @BindView(R.id.mSpinner)
    Spinner mSpinner;

    private ArrayAdapter<CharSequence> yearAdapter;
    private String companyId;
    HolidayCalendarPresenter leaveHolidayPresenter;

    /**
     * Both flags stay "0" until a checkbox changes state. After that, onCheckedChanged keeps them
     * in step with the boxes.
     */
    private String  carryForwardFlag = "0";
    private String  limitFlag = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_leave_category);
        ButterKnife.bind(this);

        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        String userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        int companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Leave Type".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The presenter is only created here; loading waits for onResume, which also runs after
        // onCreate.
        leaveHolidayPresenter = new HolidayCalendarPresenter(this, this);

        mCheckBoxCarryForward.setOnCheckedChangeListener(this);
        mCheckBoxLimit.setOnCheckedChangeListener(this);

    }

    @Override
    public void onNetConnectionError() {

    }

    /**
     * Only an exact "Success" reply shows the confirmation and returns to the previous screen. Any
     * other text, after being logged, shows the try_again string.
     */
    @Override
    public void onResponse(String response) {
        Log.e("Response=>", response);

        String message = response;
        String msg_success = "Success";
        if (message.equals(msg_success)) {
            AppUtils.showMessage(CreateLeaveCategoryActivity.this, "Leave Type added successfully.");
            onBackPressed();
        } else {
            AppUtils.showMessage(CreateLeaveCategoryActivity.this, getString(R.string.try_again));
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the year spinner's adapter is rebuilt each time the screen
        // comes back to the foreground.
        leaveHolidayPresenter.loadCalendar(companyId);
    }

    /**
     * Fills the year spinner from the years_calendar array resource; calenderMasterList only
     * receives a leading placeholder entry. A null list throws at add, and the catch leaves the
     * spinner without a new adapter.
     */
    @Override
    public void onCalendarLoaded(ArrayList<CalenderMaster> calenderMasterList) {
        try {
            calenderMasterList.add(0, new CalenderMaster("0", "Select year"));
            yearAdapter = ArrayAdapter.createFromResource(this, R.array.years_calendar, android.R.layout.simple_spinner_item);
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinner.setAdapter(yearAdapter);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first one missing. The leave type name
     * and the carry-forward limit are not checked, so they may be sent empty. A null spinner
     * selection counts as no year chosen.
     */
    @OnClick(R.id.mButtonSave)
    public void onViewClicked() {
        // Type and title are trimmed, so a title made only of spaces fails its check. Description
        // and limit are taken as typed, so spaces alone pass.
        String leaveType = mEditTextLeaveType.getText().toString().trim();
        String leaveTypeDesc = mEditTextLeaveDescription.getText().toString();
        String limit = mEditTextLimit.getText().toString();
        String carryForwardMaxLimit = mEditTextLimit1.getText().toString();
        String title = mEditTextTitle.getText().toString().trim();
        String year = mSpinner.getSelectedItem() == null ? "Select year" : mSpinner.getSelectedItem().toString();
        JSONObject jsonObject = null;

        try {
            if (year.equals("Select year")) {
                AppUtils.showMessage(CreateLeaveCategoryActivity.this, "Select year");
            } else if (leaveTypeDesc.equals("")) {
                AppUtils.showMessage(CreateLeaveCategoryActivity.this, "Enter description");
            } else if (limit.equals("")) {
                AppUtils.showMessage(CreateLeaveCategoryActivity.this, "Enter limit");
            } else if (title.equals("")) {
                AppUtils.showMessage(CreateLeaveCategoryActivity.this, "Enter title");
            } else {
                jsonObject = new JSONObject();

                // leave_type_id goes out empty; every other field comes from the form or from the
                // flags.
                jsonObject.put("leave_type_id", "");
                jsonObject.put("company_id", companyId);
                jsonObject.put("calender_year",year);
                jsonObject.put("leave_type", leaveType);
                jsonObject.put("leave_desc", leaveTypeDesc);
                jsonObject.put("limit_applicable", limit);
                // limitFlag fills both leave_entitle and primary_flag, so those two always carry
                // the same value. limit_applicable carries the limit text itself.
                jsonObject.put("leave_entitle", limitFlag);
                jsonObject.put("carry_foward_flag", carryForwardFlag);
                jsonObject.put("carry_forward_max_limit", carryForwardMaxLimit);
                jsonObject.put("primary_flag", limitFlag);


                String jsonStr = jsonObject.toString();
                new ApiTask("https://api.example:6443/eTrack_agro/webapi/leave/insertUpdateLeaveType",
                        jsonStr, "POST", this).execute();
            }
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Both checkboxes share this listener, and the view id decides which flag changes; other ids
     * are ignored. For example, checking mCheckBoxLimit sets limitFlag to "1", which is then sent
     * as leave_entitle and primary_flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {

            case R.id.mCheckBoxLimit:
                if(b)
                    limitFlag = "1";
                else
                    limitFlag = "0";
                break;
            case R.id.mCheckBoxCarryForward:
                if(b)
                    carryForwardFlag = "1";
                else
                    carryForwardFlag = "0";
                break;
        }

    }

}

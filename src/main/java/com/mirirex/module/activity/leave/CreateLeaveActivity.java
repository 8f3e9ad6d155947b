/*
 * Lets the user apply for leave. On creation it reads the company and user ids, asks the holiday
 * presenter to load the company calendar and fetches leave types over Retrofit into a spinner. The
 * two date fields open a date picker on touch and write the chosen date back as text. Save checks
 * the spinner, both dates and the notes field, then posts a JSON body with ApiTask; onResponse
 * leaves the screen only when the reply matches the success text. leaveTypeId is shared state: the
 * spinner listener sets it and the save step reads it.
 */
package com.mirirex.module.activity.leave;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.leave.holiday.CalendarListener;
import com.mirirex.module.activity.leave.holiday.HolidayCalendarPresenter;
import com.mirirex.module.adapter.datamodel.CalenderMaster;
import com.mirirex.module.adapter.datamodel.LeaveTypeList;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import network.ApiTask;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;

/**
 * Serves as the ApiTask listener for the save request and as the calendar listener for the holiday
 * presenter, so both kinds of callback land in this class.
 */
public class CreateLeaveActivity extends AppCompatActivity implements ApiTask.ResponseListener, CalendarListener {

    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_container)
    LinearLayout toolbarContainer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.mSpinnerLeaveType)
    Spinner mSpinnerLeaveType;
    @BindView(R.id.mEditTextDay1)
    EditText mEditTextDay1;
    @BindView(R.id.mEditTextDay2)
    EditText mEditTextDay2;
    @BindView(R.id.mEditTextYear)
    EditText mEditTextYear;
    private String companyId;
    /**
     * Id of the last real leave type picked in the spinner. It stays null until one is picked and
     * keeps its value if the placeholder is picked afterwards.
     */
    private String leaveTypeId;
    HolidayCalendarPresenter leaveHolidayPresenter;
    ApiInterface apiInterface;
    /**
     * Hold today's date, refreshed each time showDatePicker opens, and used as the picker's
     * starting date.
     */
    public int year, month, day;
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_leave);
        ButterKnife.bind(this);
        // The Retrofit service must exist before loadLeaveTypes runs at the end of onCreate.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        int companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Apply Leave".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The activity is passed as the listener, so calendar results come back to
        // onCalendarLoaded.
        leaveHolidayPresenter = new HolidayCalendarPresenter(this, this);
        leaveHolidayPresenter.loadCalendar(companyId);
        loadLeaveTypes();
    }

    /**
     * Asks for the company's leave types asynchronously. Success and failure both end in
     * populateLeaveTypes, so a failed call still fills the spinner with just the placeholder
     * entry.
     */
    public void loadLeaveTypes() {
        Response response = new Response();
        response.setCompany_id(companyId);
        apiInterface.getLeaveType(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                ArrayList<LeaveTypeList> data = new ArrayList<>();
                populateLeaveTypes(data);
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<LeaveTypeList> data = new ArrayList<>();
                // When response.body() is null the empty list is kept, so only the placeholder shows.
                if (response.body() != null) {
                    data = response.body().getLeaveTypeLists();
                }
                populateLeaveTypes(data);
            }
        });
    }

    /**
     * Inserts the placeholder at index 0, which makes spinner positions equal list indices; the
     * selection listener depends on this when it calls leaveTypes.get(i). The list passed in is
     * changed in place. A null list, for example from a body without leave types, throws at add;
     * the catch prints it and the spinner gets no adapter.
     */
    private void populateLeaveTypes(final ArrayList<LeaveTypeList> leaveTypes) {
        try {
            leaveTypes.add(0, new LeaveTypeList("Select leave type", "0"));
            ArrayAdapter<LeaveTypeList> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, leaveTypes);
            mSpinnerLeaveType.setAdapter(adapter);
            mSpinnerLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes the same list the adapter holds, placeholder included, so
                    // position 0 is always the placeholder.
                    LeaveTypeList leaveTypeList = leaveTypes.get(i);
                    String leaveTypeName = leaveTypeList.getLeave_type();
                    // Picking the placeholder leaves leaveTypeId untouched. onViewClicked stops
                    // the save separately by comparing the selected item's text with the same
                    // placeholder string.
                    if (!leaveTypeName.equals("Select leave type")) {
                        leaveTypeId = leaveTypeList.getLeave_type_id();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onCalendarLoaded(ArrayList<CalenderMaster> calenderMasterList) {

    }

    @Override
    public void onNetConnectionError() {

    }

    /**
     * Compares the whole reply string exactly. Only the known success text is shown and closes the
     * screen; any other reply, including a success worded differently, shows a retry message.
     */
    @Override
    public void onResponse(String response) {
        try {

            String message = response;
            String msg_success = "Leave Request created successfully";
            if (message.equals(msg_success)) {
                AppUtils.showMessage(CreateLeaveActivity.this, message);
                onBackPressed();
            } else {
                AppUtils.showMessage(CreateLeaveActivity.this, "Try again.");
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_leave_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A leave type missing from the spinner is added on its own screen.
        if (id == R.id.action_add_leave_type) {
            startActivity(new Intent(this, CreateLeaveCategoryActivity.class));
            return true;
        }

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a picker that starts on today's date and writes the chosen date into the given field.
     * DatePicker months are zero-based, hence the +1: day 5 with monthOfYear 2 becomes "5-3-"
     * followed by the year, with no zero padding.
     */
    public void showDatePicker(final EditText editText) {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String SELECTED_DATE = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        editText.setText(SELECTED_DATE);

                    }

                }, year, month, day);
        datePickerDialog.show();

    }

    /**
     * Opens the picker only on finger lift, so one tap shows one dialog rather than one for down
     * and one for up. Returning false lets the EditText handle the touch as usual.
     */
    @OnTouch({R.id.mEditTextDay1, R.id.mEditTextDay2})
    public boolean setTouchOnEditTextDate(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            switch (view.getId()) {
                case R.id.mEditTextDay1:
                    showDatePicker(mEditTextDay1);
                    break;
                case R.id.mEditTextDay2:
                    showDatePicker(mEditTextDay2);
                    break;
            }
        }
        return false;
    }

    /**
     * Validates in a fixed order and reports only the first problem found. The dates are sent as
     * the exact text the picker wrote, and the notes come from the field bound as mEditTextYear.
     */
    @OnClick(R.id.mButtonSave)
    public void onViewClicked() {
        Object selectedLeaveType = mSpinnerLeaveType.getSelectedItem();
        // A null selection, which happens when the spinner has no adapter, counts as the
        // placeholder, so validation stops at the first check.
        String leaveType = selectedLeaveType == null ? "Select leave type" : selectedLeaveType.toString();
        String day1 = mEditTextDay1.getText().toString();
        String day2 = mEditTextDay2.getText().toString();
        String notes = mEditTextYear.getText().toString();
        JSONObject jsonObject = null;

        try {
            if (leaveType.equals("Select leave type")) {
                AppUtils.showMessage(CreateLeaveActivity.this, "Select leave type.");
            } else if (day1.equals("")) {
                AppUtils.showMessage(CreateLeaveActivity.this, "Enter from date");
            } else if (day2.equals("")) {
                AppUtils.showMessage(CreateLeaveActivity.this, "Enter to date.");
            } else if (notes.equals("")) {
                AppUtils.showMessage(CreateLeaveActivity.this, "Enter notes");
            } else {
                jsonObject = new JSONObject();

                jsonObject.put("company_id", companyId);
                jsonObject.put("emp_id", userId);
                jsonObject.put("leave_type_id", leaveTypeId);
                jsonObject.put("from_date", day1);
                jsonObject.put("to_date", day2);
                jsonObject.put("notes", notes);

                String jsonStr = jsonObject.toString();
                // Runs the request through ApiTask with this activity as listener, so the server's
                // reply arrives in onResponse.
                new ApiTask("https://api.example:6443/eTrack_agro/webapi/leave/createLeaveRequest",
                        jsonStr, "POST", this).execute();
            }
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
    }
}

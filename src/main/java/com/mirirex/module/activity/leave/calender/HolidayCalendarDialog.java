/*
 * Adds one holiday date to a company holiday calendar through a non-cancelable dialog, and can
 * also fetch the existing dates of a calendar. Tapping the date field opens a date picker, which
 * reports back through onDateSet. Tapping the second field asks the presenter for calendars, which
 * arrive in onCalendarsLoaded; they are listed, filtered as the user types, and picked in
 * onCalendarSelected, which stores calendarId. Save and fetchHolidayDates each post a JSON body
 * through ApiTask, and both replies arrive in onResponse. The shared requestType field tells the
 * two replies apart, so only one request should be outstanding at a time; results go to the
 * HolidayCalendarView.
 */
package com.mirirex.module.activity.leave.calender;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mirirex.R;
import com.mirirex.module.activity.leave.holiday.CalendarListAdapter;
import com.mirirex.module.activity.leave.holiday.CalendarListener;
import com.mirirex.module.activity.leave.holiday.HolidayCalendarPresenter;
import com.mirirex.module.adapter.HolidayCalenederDates;
import com.mirirex.module.adapter.datamodel.CalenderMaster;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;

import java.util.ArrayList;

import network.ApiTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import picker.DatePickerHelper;
import picker.MemberRouteListener;
import utils.AppUtils;

/**
 * Implements four callback interfaces, so the presenter, the list adapter, the date picker and
 * ApiTask all report back to this one object.
 */
public class HolidayCalendarDialog implements  ApiTask.ResponseListener,CalendarListener, CalendarListAdapter.CalendarItemClickListener, MemberRouteListener {
    Context context;
    private Dialog dialog;
    private ApiInterface apiService;
    EditText holidayDateField, yearField;
    DatePickerHelper datePickerHelper;
    RecyclerView recyclerView;
    HolidayCalendarPresenter calendarPresenter;
    /**
     * Read from preferences once in the constructor and used when fetching the calendar list.
     */
    private String companyId;
    // 1 while fetching holiday dates; otherwise responses are treated as save results
    private int requestType;
    HolidayCalendarView view;
    private ArrayList<CalenderMaster> calendars;
    /**
     * Stays empty until a calendar is picked; Save refuses to send while it is still the empty
     * string.
     */
    private String calendarId = "";

    /**
     * View fields are not assigned here, only in showCalendarDialog, so callbacks that touch
     * recyclerView or the text fields need the dialog to have been shown first.
     */
    public HolidayCalendarDialog(Context context, HolidayCalendarView view) {
        this.context = context;
        this.view = view;
        calendarPresenter = new HolidayCalendarPresenter(context, this);

        String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        datePickerHelper = new DatePickerHelper(context, this);
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    }


    /**
     * Builds a new adapter on every call, with this object as the click listener, so each filter
     * pass replaces the whole list.
     */
    private void showCalendars(ArrayList<CalenderMaster> arrayList_calendar) {
        CalendarListAdapter mAdapter = new CalendarListAdapter(context, arrayList_calendar,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
    }



    @Override
    public void onCalendarsLoaded(ArrayList<CalenderMaster> calendars) {
        // Keeps the full, unfiltered list so that each filter pass starts again from every
        // calendar rather than from the last filtered result.
        this.calendars = calendars;
        recyclerView.setVisibility(View.VISIBLE);
        showCalendars(calendars);
    }

    @Override
    public void onItemsLoaded(Object object) {

    }

    /**
     * Inflates the dialog and wires every listener; any exception during setup is only logged,
     * leaving the dialog possibly half wired.
     */
    public void showCalendarDialog() {
        try {
            dialog = new Dialog(context);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View dialogContent = layoutInflater.inflate(R.layout.create_calendar_date_dialog, null, false);
            dialog.setContentView(dialogContent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.NO_GRAVITY;
            // With cancelling disabled, back and outside touches do nothing, so the Cancel button
            // or a save response are the ways the dialog closes.
            dialog.setCancelable(false);
            dialog.show();

            Button mBtnSave;
            EditText mDescriptionText;


            // Stored in fields rather than locals because onDateSet, onCalendarSelected and the
            // text watcher write to them later.
            holidayDateField = (EditText) dialog.findViewById(R.id.mEdiTextTeamName);
            yearField = (EditText) dialog.findViewById(R.id.mEdiTextTeamYear);
            mDescriptionText = (EditText) dialog.findViewById(R.id.mEdiTextDescription);
            recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            ProgressBar progressBar=(ProgressBar)dialog.findViewById(R.id.progressBar);
            LinearLayout mButtonLayout=(LinearLayout)dialog.findViewById(R.id.mButtonLayout);

            Button btn_cancel = (Button) dialog.findViewById(R.id.btnCancel);

            mBtnSave = (Button) dialog.findViewById(R.id.btnSave);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            mBtnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String message = null;
                    // Checks run in order: network, then date, then calendar. Each failure sets
                    // message for the toast below.
                    if (AppUtils.isNetworkAvailable(context)) {
                        String holidayDate = holidayDateField.getText().toString();
                        String strDescription = mDescriptionText.getText().toString();
                        // The year field ends up holding the picked calendar's name, so the year
                        // is taken from the holiday date (day-month-year).
                        String strYear = holidayDate.substring(holidayDate.lastIndexOf('-') + 1);
                        // The year substring is computed before this check; on an empty date,
                        // lastIndexOf returns -1, so the substring is simply empty and causes no
                        // error.
                        if (holidayDate.isEmpty()) {
                            message = "Select date";
                        } else if (calendarId.equals("")) {
                            message = "Select year";
                        } else {
                            try {
                                // The spinner replaces the buttons so Save cannot be pressed
                                // twice; the dialog is closed later in onResponse.
                                progressBar.setVisibility(View.VISIBLE);
                                mButtonLayout.setVisibility(View.GONE);
                                String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
                                String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
                                JSONObject json = new JSONObject();
                                json.put("company_id", companyId);
                                json.put("holiday_calender_id", calendarId);
                                json.put("calendar_year", strYear);
                                json.put("holiday_date", holidayDate);
                                json.put("holiday_desc", strDescription);

                                String serverURL="https://server.example:6443/eTrack_agro/webapi/holiday/addHolidayCalendarDates";
                                // Zero makes onResponse treat the reply as a save result instead
                                // of a list of dates.
                                requestType = 0;
                                ApiTask apiTask = new ApiTask(serverURL, json.toString(),"POST",HolidayCalendarDialog.this);
                                apiTask.execute();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Returning here skips the toast below, because message is still null
                            // on this path.
                            return;
                        }
                    } else {
                        message = context.getResources().getString(R.string.no_internet_connection);
                    }
                    AppUtils.showToast(context, message);
                }
            });
            yearField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Filtering only runs once calendars have been loaded; before the first fetch,
                    // typing changes nothing.
                    if (calendars!=null) {
                        String year = yearField.getText().toString();
                        ArrayList<CalenderMaster> filteredList;
                        // An empty field shows every calendar again.
                        if (year.equals(""))
                            filteredList = calendars;
                        else {
                            // Case-insensitive substring match on the calendar name: typing "main"
                            // keeps a calendar named "Main Office" and drops "Branch".
                            filteredList = new ArrayList<>();
                            for (int i = 0; i < calendars.size(); i++) {
                                if (calendars.get(i).getCalendar_name().toLowerCase().contains(year.toLowerCase())) {
                                    filteredList.add(calendars.get(i));
                                }
                            }
                        }
                        showCalendars(filteredList);
                    }
                }
            });
            // Acting only on ACTION_UP opens one picker per tap, and returning false lets the
            // EditText still handle the touch normally.
            holidayDateField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (view.getId() == R.id.mEdiTextTeamName)
                            datePickerHelper.showDatePicker();
                    }
                    return false;
                }
            });

            // Every tap-up on this field fetches the calendar list again from the presenter.
            yearField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (view.getId() == R.id.mEdiTextTeamYear)
                            calendarPresenter.fetchCalendars( companyId);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Sets requestType to 1 before sending so that onResponse parses the reply as holiday dates;
     * it can be called without the dialog being shown.
     */
    public void fetchHolidayDates(String companyId,String calendarID,String year) {
        try {
            requestType=1;

            JSONObject json = new JSONObject();
            json.put("company_id",companyId);
            json.put("holiday_calender_id",calendarID);
            json.put("calendar_year",year);

            String serverURL="https://server.example:6443/eTrack_agro/webapi/holiday/getHolidayCalendarDates";
            ApiTask apiTask = new ApiTask(serverURL, json.toString(),"POST",this);
            apiTask.execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDataLoaded(Object object) {

    }

    @Override
    public void onCalendarSelected(Object object) {
        // Assumes the adapter passes a CalenderMaster; any other type would throw
        // ClassCastException here.
        CalenderMaster calenderMaster= (CalenderMaster) object;
        calendarId=calenderMaster.getCalendar_id();
        // The list is hidden before setText, because setText fires the text watcher, which
        // re-filters and repopulates the now hidden list.
        recyclerView.setVisibility(View.GONE);
        yearField.setText(calenderMaster.getCalendar_name());
    }

    @Override
    public void onDateSet(String date) {
        // The date text is later split on its last '-' to get the year sent with Save.
        holidayDateField.setText(date);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onNetConnectionError() {

    }

    @Override
    public void onResponse(String message) {
        // Dispatches on the last request type set, not on the reply's contents, so a late reply is
        // read according to whichever request was started last.
        if(requestType==1) {
            try {
                ArrayList<HolidayCalenederDates> arrayList_holidayDates = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(message);
                // A missing key in any element throws JSONException, which drops the whole list,
                // and showHolidayDates is not called.
                JSONArray holidayDatesArray = jsonObject.getJSONArray("holidayCalenederDates");
                for (int i = 0; i < holidayDatesArray.length(); i++) {
                    JSONObject eventObject = holidayDatesArray.getJSONObject(i);

                    String holiday_desc = eventObject.getString("holiday_desc");
                    String holiday_date = eventObject.getString("holiday_date");
                    String calendar_id = eventObject.getString("calendar_id");
                    String id = eventObject.getString("id");
                    String calendar_year = eventObject.getString("calendar_year");
                    String calendar_name=eventObject.getString("calendar_name");
                    HolidayCalenederDates holidayCalenederDates = new HolidayCalenederDates();

                    holidayCalenederDates.setHoliday_desc(holiday_desc);
                    holidayCalenederDates.setHoliday_date(holiday_date);
                    holidayCalenederDates.setCalendar_id(calendar_id);
                    holidayCalenederDates.setId(id);
                    holidayCalenederDates.setCalendar_year(calendar_year);
                    holidayCalenederDates.setCalendar_name(calendar_name);

                    arrayList_holidayDates.add(holidayCalenederDates);
                }
                view.showHolidayDates(arrayList_holidayDates);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            String status = "Success";
            Log.e("Response=>", message);
            // Only an exact "Success" body counts as saved; anything else gets the try-again
            // toast.
            if (message.equals(status)) {
                // The null check covers a reply arriving when the dialog was never built.
                if(dialog!=null) {
                    dialog.dismiss();
                    AppUtils.showToast(context, "Calendar added successfully.");
                }
            } else {
                if(dialog!=null) {
                    dialog.dismiss();
                    AppUtils.showToast(context, context.getString(R.string.try_again));
                }
            }
            // Called after both success and failure, so the view is told a save attempt finished
            // either way.
            view.onDatesSaved();
        }
    }
}

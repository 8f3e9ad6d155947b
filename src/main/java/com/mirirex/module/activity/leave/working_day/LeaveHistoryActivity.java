/*
 * Two loads start on create and run independently. Working days come straight from Retrofit into
 * the first list. Holidays take a longer path: the presenter answers onCalendarLoaded, which asks
 * a HolidayCalendarDialog for dates, and those arrive at showHolidayDates. The field dialog serves
 * only the add-holiday menu item, and onDatesSaved reloads both lists. The intent must carry the
 * extras, since onCreate reads them without a null check.
 */
package com.mirirex.module.activity.leave.working_day;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mirirex.R;
import com.mirirex.module.activity.leave.LeaveActivity;
import com.mirirex.module.activity.leave.calender.HolidayCalendarDialog;
import com.mirirex.module.activity.leave.calender.HolidayCalendarView;
import com.mirirex.module.activity.leave.holiday.CalendarListener;
import com.mirirex.module.activity.leave.holiday.HolidayCalendarPresenter;
import com.mirirex.module.adapter.HolidayCalenederDates;
import com.mirirex.module.adapter.datamodel.CalenderMaster;
import com.mirirex.module.adapter.datamodel.WorkingDays;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * A member's days between fromDate and toDate (extras from HistoryLeaveFragment), each marked as
 * working day, holiday or leave, and the company's holiday calendar for that year. Its menu opens
 * the member's leave requests of the range (LeaveActivity with the same extras) and adds holidays.
 */
public class LeaveHistoryActivity extends BaseActivity implements HolidayCalendarView, CalendarListener {

    ListView listWorkingDays;
    ListView listHolidays;
    private String companyId;
    private String memberId;
    private String fromDate;
    private String toDate;
    private ApiInterface apiInterface;
    /**
     * Opened only by the add-holiday menu item; it is separate from the dialog created in
     * onCalendarLoaded.
     */
    private HolidayCalendarDialog holidayCalendarDialog;
    private HolidayCalendarPresenter calendarPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        listWorkingDays = (ListView) findViewById(R.id.listWorkingDays);
        listHolidays = (ListView) findViewById(R.id.listHolidays);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Working Days".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Extras are required here; the dates and member id feed both loads.
        Bundle bundle = getIntent().getExtras();
        memberId = bundle.getString("memberId");
        fromDate = bundle.getString("fromDate");
        toDate = bundle.getString("toDate");
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Both take this activity as their callback, one as HolidayCalendarView and one as
        // CalendarListener.
        holidayCalendarDialog = new HolidayCalendarDialog(this, this);
        calendarPresenter = new HolidayCalendarPresenter(this, this);
        // The two requests are not ordered, so either list may fill first.
        loadWorkingDays();
        calendarPresenter.loadCalendar(companyId);
    }

    private void loadWorkingDays() {
        Response request = new Response();
        request.setCompany_id(companyId);
        request.setMemberId(memberId);
        request.setFrom_date(fromDate);
        request.setTo_date(toDate);
        apiInterface.getWorkingDays(request).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<String> days = new ArrayList<>();
                if (response.body() != null && response.body().getWorkingDays() != null) {
                    for (WorkingDays workingDay : response.body().getWorkingDays()) {
                        // Each row is the date, two spaces, then the day's status.
                        days.add(workingDay.getDate() + "  " + workingDay.getDay_status());
                    }
                }
                // A null body sets an empty adapter, clearing old rows; a failure below keeps the
                // old rows and shows a message.
                listWorkingDays.setAdapter(new ArrayAdapter<>(LeaveHistoryActivity.this, android.R.layout.simple_list_item_1, days));
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                AppUtils.showMessage(LeaveHistoryActivity.this, getString(R.string.try_again));
            }
        });
    }

    /**
     * Shows the holidays of the first calendar for the year of fromDate (day-month-year).
     */
    @Override
    public void onCalendarLoaded(ArrayList<CalenderMaster> calenderMasterList) {
        // An empty list, which the presenter also sends when the request fails, leaves the holiday
        // list as it was.
        if (!calenderMasterList.isEmpty()) {
            // Takes everything after the last dash. For text of the form d-m-yyyy that is the
            // year; with no dash, lastIndexOf gives -1 and the whole string is used.
            String year = fromDate.substring(fromDate.lastIndexOf('-') + 1);
            // A dialog of its own: once it has fetched dates, it reads every later reply as dates.
            new HolidayCalendarDialog(this, this).fetchHolidayDates(companyId, calenderMasterList.get(0).getCalendar_id(), year);
        }
    }

    @Override
    public void showHolidayDates(ArrayList<HolidayCalenederDates> arrayList_holidayDates) {
        ArrayList<String> holidays = new ArrayList<>();
        for (HolidayCalenederDates holiday : arrayList_holidayDates) {
            // Each row is the holiday date, two spaces, then its description.
            holidays.add(holiday.getHoliday_date() + "  " + holiday.getHoliday_desc());
        }
        listHolidays.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, holidays));
    }

    @Override
    public void onDatesSaved() {
        // Reloads both lists, so a saved holiday appears and the day statuses are fetched again.
        loadWorkingDays();
        calendarPresenter.loadCalendar(companyId);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.leave_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_leaves:
                Intent intent = new Intent(this, LeaveActivity.class);
                // Passes memberId, fromDate and toDate on unchanged.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
                return true;
            case R.id.action_add_holiday:
                holidayCalendarDialog.showCalendarDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

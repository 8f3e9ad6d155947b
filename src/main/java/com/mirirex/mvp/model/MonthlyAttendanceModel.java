/*
 * Lets the user pick the start and end of a date range through two date-picker dialogs, each
 * opening on today's date. Each pick is passed to the PairCallback in two text formats and also
 * copied into static range fields on AppUtils for other code to read. The start pick goes to
 * showSummary and the end pick to showDetails. The two methods do not depend on each other, so
 * each end of the range holds whichever date was picked last for it.
 */
package com.mirirex.mvp.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import utils.AppUtils;

import java.util.Calendar;

import app.mvp.view.PairCallback;

public class MonthlyAttendanceModel {
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private boolean is12HourView;
    Context context;
    PairCallback monthlyAttendanceView;

    public MonthlyAttendanceModel(Context context, PairCallback monthlyAttendanceView) {
        this.context = context;
        this.monthlyAttendanceView = monthlyAttendanceView;
    }

    public void getFromDate() {
        // The current date only sets the dialog's first selection. mMonth stays zero-based because
        // DatePickerDialog expects its month that way.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker gives months from 0, so 1 is added. Picking the 5th of the
                        // third month gives monthOfYear 2 and month 3, so date is "Y-3-5" and
                        // date1 is "5-3-Y". Neither format is zero-padded.
                        int month = monthOfYear + 1;
                        String date = year + "-" + month + "-" + dayOfMonth;
                        String date1 = dayOfMonth + "-" + month + "-" + year;
                        // showSummary runs before the AppUtils start fields below are written, so
                        // it still reads the previous start pick from them.
                        monthlyAttendanceView.showSummary(date, date1);
                        AppUtils.fromDay = dayOfMonth;
                        AppUtils.fromMonth = month;
                        AppUtils.fromYear = year;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public void getToDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        int month = monthOfYear + 1;
                        String date = year + "-" + month + "-" + dayOfMonth;
                        String date1 = dayOfMonth + "-" + month + "-" + year;
                        // Here the end fields are written before showDetails runs, so the callback
                        // can read the new end date from AppUtils.
                        AppUtils.toDay = dayOfMonth;
                        AppUtils.toMonth = month;
                        AppUtils.toYear = year;
                        monthlyAttendanceView.showDetails(date, date1);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
}

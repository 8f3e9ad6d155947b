/*
 * Offers two date pickers that set the start and end of a client report range. Each pick is
 * written to the static AppUtils range fields and then passed to the StringPairCallback in
 * year-first and day-first formats. The callbacks are crossed compared with
 * MonthlyAttendanceModel: a start pick calls showDetails and an end pick calls showSummary. The
 * picks are independent, so either end can be chosen first or chosen again.
 */
package com.mirirex.mvp.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import utils.AppUtils;

import java.util.Calendar;

import app.mvp.view.StringPairCallback;

public class MonthlyClientReportModel {
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    Context context;
    StringPairCallback clientReportView;

    public MonthlyClientReportModel(Context context, StringPairCallback clientReportView) {
        this.context = context;
        this.clientReportView = clientReportView;
    }

    /**
     * Opens on today's date. The start-of-range AppUtils fields are written first, then
     * showDetails receives both formats.
     */
    public void getFromDate() {
        // Only the initial selection of the dialog is taken from the current date; mMonth is kept
        // zero-based as DatePickerDialog requires.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so it is shifted by one. The 9th of
                        // the eleventh month arrives as monthOfYear 10 and becomes "Y-11-9" and
                        // "9-11-Y", with no zero padding.
                        int month = monthOfYear + 1;
                        String date = year + "-" + month + "-" + dayOfMonth;
                        String date1 = dayOfMonth + "-" + month + "-" + year;
                        AppUtils.fromDay = dayOfMonth;
                        AppUtils.fromMonth = month;
                        AppUtils.fromYear = year;
                        clientReportView.showDetails(date,date1);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Mirrors getFromDate for the end of the range, opening on today's date and writing the
     * AppUtils end fields.
     */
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
                        // The end fields are set before showSummary is called, so the callback
                        // already sees the newly picked date in AppUtils.
                        AppUtils.toDay = dayOfMonth;
                        AppUtils.toMonth = month;
                        AppUtils.toYear = year;
                        clientReportView.showSummary(date,date1);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
}

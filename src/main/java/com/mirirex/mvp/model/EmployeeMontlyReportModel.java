/*
 * Opens date pickers for the start and end of a report range. Each picker starts on today's date.
 * A chosen date is stored in AppUtils' shared from or to fields and sent to the view as two text
 * forms plus its numbers.
 */
package com.mirirex.mvp.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import utils.AppUtils;

import java.util.Calendar;

import app.mvp.view.TrackingCallback;

public class EmployeeMontlyReportModel {

    Context context;
    TrackingCallback reportView;
    /**
     * Refreshed from the current calendar before each picker opens; the hour and minute fields are
     * never set.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;


    public EmployeeMontlyReportModel(Context context, TrackingCallback reportView) {
        this.context = context;
        this.reportView = reportView;
    }


    public void onSelectFromDate(){
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picker gives a zero-based month, so 1 is added for the text and the
                        // stored fields. For example, day 5 with monthOfYear 2 gives "5-3-" and
                        // "5/3/" followed by the year, with no zero padding.
                        int month = monthOfYear + 1;

                        String date = dayOfMonth + "-" + month + "-"
                                + year;
                        String dmyDate=dayOfMonth+"/" + month + "/"
                                + year;
                        AppUtils.fromYear=year;
                        AppUtils.fromMonth=month;
                        AppUtils.fromDay=dayOfMonth;

                        // The view gets the zero-based monthOfYear, not the adjusted month used in
                        // the strings.
                        reportView.showRange(date, dmyDate, dayOfMonth, monthOfYear, year);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    public void onSelectToDate(){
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

                        String date = dayOfMonth + "-" + month + "-"
                                + year;
                        String dmyDate=dayOfMonth+"/" + month + "/"
                                + year;

                        // These end-of-range values are stored one-based, like the start fields,
                        // so the two can be compared directly.
                        AppUtils.toYear=year;
                        AppUtils.toMonth=month;
                        AppUtils.toDay=dayOfMonth;
                        reportView.showSummary(date, dmyDate, dayOfMonth, monthOfYear, year);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

}

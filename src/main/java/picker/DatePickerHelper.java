/*
 * Wraps DatePickerDialog for three kinds of date field. Each public show method calls pickDate
 * with a code, and the dialog's callback uses that code to choose which MemberRouteListener method
 * receives the text.
 */
package picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Opens a date picker preset to today and hands the chosen date, as day-month-year without zero
 * padding, to the listener.
 */
public class DatePickerHelper {
    private Context context;
    private MemberRouteListener listener;

    public DatePickerHelper(Context context, MemberRouteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showDatePicker() {
        pickDate(0);
    }

    public void showFromDatePicker() {
        pickDate(1);
    }

    public void showToDatePicker() {
        pickDate(2);
    }

    private void pickDate(final int which) {
        // The dialog opens on today's year, month and day, taken from this calendar.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so day 5 at month index 2 becomes "5-3-"
                        // followed by the year; no part is zero padded.
                        String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        if (which == 1) {
                            listener.onFromDateSet(date);
                        } else if (which == 2) {
                            listener.onToDateSet(date);
                        } else {
                            // Code 0, and any code other than 1 or 2, reaches onDateSet.
                            listener.onDateSet(date);
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}

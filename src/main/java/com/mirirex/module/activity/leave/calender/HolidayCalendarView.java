/*
 * Callback contract used by the dialog to return fetched holiday dates and report finished saves.
 */
package com.mirirex.module.activity.leave.calender;

import com.mirirex.module.adapter.HolidayCalenederDates;

import java.util.ArrayList;

public interface HolidayCalendarView {
    void showHolidayDates(ArrayList<HolidayCalenederDates> arrayList_holidayDates);

    void onDatesSaved();
}

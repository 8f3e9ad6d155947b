/*
 * Only onNetConnectionError must be implemented; every other callback has an empty default, so an
 * implementer overrides just the replies it needs.
 */
package com.mirirex.module.activity.leave.holiday;

import com.mirirex.module.adapter.datamodel.CalenderMaster;

import java.util.ArrayList;

/**
 * Callbacks of HolidayCalendarPresenter. loadCalendar answers through onCalendarLoaded,
 * fetchCalendars through onCalendarsLoaded.
 */
public interface CalendarListener {

    void onNetConnectionError();

    default void onCalendarLoaded(ArrayList<CalenderMaster> calenderMasterList) {
    }

    default void onCalendarsLoaded(ArrayList<CalenderMaster> calendars) {
    }

    default void onItemsLoaded(Object object) {
    }

    default void onDataLoaded(Object object) {
    }

    default void onFailure(String message) {
    }
}

/*
 * Pairs a calendar id with its display name. Both values come in through the constructor and are
 * read back through the two getters; there are no setters.
 */
package com.mirirex.module.adapter.datamodel;

/** A holiday calendar from "holidayCalenderList". */
public class CalenderMaster {
    String calendar_id;
    String calendar_name;

    public CalenderMaster(String calendar_id, String calendar_name) {
        this.calendar_id = calendar_id;
        this.calendar_name = calendar_name;
    }

    public String getCalendar_id() {
        return calendar_id;
    }

    public String getCalendar_name() {
        return calendar_name;
    }
}

package com.mirirex.module.adapter.datamodel;

/** One entry of the "workingDays" list: a date and whether it is a working day, holiday or leave. */
public class WorkingDays {
    String date;
    String day_status;

    public String getDate() {
        return date;
    }

    public String getDay_status() {
        return day_status;
    }
}

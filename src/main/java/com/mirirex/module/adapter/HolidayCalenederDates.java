/*
 * Holds one holiday calendar date entry as plain String fields, with getters and setters and no
 * validation or conversion. The no-argument constructor leaves every field null until a setter or
 * a reflective mapper fills it.
 */
package com.mirirex.module.adapter;

public class HolidayCalenederDates {
    String calendar_id;
    String calendar_name;
    String calendar_year;
    String holiday_calender_id;
    /**
     * Kept as a String. No date format is checked or parsed here.
     */
    String holiday_date;
    String holiday_desc;
    String id;

    /**
     * Leaves all fields null, so callers must handle null from any getter until it is set.
     */
    public HolidayCalenederDates() {
    }

    public String getCalendar_id() {
        return calendar_id;
    }

    public String getCalendar_name() {
        return calendar_name;
    }

    public String getCalendar_year() {
        return calendar_year;
    }

    public String getHoliday_calender_id() {
        return holiday_calender_id;
    }

    public String getHoliday_date() {
        return holiday_date;
    }

    public String getHoliday_desc() {
        return holiday_desc;
    }

    public String getId() {
        return id;
    }

    public void setCalendar_id(String calendar_id) {
        this.calendar_id = calendar_id;
    }

    public void setCalendar_name(String calendar_name) {
        this.calendar_name = calendar_name;
    }

    public void setCalendar_year(String calendar_year) {
        this.calendar_year = calendar_year;
    }

    public void setHoliday_calender_id(String holiday_calender_id) {
        this.holiday_calender_id = holiday_calender_id;
    }

    public void setHoliday_date(String holiday_date) {
        this.holiday_date = holiday_date;
    }

    public void setHoliday_desc(String holiday_desc) {
        this.holiday_desc = holiday_desc;
    }

    public void setId(String id) {
        this.id = id;
    }

}

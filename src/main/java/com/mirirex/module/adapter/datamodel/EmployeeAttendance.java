/*
 * Holds one day's attendance row as twenty strings covering identity, check-in, check-out,
 * calendar and holiday data. Twelve fields can be read back. status, outDate, calender_year,
 * working, weekday, leave_type, holiday_date and holiday_desc have setters only, so code outside
 * the package can store them but not read them through this class. Dates, times and coordinates
 * all stay text, so any comparison, duration or map use must parse them first.
 */
package com.mirirex.module.adapter.datamodel;

/** One employee's attendance for a day, from "getDailyAttendance". */
public class EmployeeAttendance {
    /**
     * Every field starts as null. A row for a day with no check-out simply leaves the out fields
     * null, and callers must check for that before using them.
     */
    String id, name, status, attendance_status,
            inDate, inTime, inImage, checkIn_lat, checkIn_long,
            outDate, outTime, outImage, checkOut_lat, checkOut_long,
            calender_year, working, weekday, leave_type, holiday_date, holiday_desc;

    /**
     * attendance_status is a separate field from status, and only attendance_status has a getter.
     */
    public String getAttendance_status() {
        return attendance_status;
    }

    /**
     * Coordinates are strings. A null or non-numeric value has to be caught by the caller before
     * it builds a map position.
     */
    public String getCheckIn_lat() {
        return checkIn_lat;
    }

    public String getCheckIn_long() {
        return checkIn_long;
    }

    public String getCheckOut_lat() {
        return checkOut_lat;
    }

    public String getCheckOut_long() {
        return checkOut_long;
    }

    public String getId() {
        return id;
    }

    public String getInDate() {
        return inDate;
    }

    /**
     * inImage and outImage hold whatever string was set; this class neither loads nor checks the
     * image.
     */
    public String getInImage() {
        return inImage;
    }

    public String getInTime() {
        return inTime;
    }

    public String getName() {
        return name;
    }

    public String getOutImage() {
        return outImage;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setAttendance_status(String attendance_status) {
        this.attendance_status = attendance_status;
    }

    public void setCalender_year(String calender_year) {
        this.calender_year = calender_year;
    }

    public void setCheckIn_lat(String checkIn_lat) {
        this.checkIn_lat = checkIn_lat;
    }

    public void setCheckIn_long(String checkIn_long) {
        this.checkIn_long = checkIn_long;
    }

    public void setCheckOut_lat(String checkOut_lat) {
        this.checkOut_lat = checkOut_lat;
    }

    public void setCheckOut_long(String checkOut_long) {
        this.checkOut_long = checkOut_long;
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

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setInImage(String inImage) {
        this.inImage = inImage;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public void setOutImage(String outImage) {
        this.outImage = outImage;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * status can be set but has no getter, so its value is visible only to code in this package.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public void setWorking(String working) {
        this.working = working;
    }
}

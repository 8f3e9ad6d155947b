/*
 * Holds one leave request as nine strings, readable through getters only, with no setters. The
 * start date, end date and request_days are kept as given. The class does not check that
 * request_days matches the span between the two dates, or that the end date falls after the start.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * One leave request from the "leaveList" list.
 */
public class LeaveList {
    String leave_request_id;
    String emp_id;
    String user_name;
    String leave_type;
    String leave_desc;
    String start_date;
    String end_date;
    String request_days;
    String status;

    public String getLeave_request_id() {
        return leave_request_id;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public String getLeave_desc() {
        return leave_desc;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getRequest_days() {
        return request_days;
    }

    public String getStatus() {
        return status;
    }
}

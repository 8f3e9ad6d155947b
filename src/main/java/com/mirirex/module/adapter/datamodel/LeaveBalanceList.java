/*
 * Holds one leave balance row as six strings, readable through getters only. With no setters,
 * values come only from reflection or package code. The entitled, taken and carry-forward amounts
 * stay text, so working out a remaining balance needs parsing first.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * One row of the "leaveBalanceList" list.
 */
public class LeaveBalanceList {
    String user_name;
    String leave_type;
    String leave_entitled;
    String leave_taken;
    String carry_forward;
    String calendar_year;

    public String getUser_name() {
        return user_name;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public String getLeave_taken() {
        return leave_taken;
    }

    public String getLeave_entitled() {
        return leave_entitled;
    }

    public String getCarry_forward() {
        return carry_forward;
    }

    public String getCalendar_year() {
        return calendar_year;
    }
}

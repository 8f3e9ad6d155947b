package com.mirirex.module.adapter.datamodel;

/**
 * A leave type from the "leaveTypeList" list; its text in a spinner is leave_type.
 */
public class LeaveTypeList {
    String leave_type;
    String leave_type_id;

    public LeaveTypeList(String leave_type, String leave_type_id) {
        this.leave_type = leave_type;
        this.leave_type_id = leave_type_id;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public String getLeave_type_id() {
        return leave_type_id;
    }

    @Override
    public String toString() {
        return leave_type;
    }
}

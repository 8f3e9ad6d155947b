/*
 * Holds one meeting as plain strings read through getters; being Serializable, an instance can be
 * put in an Intent extra or a Bundle and passed between screens.
 */
package com.mirirex.module.adapter.datamodel;

import java.io.Serializable;

/**
 * One meeting from the "meetingList" list.
 */
public class MeetingList implements Serializable {
    /**
     * The fields are package-private and have no setters, so only code in this package or
     * reflection can fill them.
     */
    String id;
    String job_type;
    String job_desc;
    String user_name;
    String village_name;
    /**
     * The date and the start and end times stay raw strings; nothing here parses or checks their
     * format.
     */
    String visit_date_schedule;
    String visit_time_schedule_start;
    String visit_time_schedule_end;
    String remark;
    String status;

    public String getJob_type() {
        return job_type;
    }

    public String getJob_desc() {
        return job_desc;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVillage_name() {
        return village_name;
    }

    public String getVisit_date_schedule() {
        return visit_date_schedule;
    }

    public String getVisit_time_schedule_start() {
        return visit_time_schedule_start;
    }

    public String getVisit_time_schedule_end() {
        return visit_time_schedule_end;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}

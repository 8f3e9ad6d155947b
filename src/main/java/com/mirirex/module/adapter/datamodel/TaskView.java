/*
 * Holds one team member's task as strings; being Serializable, it can be passed between screens.
 * Gson can fill every field straight from JSON, while a hand-built object gets only the fields
 * that have setters.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A task of a team member, filled by Gson or from an "AllVisitPlan" entry. */
public class TaskView implements Serializable {
    /**
     * Every field is a String, dates and times included; nothing here parses them, so callers deal
     * with their format and with null.
     */
    String date,
            empId,
            address,
            lng,
            in,
            jobTitle,
            scheduleOut,
            scheduleInTime,
            jobDesc,
            out,
            locationId,
            empName,
            name,
            lat,
            taskId,
            status,
            visitStatus,
            party_flag,
            party_type,
            party_type_id,
            party_name,
            village_id,
            village_name;

    /**
     * Gson reads and writes this field under the key jobId, not jobTitleId; setJobTitleId fills it
     * when the object is built by hand.
     */
    @SerializedName("jobId")
    String jobTitleId;

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    /**
     * visitStatus and the party and village fields have no setters, so only deserialization fills
     * them, and a hand-built TaskView returns null for each.
     */
    public String getParty_flag() {
        return party_flag;
    }

    public String getParty_name() {
        return party_name;
    }

    public String getParty_type() {
        return party_type;
    }

    public String getParty_type_id() {
        return party_type_id;
    }

    public String getScheduleInTime() {
        return scheduleInTime;
    }

    public String getScheduleOut() {
        return scheduleOut;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVillage_id() {
        return village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    /**
     * visitStatus is a field of its own, apart from status; setStatus does not change it.
     */
    public String getVisitStatus() {
        return visitStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * Sets the field that Gson names jobId; it is kept apart from jobTitle.
     */
    public void setJobTitleId(String jobTitleId) {
        this.jobTitleId = jobTitleId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public void setScheduleInTime(String scheduleInTime) {
        this.scheduleInTime = scheduleInTime;
    }

    public void setScheduleOut(String scheduleOut) {
        this.scheduleOut = scheduleOut;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}

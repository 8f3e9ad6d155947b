/*
 * Holds one planned visit as 23 string fields and lets it travel between screens as a Parcelable.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order, which CREATOR uses to rebuild the object on the receiving side. The no-argument
 * constructor plus setters build an object in code; the last four fields have getters only.
 */
package com.mirirex.module.adapter.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/** One visit from "AllVisitPlan", passed to the details screen as a Parcelable. */
public class BeatPlan implements Parcelable {
    /**
     * Times, dates, coordinates and flags are all kept as strings; any parsing is up to the code
     * that reads them.
     */
    String id, name, clientName, address, jobTitle, jobDescription, date, inTime,
            outTime, scheduleInTime, scheduleOutTime, remark, status, check_in_image, check_out_image, ci_lat,
            ci_long, co_lat, co_long, people_in_visit, party_flag, village_name, party_type;

    /**
     * Leaves every field null; fields are then filled through setters or directly.
     */
    public BeatPlan() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: Parcel stores values without names, so
     * swapping two reads would put, for example, the client name into name with no error.
     */
    protected BeatPlan(Parcel in) {
        id = in.readString();
        name = in.readString();
        clientName = in.readString();
        address = in.readString();
        jobTitle = in.readString();
        jobDescription = in.readString();
        date = in.readString();
        inTime = in.readString();
        outTime = in.readString();
        scheduleInTime = in.readString();
        scheduleOutTime = in.readString();
        remark = in.readString();
        status = in.readString();
        check_in_image = in.readString();
        check_out_image = in.readString();
        ci_lat = in.readString();
        ci_long = in.readString();
        co_lat = in.readString();
        co_long = in.readString();
        people_in_visit = in.readString();
        party_flag = in.readString();
        village_name = in.readString();
        party_type = in.readString();
    }

    /**
     * The platform looks up this static CREATOR to rebuild a BeatPlan from an Intent extra or
     * Bundle; renaming or removing it breaks unparcelling.
     */
    public static final Creator<BeatPlan> CREATOR = new Creator<BeatPlan>() {
        @Override
        public BeatPlan createFromParcel(Parcel in) {
            return new BeatPlan(in);
        }

        @Override
        public BeatPlan[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new BeatPlan[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip. A new field must be added here and in the Parcel constructor at the same
        // position.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(clientName);
        dest.writeString(address);
        dest.writeString(jobTitle);
        dest.writeString(jobDescription);
        dest.writeString(date);
        dest.writeString(inTime);
        dest.writeString(outTime);
        dest.writeString(scheduleInTime);
        dest.writeString(scheduleOutTime);
        dest.writeString(remark);
        dest.writeString(status);
        dest.writeString(check_in_image);
        dest.writeString(check_out_image);
        dest.writeString(ci_lat);
        dest.writeString(ci_long);
        dest.writeString(co_lat);
        dest.writeString(co_long);
        dest.writeString(people_in_visit);
        dest.writeString(party_flag);
        dest.writeString(village_name);
        dest.writeString(party_type);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getScheduleInTime() {
        return scheduleInTime;
    }

    public void setScheduleInTime(String scheduleInTime) {
        this.scheduleInTime = scheduleInTime;
    }

    public String getScheduleOutTime() {
        return scheduleOutTime;
    }

    public void setScheduleOutTime(String scheduleOutTime) {
        this.scheduleOutTime = scheduleOutTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheck_in_image() {
        return check_in_image;
    }

    public void setCheck_in_image(String check_in_image) {
        this.check_in_image = check_in_image;
    }

    public String getCheck_out_image() {
        return check_out_image;
    }

    public void setCheck_out_image(String check_out_image) {
        this.check_out_image = check_out_image;
    }

    public String getCi_lat() {
        return ci_lat;
    }

    public void setCi_lat(String ci_lat) {
        this.ci_lat = ci_lat;
    }

    public String getCi_long() {
        return ci_long;
    }

    public void setCi_long(String ci_long) {
        this.ci_long = ci_long;
    }

    public String getCo_lat() {
        return co_lat;
    }

    public void setCo_lat(String co_lat) {
        this.co_lat = co_lat;
    }

    public String getCo_long() {
        return co_long;
    }

    public void setCo_long(String co_long) {
        this.co_long = co_long;
    }

    /**
     * These four have no setters, so they are set only by the Parcel constructor or by code that
     * writes the fields directly.
     */
    public String getPeople_in_visit() {
        return people_in_visit;
    }

    public String getParty_flag() {
        return party_flag;
    }

    public String getVillage_name() {
        return village_name;
    }

    public String getParty_type() {
        return party_type;
    }
}

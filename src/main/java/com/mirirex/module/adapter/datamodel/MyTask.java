/*
 * Describes one stored task as a Room entity: Room makes the class a table named after it, and
 * each field a column named after that field. Renaming or retyping a field therefore changes the
 * schema, and an existing database must be migrated to match. Every field has a matching getter
 * and setter, which Room can use to read and fill rows. A generated integer key identifies the
 * local row apart from the server's taskId, and Serializable lets a row be handed between screens.
 */
package com.mirirex.module.adapter.datamodel;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * A task of the day as the offline store (DataBaseHelper, table MyTask) keeps it; one column a field.
 */
@Entity
public class MyTask implements Serializable {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns the next rowid on insert, so
     * keep new tasks at 0; a nonzero id names one specific row.
     */
    @PrimaryKey(autoGenerate = true)
    int id;
    /**
     * All other columns are nullable Strings stored as TEXT, including coordinates and times, and
     * Room allows null in each because none is marked non-null. Nothing here converts them, so any
     * reader must parse them and check for null.
     */
    String companyId, date, empId, address, lng, in, mobileNumber, jobTitle, scheduleOut, scheduleInTime, jobDesc, out, clientType, locationId, empName, name, lat, taskId, status, latitude, longitude, inImage, outImage, remark, updateFlag, out_latitude, out_longitude, in_imageName, out_imageName, inCapturedImage, outCapturedImage, check_in_time, checkIn_lat, checkIn_long, checkOut_lat, checkOut_long, people_in_visit, party_flag, party_name, party_id, party_type_id, party_type, village_id, village_name;

    /**
     * This is Room's local key, not the server's taskId; Room does not write the generated key
     * back into the object passed to insert, so it comes only from the insert's returned rowid or
     * a later query.
     */
    public int getId() {
        return id;
    }

    /**
     * Setting a nonzero id before an insert targets that row instead of creating a new one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * lng and lat make one coordinate pair and longitude and latitude another; both are Strings,
     * so callers must parse them and handle null or blank values.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * in and out are separate free-form text columns, and this class checks neither their order
     * nor their format.
     */
    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getScheduleOut() {
        return scheduleOut;
    }

    public void setScheduleOut(String scheduleOut) {
        this.scheduleOut = scheduleOut;
    }

    public String getScheduleInTime() {
        return scheduleInTime;
    }

    public void setScheduleInTime(String scheduleInTime) {
        this.scheduleInTime = scheduleInTime;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getOut() {
        return out;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * The server-side id, kept as text; Room does not generate it, unlike id, so it stays null
     * until it is set.
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getInImage() {
        return inImage;
    }

    public void setInImage(String inImage) {
        this.inImage = inImage;
    }

    public String getOutImage() {
        return outImage;
    }

    public void setOutImage(String outImage) {
        this.outImage = outImage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * updateFlag is text, not a boolean, so it is compared by its string value, and null is a case
     * of its own.
     */
    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getOut_latitude() {
        return out_latitude;
    }

    public void setOut_latitude(String out_latitude) {
        this.out_latitude = out_latitude;
    }

    public String getOut_longitude() {
        return out_longitude;
    }

    public void setOut_longitude(String out_longitude) {
        this.out_longitude = out_longitude;
    }

    /**
     * Each side has three image columns, such as inImage, in_imageName and inCapturedImage; they
     * are set separately and nothing here keeps them in step.
     */
    public String getIn_imageName() {
        return in_imageName;
    }

    public void setIn_imageName(String in_imageName) {
        this.in_imageName = in_imageName;
    }

    public String getOut_imageName() {
        return out_imageName;
    }

    public void setOut_imageName(String out_imageName) {
        this.out_imageName = out_imageName;
    }

    public String getInCapturedImage() {
        return inCapturedImage;
    }

    public void setInCapturedImage(String inCapturedImage) {
        this.inCapturedImage = inCapturedImage;
    }

    public String getOutCapturedImage() {
        return outCapturedImage;
    }

    public void setOutCapturedImage(String outCapturedImage) {
        this.outCapturedImage = outCapturedImage;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    /**
     * The checkIn and checkOut coordinates are two further pairs, apart from
     * out_latitude/out_longitude and the lat/lng place.
     */
    public String getCheckIn_lat() {
        return checkIn_lat;
    }

    public void setCheckIn_lat(String checkIn_lat) {
        this.checkIn_lat = checkIn_lat;
    }

    public String getCheckIn_long() {
        return checkIn_long;
    }

    public void setCheckIn_long(String checkIn_long) {
        this.checkIn_long = checkIn_long;
    }

    public String getCheckOut_lat() {
        return checkOut_lat;
    }

    public void setCheckOut_lat(String checkOut_lat) {
        this.checkOut_lat = checkOut_lat;
    }

    public String getCheckOut_long() {
        return checkOut_long;
    }

    public void setCheckOut_long(String checkOut_long) {
        this.checkOut_long = checkOut_long;
    }

    /**
     * Kept as text, so any numeric use must parse it and allow for null.
     */
    public String getPeople_in_visit() {
        return people_in_visit;
    }

    public void setPeople_in_visit(String people_in_visit) {
        this.people_in_visit = people_in_visit;
    }

    /**
     * The party and village columns are null until set, and nothing here checks them against each
     * other.
     */
    public String getParty_flag() {
        return party_flag;
    }

    public void setParty_flag(String party_flag) {
        this.party_flag = party_flag;
    }

    public String getParty_name() {
        return party_name;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public String getParty_type_id() {
        return party_type_id;
    }

    public void setParty_type_id(String party_type_id) {
        this.party_type_id = party_type_id;
    }

    public String getParty_type() {
        return party_type;
    }

    public void setParty_type(String party_type) {
        this.party_type = party_type;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }
}

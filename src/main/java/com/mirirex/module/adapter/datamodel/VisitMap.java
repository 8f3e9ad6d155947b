/*
 * Holds one visit record as a plain holder, with no parcelling or serialization support. It stores
 * the employee id and user name, the location id and name, a date and a visit datetime, a status
 * and a record type. It also stores paired in and out values, each with its own latitude and
 * longitude. Every value, coordinates included, is a String that the getters return unchanged.
 */
package com.mirirex.module.adapter.datamodel;

public class VisitMap {
    /**
     * No field has a SerializedName, so Gson's default naming ties each field to a key spelled
     * exactly as declared, such as out_lat or v_datetime. Mixed styles like empId beside in_lat
     * must match their keys as written.
     */
    String out_lat,
            status,
            out,
            v_datetime,
            in,
            record_type,
            empId,
            userName,
            locationId,
            in_lat,
            locationName,
            date,
            out_lng,
            in_lng;

    public String getDate() {
        return date;
    }

    public String getEmpId() {
        return empId;
    }

    public String getIn() {
        return in;
    }

    public String getIn_lat() {
        return in_lat;
    }

    public String getIn_lng() {
        return in_lng;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getOut() {
        return out;
    }

    public String getOut_lat() {
        return out_lat;
    }

    public String getOut_lng() {
        return out_lng;
    }

    public String getRecord_type() {
        return record_type;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getV_datetime() {
        return v_datetime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public void setIn_lat(String in_lat) {
        this.in_lat = in_lat;
    }

    public void setIn_lng(String in_lng) {
        this.in_lng = in_lng;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public void setOut_lat(String out_lat) {
        this.out_lat = out_lat;
    }

    public void setOut_lng(String out_lng) {
        this.out_lng = out_lng;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setV_datetime(String v_datetime) {
        this.v_datetime = v_datetime;
    }
}

/*
 * Stores twelve independent text values about one entry, including dates, check-in and check-out
 * times, a status and a remark, each behind a getter and setter that only store or return it.
 * Nothing is parsed or formatted here, so dates and times stay in whatever text form the caller
 * gave, and every field is null until set. It does not implement Serializable.
 */
package com.mirirex.module.adapter.datamodel;

public class Report
{
    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getCheckInTimeString() {
        return checkInTimeString;
    }

    public void setCheckInTimeString(String checkInTimeString) {
        this.checkInTimeString = checkInTimeString;
    }

    public String getCheckOutTimeString() {
        return checkOutTimeString;
    }

    public void setCheckOutTimeString(String checkOutTimeString) {
        this.checkOutTimeString = checkOutTimeString;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows. The check-in
     * and check-out values are plain text, so comparing them as times needs parsing first.
     */
    String dateString,checkInTimeString,checkOutTimeString,statusString;

    public String getRemarkString() {
        return remarkString;
    }

    public void setRemarkString(String remarkString) {
        this.remarkString = remarkString;
    }

    String remarkString;

    public String getNameString() {
        return nameString;
    }

    public void setNameString(String nameString) {
        this.nameString = nameString;
    }

    public String getEmpidString() {
        return empidString;
    }

    public void setEmpidString(String empidString) {
        this.empidString = empidString;
    }

    public String getJobTitleString() {
        return jobTitleString;
    }

    public void setJobTitleString(String jobTitleString) {
        this.jobTitleString = jobTitleString;
    }

    public String getJobDescString() {
        return jobDescString;
    }

    public void setJobDescString(String jobDescString) {
        this.jobDescString = jobDescString;
    }

    public String getVisitDateString() {
        return visitDateString;
    }

    public void setVisitDateString(String visitDateString) {
        this.visitDateString = visitDateString;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * These six fields are set independently of the date and time fields above. None is required,
     * and the class has no constructor beyond the implicit one.
     */
    String nameString,empidString,jobTitleString,jobDescString,visitDateString,address;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    String client;
}

/*
 * Holds an employee's identity strings plus a mutable selection flag that is not part of the
 * employee data itself. username and contactno have setters but no getters, so they can be stored
 * here but not read back through this class.
 */
package com.mirirex.module.adapter.datamodel;

/** An employee of the company from "userMember", with its selection in the team picker. */
public class CompanyEmployee {
    String empid, fname, lname, username, contactno, profileImageName;
    /**
     * Starts as false, so every new instance is unselected until setSelected(true) runs.
     */
    boolean isSelected;

    public String getEmpid() {
        return empid;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getProfileImageName() {
        return profileImageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setProfileImageName(String profileImageName) {
        this.profileImageName = profileImageName;
    }

    /**
     * Writes the isSelected field that isSelected() reads, so toggling here is what the getter
     * reports.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

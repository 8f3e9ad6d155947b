/*
 * Holds a subordinate's id, first name, last name and status as four strings, each with a getter
 * and a setter. Nothing is validated, an unset field reads back as null, and a full name must be
 * joined from fname and lname by the caller.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * One subordinate from the "subordinateFromSuperEmp" reply.
 */
public class EmployeeTeamMembersList {
    String id;
    String fname;
    String lname;
    String status;

    public String getFname() {
        return fname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getLname() {
        return lname;
    }

    public String getStatus() {
        return status;
    }
}

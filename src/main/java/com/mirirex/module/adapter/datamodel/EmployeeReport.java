/*
 * Holds one employee's visit totals as strings, one per status bucket. Only name, status, Total
 * and Closed can be read back; empId, Open, InProgress and Pending have setters only. The counts
 * are text, so they must be parsed before summing or comparing.
 */
package com.mirirex.module.adapter.datamodel;

/** One employee's visit counts by status, from "getEmpPerformance". */
public class EmployeeReport {
    String empId, name, status, Total, Open, InProgress, Pending, Closed;

    public String getClosed() {
        return Closed;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return Total;
    }

    public void setClosed(String Closed) {
        this.Closed = Closed;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setInProgress(String InProgress) {
        this.InProgress = InProgress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(String Open) {
        this.Open = Open;
    }

    public void setPending(String Pending) {
        this.Pending = Pending;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }
}

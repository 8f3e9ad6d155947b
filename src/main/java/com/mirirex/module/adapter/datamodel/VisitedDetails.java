/*
 * Holds one visit's date, its in and out values and the employee name as read-only strings;
 * nothing here parses the times.
 */
package com.mirirex.module.adapter.datamodel;

/** One visit of the "getFullDetail" list. */
public class VisitedDetails {
    String date,
            in,
            out,
            empName;

    public String getDate() {
        return date;
    }

    public String getEmpName() {
        return empName;
    }

    public String getIn() {
        return in;
    }

    public String getOut() {
        return out;
    }
}

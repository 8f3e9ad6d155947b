package com.mirirex.module.adapter.datamodel;

/** The last known place of one employee, from the "employeeCurrentLocation" list. */
public class TrackingTeam {
    String empName,
            lattitude,
            longitude,
            lastKnownTime;

    public String getEmpName() {
        return empName;
    }

    public String getLastKnownTime() {
        return lastKnownTime;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

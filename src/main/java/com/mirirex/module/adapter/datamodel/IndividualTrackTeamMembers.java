/*
 * Holds one team member's last known position as strings: name, ids, team, coordinates and a
 * timestamp. Only the name, the coordinates and the time can be read back; empId, companyId and
 * teamName have setters but no getters.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * One entry of the "employeeIndividualLocation" array.
 */
public class IndividualTrackTeamMembers {
    String empId;
    String empName;
    String companyId;
    String teamName;
    /**
     * The field and its accessors keep the spelling lattitude, so callers must use getLattitude
     * and setLattitude.
     */
    String lattitude;
    String longitude;
    /**
     * The timestamp is stored as given; no parsing or time-zone handling happens here.
     */
    String lastKnownTime;

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLastKnownTime() {
        return lastKnownTime;
    }

    public String getEmpName() {
        return empName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setLastKnownTime(String lastKnownTime) {
        this.lastKnownTime = lastKnownTime;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}

/*
 * Collects one location report through setters only, with no getters, so it serves only as an
 * outgoing body.
 */
package com.mirirex.retrofit;

/**
 * A place sent to the tracking log.
 */
public class SendingLocation {
    /**
     * Every value is a string, the coordinates included, so the caller chooses their text format
     * before setting them.
     */
    String companyId, empId, latitude, longitude, deviceInfo, locationType;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
}

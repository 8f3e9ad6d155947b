/*
 * Exposes seven read-only strings for one visit row. With no setters, the fields are written only
 * by code in this package or by reflection, and otherwise read back as null. count and
 * lastVisitDate stay text, so callers must parse them before sorting or comparing.
 */
package com.mirirex.module.adapter.datamodel;

/** A client with its visit count, from "visitPlan". */
public class ClientVisit {
    String companyId, locationId, name, address, companyType, lastVisitDate, count;

    public String getAddress() {
        return address;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCount() {
        return count;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }
}

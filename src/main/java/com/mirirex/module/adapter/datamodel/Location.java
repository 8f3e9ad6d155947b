/*
 * Holds one client record as sixteen strings, each with a getter and none with a setter. Values
 * therefore come only from reflection, deserialization or code in this package. Implementing
 * Serializable lets a whole Location travel in an Intent extra or Bundle. Fields missing from the
 * source data stay null, so callers must null-check whatever their list does not supply.
 */
package com.mirirex.module.adapter.datamodel;

import java.io.Serializable;

/**
 * A client (store, lead or opportunity) as listed under "location", "LeadOpportunity" and "locationByEmployee".
 */
public class Location implements Serializable {
    /**
     * id and locationId, and name and locationName, are separate fields. Neither value in a pair
     * is copied into the other, so callers must read the one their source fills.
     */
    String id;
    String companyId;
    String name;
    String external_id;
    String external_name;
    String companyType;
    String locationAddress;
    /**
     * Coordinates are strings. A null or non-numeric value has to be handled before building a map
     * position.
     */
    String locationlat;
    String locationlng;
    String mobile_number;
    String visitingCard;
    /**
     * dist_flag and the stage fields are returned exactly as stored; this class gives them no
     * meaning.
     */
    String dist_flag;
    String stage_id;
    String stage_name;
    String locationId;
    String locationName;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public String getExternal_id() {
        return external_id;
    }

    public String getExternal_name() {
        return external_name;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationlat() {
        return locationlat;
    }

    public String getLocationlng() {
        return locationlng;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getVisitingCard() {
        return visitingCard;
    }

    public String getDist_flag() {
        return dist_flag;
    }

    public String getStage_id() {
        return stage_id;
    }

    public String getStage_name() {
        return stage_name;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }
}

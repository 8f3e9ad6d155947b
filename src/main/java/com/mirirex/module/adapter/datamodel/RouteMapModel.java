/*
 * Holds one client's name and coordinates; latitude and longitude stay strings, which callers must
 * parse before using them as numbers.
 */
package com.mirirex.module.adapter.datamodel;

/** One entry of the "dailyRoute" list. */
public class RouteMapModel {
    String client_name,
            latitude,
            longitude;

    public String getClient_name() {
        return client_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

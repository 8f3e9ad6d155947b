package com.mirirex.module.adapter.datamodel;

/** A visit of the day with its position and status, for the track-visits map. */
public class DailyVisitsLocation {
    String id, lat, lng, status;

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getStatus() {
        return status;
    }
}

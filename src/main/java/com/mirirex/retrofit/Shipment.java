package com.mirirex.retrofit;

public class Shipment {
    String location_name;

    public String getLocation_name() {
        return location_name;
    }
}

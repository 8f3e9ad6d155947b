/*
 * Holds one client stop on a route as six plain strings: start and end times, client and route
 * ids, a mapping id and the client name. It is Serializable so that Java serialization of a Routes
 * object holding a list of these entries succeeds. It has no Parcelable support, which matches
 * Routes leaving that list out of its Parcel.
 */
package com.mirirex.module.adapter.datamodel;

import java.io.Serializable;

public class RoutesClient implements Serializable {
    String  start_time,
            end_time,
            client_id,
            route_id,
            route_client_mapping_id,
            client_name;

    public String getClient_id() {
        return client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRoute_client_mapping_id() {
        return route_client_mapping_id;
    }

    public String getRoute_id() {
        return route_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setRoute_client_mapping_id(String route_client_mapping_id) {
        this.route_client_mapping_id = route_client_mapping_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}

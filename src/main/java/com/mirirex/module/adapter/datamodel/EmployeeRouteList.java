package com.mirirex.module.adapter.datamodel;

/**
 * A route offered for selection in AllRoutesListAdapter.
 */
public class EmployeeRouteList {
    String route_name,
            route_id;

    public String getRoute_name() {
        return route_name;
    }

    public String getRoute_id() {
        return route_id;
    }
}

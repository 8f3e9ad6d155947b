/*
 * Route name and employee name of one order summary, exposed through getters.
 */
package com.mirirex.retrofit;

public class RouteOrderSummary {
    String route_name;
    String employee_name;

    public String getRoute_name() {
        return route_name;
    }

    public String getEmployee_name() {
        return employee_name;
    }
}

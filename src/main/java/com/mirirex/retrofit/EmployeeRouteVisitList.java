/*
 * One visit on an employee's route: visit type, employee name, route name and route date, all
 * strings, exposed through getters only.
 */
package com.mirirex.retrofit;

public class EmployeeRouteVisitList {
    String visit_type;
    String employee_name;
    String route_name;
    String route_date;

    public String getVisit_type() {
        return visit_type;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getRoute_name() {
        return route_name;
    }

    public String getRoute_date() {
        return route_date;
    }
}

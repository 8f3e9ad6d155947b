/*
 * Pairs one employee's name and route count with that employee's list of MyRoutesClient entries,
 * plus a searchVisible flag.
 */
package com.mirirex.module.adapter.datamodel;

import java.util.ArrayList;

/** One employee of the "EmployeeRouteList" list, with that employee's routes. */
public class MyRoutes {
    String employee_name,
            route_count;

    ArrayList<MyRoutesClient> arrayList;

    /**
     * With no setter, it keeps its default false unless this package or reflection sets it.
     */
    boolean searchVisible;

    public ArrayList<MyRoutesClient> getArrayList() {
        return arrayList;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getRoute_count() {
        return route_count;
    }

    public boolean isSearchVisible() {
        return searchVisible;
    }
}

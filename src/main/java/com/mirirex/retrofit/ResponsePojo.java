/*
 * Receives a list reply in which each list sits under its own JSON key. Fields with
 * @SerializedName read the keys schedulePlan, AllVisitPlan and ShipmentList, and the other fields
 * read keys equal to their field names. A key absent from a reply leaves its field null, so every
 * getter can return null and callers must check before use.
 */
package com.mirirex.retrofit;

import com.google.gson.annotations.SerializedName;
import com.mirirex.module.adapter.datamodel.EmployeeRouteList;
import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.module.adapter.datamodel.TaskView;

import java.util.ArrayList;

public class ResponsePojo {
    @SerializedName("schedulePlan")
    ArrayList<MyTask> taskArrayList;

    @SerializedName("AllVisitPlan")
    ArrayList<TaskView> teamTaskArrayList;

    /**
     * No annotation here, so the JSON key must match this field name exactly.
     */
    ArrayList<EmployeeRouteVisitList> employeeRouteVisitLists;

    ArrayList<RouteOrderSummary> routeOrderSummaries;

    ArrayList<EmployeeRouteList> employeeRouteLists;

    public ArrayList<MyTask> getTaskArrayList() {
        return taskArrayList;
    }

    public ArrayList<TaskView> getTeamTaskArrayList() {
        return teamTaskArrayList;
    }

    public ArrayList<EmployeeRouteVisitList> getEmployeeRouteVisitLists() {
        return employeeRouteVisitLists;
    }

    public ArrayList<RouteOrderSummary> getRouteOrderSummaries() {
        return routeOrderSummaries;
    }

    public ArrayList<EmployeeRouteList> getEmployeeRouteLists() {
        return employeeRouteLists;
    }


    @SerializedName("ShipmentList")
    ArrayList<Shipment> shipmentList;

    public ArrayList<Shipment> getShipmentList() {
        return shipmentList;
    }
}

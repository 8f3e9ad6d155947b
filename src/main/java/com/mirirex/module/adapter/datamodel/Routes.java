/*
 * Holds one route record of string fields, a list of RoutesClient entries and a boolean flag. It
 * can move between Android components as a Parcelable or go through Java serialization. The Parcel
 * constructor and writeToParcel are a pair: they must read and write the same fourteen strings in
 * the same order. The flag and the client list are outside that pair. Gson's SerializedName ties
 * the list to the key routeClients, while under Gson's default naming every other field matches a
 * key spelled exactly as declared.
 */
package com.mirirex.module.adapter.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Routes implements Parcelable, Serializable {
    /**
     * Android looks up this static CREATOR to rebuild Routes objects from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<Routes> CREATOR = new Creator<Routes>() {
        @Override
        public Routes createFromParcel(Parcel in) {
            return new Routes(in);
        }

        @Override
        public Routes[] newArray(int size) {
            return new Routes[size];
        }
    };
    /**
     * Every value, client_count included, is kept as a String, so nothing here parses numbers,
     * dates or times. routeId and route_id are two separate fields, each parcelled on its own.
     */
    String routeId,
            companyId,
            empId,
            clientName,
            route_date,
            action,
            start_time,
            end_time,
            route_name,
            employee_name,
            employee_id,
            client_id,
            route_id,
            client_count;
    /**
     * Starts false for every new instance, including one rebuilt from a Parcel, because
     * writeToParcel never writes it; only setVisible changes it.
     */
    boolean isVisible = false;
    /**
     * Not written to a Parcel, so a parcelled copy comes back with a null list. Java serialization
     * does carry it, which works because ArrayList and RoutesClient are both Serializable.
     */
    @SerializedName("routeClients")
    ArrayList<RoutesClient> routesClientArrayList;

    public Routes() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, from routeId first to
     * route_id last. Changing the order on one side only would shift every later value into the
     * wrong field.
     */
    protected Routes(Parcel in) {
        routeId = in.readString();
        companyId = in.readString();
        empId = in.readString();
        clientName = in.readString();
        client_id = in.readString();
        route_date = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        action = in.readString();
        route_name = in.readString();
        employee_id = in.readString();
        employee_name = in.readString();
        client_count = in.readString();
        route_id = in.readString();
    }

    public String getAction() {
        return action;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClient_count() {
        return client_count;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRoute_date() {
        return route_date;
    }

    public String getRoute_id() {
        return route_id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public ArrayList<RoutesClient> getRoutesClientArrayList() {
        return routesClientArrayList;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClient_count(String client_count) {
        this.client_count = client_count;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRoute_date(String route_date) {
        this.route_date = route_date;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public void setRoutesClientArrayList(ArrayList<RoutesClient> routesClientArrayList) {
        this.routesClientArrayList = routesClientArrayList;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen strings in the constructor's read order rather than declaration order; for
     * example, client_id goes fifth, right after clientName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeId);
        dest.writeString(companyId);
        dest.writeString(empId);
        dest.writeString(clientName);
        dest.writeString(client_id);
        dest.writeString(route_date);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(action);
        dest.writeString(route_name);
        dest.writeString(employee_id);
        dest.writeString(employee_name);
        dest.writeString(client_count);
        dest.writeString(route_id);
    }
}

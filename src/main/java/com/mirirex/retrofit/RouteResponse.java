/*
 * Wraps a list of Routes. The field is never initialised here, so the getter returns null until it
 * is filled.
 */
package com.mirirex.retrofit;

import com.mirirex.module.adapter.datamodel.Routes;

import java.util.ArrayList;

public class RouteResponse {
    ArrayList<Routes> routesArrayList;

    public ArrayList<Routes> getRoutesArrayList() {
        return routesArrayList;
    }
}

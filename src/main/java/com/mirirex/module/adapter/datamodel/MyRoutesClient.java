package com.mirirex.module.adapter.datamodel;

/** One route of a MyRoutes employee. */
public class MyRoutesClient {
    String route_name,
            clientCount;

    public String getClientCount() {
        return clientCount;
    }

    public String getRoute_name() {
        return route_name;
    }
}

/*
 * Turns a route and its client rows into one JSON body, posts it with ApiTask, and reports
 * success, failure or error to the view when the reply arrives. The action given to addRoute is
 * kept in a field so onResponse can pass it to onSuccess. A second addRoute before the first reply
 * replaces that stored action.
 */
package com.mirirex.module.activity.route.create_route;

import com.mirirex.module.adapter.datamodel.Routes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ApiTask;

/**
 * Sends a route and its client rows as one JSON POST; the reply comes back through onResponse.
 */
public class CreateRoutePresenterImpl implements ApiTask.ResponseListener {

    /**
     * Receives every outcome; it is set once in the constructor.
     */
    CreateRouteView view;
    /**
     * The action of the last save ("1" create, "2" update), reported back with a success.
     */
    private String action;

    public CreateRoutePresenterImpl(CreateRouteView view) {
        this.view = view;
    }

    /**
     * Each row goes with its client id, date, times and action ("1" a new row, "2" one the route
     * already had).
     */
    public void addRoute(String routeId, String routeName, String userId, String companyId, String action, ArrayList<Routes> routesList) {
        this.action = action;
        try {
            // An empty routesList still sends the route, with an empty routeClients array.
            JSONArray clients = new JSONArray();
            for (int i = 0; i < routesList.size(); i++) {
                Routes routes = routesList.get(i);
                JSONObject client = new JSONObject();
                client.put("client_id", routes.getClient_id());
                client.put("route_date", routes.getRoute_date());
                client.put("start_time", routes.getStart_time());
                client.put("end_time", routes.getEnd_time());
                client.put("action", routes.getAction());
                clients.put(client);
            }

            JSONObject requestParam = new JSONObject();
            requestParam.put("routeId", routeId);
            requestParam.put("route_name", routeName);
            requestParam.put("empId", userId);
            requestParam.put("companyId", companyId);
            requestParam.put("action", action);
            requestParam.put("routeClients", clients);

            String url = "https://api.example:6443/eTrack_agro/webapi/route/insertRoute";
            // This presenter is the listener given to ApiTask, so the reply comes back in
            // onResponse below.
            new ApiTask(url, requestParam.toString(), "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
            view.onError();
        }
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns an empty string when status is missing, so such a reply goes to
            // onFailed. A body that is not JSON at all goes to onError.
            if (jsonObject.optString("status").equals("success")) {
                // The stored action string becomes the int the view expects; for example, "2" from
                // an update is reported as 2.
                view.onSuccess(Integer.parseInt(action));
            } else {
                view.onFailed();
            }
        } catch (JSONException e) {
            view.onError();
        }
    }

    @Override
    public void onNetConnectionError() {
        view.onNetConnectionError();
    }
}

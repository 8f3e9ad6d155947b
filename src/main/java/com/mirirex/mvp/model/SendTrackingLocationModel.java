/*
 * Posts the device's coordinates and a type to a tracking endpoint through ApiTask, with the
 * company and user ids taken from preferences. The reply and any connection error are ignored, so
 * nothing is retried or reported.
 */
package com.mirirex.mvp.model;

import android.content.Context;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

/**
 * Sends the device's place at a visit's check-in or check-out to the tracking log.
 */
public class SendTrackingLocationModel implements ApiTask.ResponseListener {

    private Context context;

    public SendTrackingLocationModel(Context context) {
        this.context = context;
    }

    public void sendLocation(double latitude, double longitude, String type) {
        try {
            JSONObject object = new JSONObject();
            // The ids are read from preferences on each call, so a change of user is picked up at
            // the next send.
            object.put("companyId", AppUtils.getPreference(context, "COMPANY_ID", 2));
            object.put("empId", AppUtils.getPreference(context, "USER_ID", 2));
            // Coordinates are sent as decimal strings; for example, 12.5 becomes "12.5".
            object.put("lattitude", String.valueOf(latitude));
            object.put("longitude", String.valueOf(longitude));
            object.put("type", type);
            new ApiTask("https://fieldapp.example:6443/tracker/webapi/tracking/addTrackingDetails", object.toString(), "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onNetConnectionError() {
    }
}

/*
 * Records check-in and check-out attendance. Each method reads the user and company ids from
 * preferences and builds a JSON body stamped with AppUtils' current time and date, plus the image
 * string and coordinates. Both post to the same dailyAttendance endpoint, and the "status" value
 * "IN" or "OUT" tells them apart. onResponse turns each entry of the reply's Info array into a
 * warning or an error on the StatusCallback.
 */
package com.mirirex.mvp.model;

import android.content.Context;

import utils.AppUtils;

import network.ApiTask;

import app.mvp.view.StatusCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegularAttendanceModel implements ApiTask.ResponseListener {
    Context context;
    StatusCallback regularAttendanceView;

    public RegularAttendanceModel(Context context, StatusCallback regularAttendanceView) {
        this.context = context;
        this.regularAttendanceView = regularAttendanceView;
    }

    /**
     * Fills only the check-in time, date and coordinates, sending the out fields and outImage as
     * empty strings. The current photo goes under "image".
     */
    public void setInTime(String imb64, double latitude, double longitude) {
        // Both ids are read with the same type argument and cast to String, so they must be stored
        // as strings; another stored type makes the cast throw.
        String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        String comId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("empId", userId);
            jsonObject.put("attendanceInTime", AppUtils.getCurrentTime());
            jsonObject.put("attendanceOutTime", "");
            jsonObject.put("attendanceInDate", AppUtils.getCurrentDate());
            jsonObject.put("attendanceOutDate", "");
            jsonObject.put("status", "IN");
            jsonObject.put("image", imb64);
            // JSONObject rejects a NaN or infinite double. Because the request is built and sent
            // inside this try, such a coordinate means nothing is sent and only a stack trace is
            // logged.
            jsonObject.put("checkIn_lat", latitude);
            jsonObject.put("checkIn_long", longitude);
            jsonObject.put("outImage", "");
            jsonObject.put("companyId", comId);
            String postData = jsonObject.toString();
            ApiTask mTask = new ApiTask("https://server.example:6443/tracker/webapi/beatPlan/dailyAttendance", postData, "POST", this);
            mTask.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setInTime for check-out. It fills only the out time, date and coordinates and sends
     * "inImage" empty, while the photo again goes under "image".
     */
    public void setOutTime(String imb64, double latitude, double longitude) {
        String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        String comId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("empId", userId);
            jsonObject.put("attendanceInTime", "");
            jsonObject.put("attendanceOutTime", AppUtils.getCurrentTime());
            jsonObject.put("attendanceInDate", "");
            jsonObject.put("attendanceOutDate", AppUtils.getCurrentDate());
            jsonObject.put("status", "OUT");
            jsonObject.put("inImage", "");
            jsonObject.put("checkOut_lat", latitude);
            jsonObject.put("checkOut_long", longitude);
            jsonObject.put("image", imb64);
            jsonObject.put("companyId", comId);
            String postData = jsonObject.toString();
            ApiTask mTask = new ApiTask("https://server.example:6443/tracker/webapi/beatPlan/dailyAttendance", postData, "POST", this);
            mTask.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetConnectionError() {
        regularAttendanceView.onNetConnectionError();
    }

    @Override
    public void onResponse(String result) {
        // A null reply is reported as "Not Checked yet" without any parsing.
        if (result == null) {
            regularAttendanceView.showError("Not Checked yet");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray info = jsonObject.getJSONArray("Info");
                // Each Info entry produces its own callback, so an empty array produces none. For
                // example, a "success" entry followed by any other message shows "Marked
                // attendance" and then "Already marked attendance".
                for (int i = 0; i < info.length(); i++) {
                    JSONObject json_data = info.getJSONObject(i);
                    if (json_data.getString("message").equals("success")) {
                        regularAttendanceView.showWarning("Marked attendance");
                    } else {
                        regularAttendanceView.showError("Already marked attendance");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not JSON, has no Info array, or has an entry without "message"
                // ends here as a read error.
                regularAttendanceView.showError("Unable to read server response");
            }
        }
    }
}

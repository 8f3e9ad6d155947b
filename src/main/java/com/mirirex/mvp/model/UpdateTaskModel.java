/*
 * updateTask builds the JSON body and starts ApiTask with this object as its listener. ApiTask
 * later calls back onResponse or onNetConnectionError, and both are passed on to the same
 * RefreshCallback.
 */
package com.mirirex.mvp.model;

import network.ApiTask;

import app.mvp.view.RefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a task's new date, times and note; a stored change reaches the view's onRefresh.
 */
public class UpdateTaskModel implements ApiTask.ResponseListener {

    private RefreshCallback view;

    public UpdateTaskModel(RefreshCallback view) {
        this.view = view;
    }

    public void updateTask(String date, String startTime, String description, String companyId, String taskId,
                           String empId, String endTime) {
        try {
            // Keys are the server's field names: startTime goes out under scheduleInTime and
            // endTime under scheduleOut.
            JSONObject object = new JSONObject();
            object.put("date", date);
            object.put("scheduleInTime", startTime);
            object.put("jobDesc", description);
            object.put("companyId", companyId);
            object.put("task_id", taskId);
            object.put("empId", empId);
            object.put("scheduleOut", endTime);
            new ApiTask("https://api.example:6443/eTrack_agro/webapi/beatPlan/updateTask", object.toString(), "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        // A substring test: any reply containing "success" refreshes the view, and any other reply
        // is dropped without telling the view.
        if (response.contains("success")) {
            view.onRefresh();
        }
    }

    @Override
    public void onNetConnectionError() {
        view.onNetConnectionError();
    }
}

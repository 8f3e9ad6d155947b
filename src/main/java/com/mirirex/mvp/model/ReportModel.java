/*
 * Fetches a client visit report for a date range and reduces it to counts. getReport posts the
 * range and ids. onResponse adds up the per-entry counts by status, reads the overall client count
 * from totalCount, and passes seven numbers to CountsCallback.setCounts. JSON read errors are
 * reported through onNetConnectionError, the same way as connection failures.
 */
package com.mirirex.mvp.model;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.CountsCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportModel implements ApiTask.ResponseListener {

    CountsCallback reportView;

    public ReportModel(CountsCallback reportView) {
        this.reportView = reportView;
    }

    public void getReport(String companyId, String fromDate, String toDate, String silderEmpIds, String empId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", companyId);
            jsonObject.put("fromDate", fromDate);
            // The end date is sent under "date", the slider ids under "locationId" and the
            // employee id under "sid".
            jsonObject.put("date", toDate);
            jsonObject.put("locationId", silderEmpIds);
            jsonObject.put("sid", empId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = jsonObject.toString();
        ApiTask mTask = new ApiTask("https://server.example:6443/tracker/webapi/report/clientVisitReport", postData, "POST", this);
        mTask.execute();
    }

    @Override
    public void onNetConnectionError() {
        reportView.onNetConnectionError();
    }

    @Override
    public void onResponse(String result) {
        ArrayList<String> outData = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray visitInfoClients = jsonObject.getJSONArray("clientVisitReport");
            int total = 0, totalCheckIn = 0, totalCheckOut = 0, totalPending = 0, clientCount = 0;
            for (int i = 0; i < visitInfoClients.length(); i++) {
                JSONObject instanceData = visitInfoClients.getJSONObject(i);
                String count = instanceData.getString("count");
                String name = instanceData.getString("name");
                String locId = instanceData.getString("locId");
                String visit_status = instanceData.getString("status");
                // Every entry adds to total whatever its status, but only "CheckIn", "CheckOut"
                // and "Pending" also add to their own totals. A count that is not an integer
                // raises NumberFormatException, which the JSONException catch does not handle.
                total = total + Integer.parseInt(count);
                if (visit_status.equals("CheckIn")) {
                    totalCheckIn = totalCheckIn + Integer.parseInt(count);
                }
                if (visit_status.equals("CheckOut")) {
                    totalCheckOut = totalCheckOut + Integer.parseInt(count);
                }
                if (visit_status.equals("Pending")) {
                    totalPending = totalPending + Integer.parseInt(count);
                }
            }
            JSONArray totalCount = jsonObject.getJSONArray("totalCount");
            JSONObject instanceData1 = totalCount.getJSONObject(0);
            clientCount = Integer.parseInt(instanceData1.getString("count"));
            // Example: CheckIn 3, CheckOut 2 and Pending 4 with a client count of 10 give total 9,
            // InOut 5 and pending 10 − 5 = 5, while totalPending stays 4. The two pending values
            // are computed differently and can disagree.
            int InOut = totalCheckOut + totalCheckIn;
            int pending = clientCount - InOut;
            // The arguments go in this order: clientCount, pending, total, totalCheckOut,
            // totalPending, totalCheckIn, InOut.
            reportView.setCounts(clientCount, pending, total, totalCheckOut, totalPending, totalCheckIn, InOut);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing array or key, or a reply that is not JSON, is reported to the view as a
            // connection error.
            reportView.onNetConnectionError();
        }
    }
}

/*
 * Requests employee performance and KM reports and turns the JSON replies into lists for the view.
 * Both requests post a JSON body through ApiTask with this object as listener, so their replies
 * share one onResponse. That method tries both parses on every reply: a getEmpPerformance array
 * becomes EmployeeReport rows for setReports, and a KMReport array becomes KmReportItem rows for
 * setKmReports.
 */
package com.mirirex.mvp.model;

import android.util.Log;

import com.mirirex.module.activity.reports.km_report.fragment.KmReportItem;
import com.mirirex.module.adapter.datamodel.EmployeeReport;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.EmployeeReportCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeReportModel implements ApiTask.ResponseListener {

    EmployeeReportCallback employeeReportView;

    public EmployeeReportModel(EmployeeReportCallback employeeReportView) {
        this.employeeReportView = employeeReportView;
    }

    /**
     * Each argument is sent under its own key. A JSONException while building is only printed, and
     * the body is still sent with the keys put so far. Other exceptions are only logged, and the
     * view then gets no callback.
     */
    public void getKmReport(String company_id, String member_id, String emp_id, String from_date, String to_date) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("company_id", company_id);
                jsonObject.put("member_id", member_id);
                jsonObject.put("emp_id", emp_id);
                jsonObject.put("from_date", from_date);
                jsonObject.put("to_date", to_date);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String body = jsonObject.toString();
            String url = "https://app-server.example:6443/eTrack_agro/webapi/report/getKMReport";

            ApiTask apiTask = new ApiTask(url, body, "POST", this);
            apiTask.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * The end date is sent under "date", the employee id under "sid", and "id" is always "NA".
     */
    public void getReport(String companyId, String empId, String fromDate, String toDate) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("companyId", companyId);
                jsonObject.put("fromDate", fromDate);
                jsonObject.put("date", toDate);
                jsonObject.put("sid", empId);
                jsonObject.put("id", "NA");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String body = jsonObject.toString();
            String url = "https://app-server.example:6443/eTrack_agro/webapi/report/getEmpPerformanceNew";

            ApiTask apiTask = new ApiTask(url, body, "POST", this);
            apiTask.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        // Passed straight to the view.
        employeeReportView.onNetConnectionError();
    }

    @Override
    public void onResponse(String response) {

        // Each parse has its own try, so a reply with only one of the two arrays still delivers
        // that list. The missing array throws JSONException, which is only printed, and that view
        // method is not called.
        ArrayList<EmployeeReport> reportArrayList = new ArrayList<EmployeeReport>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray performanceArray = jsonObject.getJSONArray("getEmpPerformance");
            // An entry missing any field aborts the whole loop, so the view gets no partial list.
            // All counts are kept as strings.
            for (int i = 0; i < performanceArray.length(); i++) {
                JSONObject jsonObject1 = performanceArray.getJSONObject(i);
                String empId = jsonObject1.getString("empId");
                String closed = jsonObject1.getString("Closed");
                String total = jsonObject1.getString("Total");
                String name = jsonObject1.getString("name");
                String inProgress = jsonObject1.getString("InProgress");
                String pending = jsonObject1.getString("Pending");
                String open = jsonObject1.getString("Open");
                EmployeeReport employeeReport = new EmployeeReport();
                employeeReport.setEmpId(empId);
                employeeReport.setClosed(closed);
                employeeReport.setTotal(total);
                employeeReport.setName(name);
                employeeReport.setInProgress(inProgress);
                employeeReport.setPending(pending);
                employeeReport.setOpen(open);
                reportArrayList.add(employeeReport);
            }
            employeeReportView.setReports(reportArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ArrayList<KmReportItem> kmReportArrayList = new ArrayList<KmReportItem>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray kmReportArray = jsonObject.getJSONArray("KMReport");
            for (int i = 0; i < kmReportArray.length(); i++) {
                JSONObject jsonObject1 = kmReportArray.getJSONObject(i);
                // getInt also accepts numeric strings but throws on other text, which drops the
                // whole KM list.
                int d_i_m = jsonObject1.getInt("d_i_m");
                String v_date = jsonObject1.getString("v_date");
                int d_i_km = jsonObject1.getInt("d_i_km");
                int a_r = jsonObject1.getInt("a_r");
                String user_name = jsonObject1.getString("user_name");
                String employee_id = jsonObject1.getString("employee_id");
                int e_c = jsonObject1.getInt("e_c");
                int total_client_visited = jsonObject1.getInt("total_client_visited");

                KmReportItem kmReportItem = new KmReportItem();
                kmReportItem.setDayInMonth(d_i_m);
                kmReportItem.setVisitDate(v_date);
                kmReportItem.setDayKm(d_i_km);
                kmReportItem.setActualRoute(a_r);
                kmReportItem.setUserName(user_name);
                kmReportItem.setEmployeeId(employee_id);
                kmReportItem.setEmpCount(e_c);
                kmReportItem.setTotalClientVisited(total_client_visited);
                kmReportArrayList.add(kmReportItem);
            }
            // Called even for an empty array, which gives the view an empty list.
            employeeReportView.setKmReports(kmReportArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

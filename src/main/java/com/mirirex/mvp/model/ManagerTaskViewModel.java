/*
 * Loads task lists for a manager screen and hands each one to a TaskViewListener through
 * onTaskViewsLoaded. One getTaskList overload asks by company and creator. Another sends page
 * number, date range and member id to a paged endpoint. onResponse builds the same TaskView
 * objects by hand from an "AllVisitPlan" JSON array when an ApiTask reports back to this object.
 * Failed calls report an empty list, so the listener cannot tell a failed load from an empty one.
 */
package com.mirirex.mvp.model;

import com.mirirex.module.adapter.datamodel.TaskView;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.ResponsePojo;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import app.tasks.TaskViewListener;

public class ManagerTaskViewModel implements ApiTask.ResponseListener {
    TaskViewListener managerTaskView;
    ApiInterface apiInterface;

    public ManagerTaskViewModel(TaskViewListener managerTaskView) {
        this.managerTaskView = managerTaskView;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

    }


    /**
     * Sends company and creatorId in a Response body. A null body produces an empty list;
     * otherwise the body's task list is passed on as returned.
     */
    public void getTaskList(String comapny, String creatorId) {
        Response response = new Response();
        response.setCompanyId(comapny);
        response.setId(creatorId);
        apiInterface.getTeamTaskList(response).enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onResponse(Call<ResponsePojo> myCall, retrofit2.Response<ResponsePojo> myResponse) {
                // Exceptions thrown by the listener itself are caught here, printed and not
                // rethrown.
                try {
                    if (myResponse.body() != null) {
                        ArrayList<TaskView> teamTask = myResponse.body().getTeamTaskArrayList();
                        if (teamTask != null) {
                            managerTaskView.onTaskViewsLoaded(teamTask);
                        } else {
                            managerTaskView.onTaskViewsLoaded(teamTask);
                        }
                    } else {
                        ArrayList<TaskView> teamTask = new ArrayList<>();
                        managerTaskView.onTaskViewsLoaded(teamTask);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponsePojo> myCall, Throwable t) {
                try {
                    // A failed call reports an empty list, just as a null body does.
                    ArrayList<TaskView> teamTask = new ArrayList<>();
                    managerTaskView.onTaskViewsLoaded(teamTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void getTaskList(String comapny, String creatorId, String pageNo, String fromDate, String toDate) {


    }

    /**
     * pageNo, fromDate and toDate are sent as the given strings, and individualId is sent as the
     * member id. The reply is handled the same way as in the two-argument overload.
     */
    public void getTaskList(String comapny, String creatorId, String pageNo, String fromDate, String toDate, String individualId) {
        Response response = new Response();
        response.setCompanyId(comapny);
        response.setId(creatorId);
        response.setFromdate(fromDate);
        response.setTodate(toDate);
        response.setPagenum(pageNo);
        response.setMemberId(individualId);
        apiInterface.getAllPendingVisitDetailPage(response).enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onResponse(Call<ResponsePojo> myCall, retrofit2.Response<ResponsePojo> myResponse) {
                try {
                    if (myResponse.body() != null) {
                        ArrayList<TaskView> teamTask = myResponse.body().getTeamTaskArrayList();
                        if (teamTask != null) {
                            managerTaskView.onTaskViewsLoaded(teamTask);
                        } else {
                            managerTaskView.onTaskViewsLoaded(teamTask);
                        }
                    } else {
                        ArrayList<TaskView> teamTask = new ArrayList<>();
                        managerTaskView.onTaskViewsLoaded(teamTask);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponsePojo> myCall, Throwable t) {
                try {
                    ArrayList<TaskView> teamTask = new ArrayList<>();
                    managerTaskView.onTaskViewsLoaded(teamTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void onResponse(String result) {
        ArrayList<TaskView> teamTaskArrayList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);

            // A reply without "AllVisitPlan", or an entry missing any of its seventeen keys,
            // throws JSONException. The catch then reports an empty list and drops the entries
            // already parsed.
            JSONArray jsonArray = json.getJSONArray("AllVisitPlan");
            for (int i = 0; i < jsonArray.length(); i++) {
                TaskView taskView = new TaskView();
                JSONObject entity = jsonArray.getJSONObject(i);
                String date = entity.getString("date");
                String empId = entity.getString("empId");
                String address = entity.getString("address");
                String lng = entity.getString("lng");
                String in = entity.getString("in");
                String jobTitle = entity.getString("jobTitle");
                // The job title id is read from the "jobId" key.
                String jobTitleId = entity.getString("jobId");
                String scheduleOut = entity.getString("scheduleOut");
                String scheduleInTime = entity.getString("scheduleInTime");
                String jobDesc = entity.getString("jobDesc");
                String out = entity.getString("out");
                String locationId = entity.getString("locationId");
                String empName = entity.getString("empName");
                String name = entity.getString("name");
                String lat = entity.getString("lat");
                String taskId = entity.getString("taskId");
                String status = entity.getString("status");

                taskView.setDate(date);
                taskView.setEmpId(empId);
                taskView.setAddress(address);
                taskView.setLng(lng);
                taskView.setIn(in);
                taskView.setJobTitle(jobTitle);
                taskView.setJobTitleId(jobTitleId);
                taskView.setScheduleInTime(scheduleInTime);
                taskView.setScheduleOut(scheduleOut);
                taskView.setJobDesc(jobDesc);
                taskView.setOut(out);
                taskView.setLocationId(locationId);
                taskView.setEmpName(empName);
                taskView.setName(name);
                taskView.setLat(lat);
                taskView.setTaskId(taskId);
                taskView.setStatus(status);
                teamTaskArrayList.add(taskView);
            }
            managerTaskView.onTaskViewsLoaded(teamTaskArrayList);
        } catch (JSONException e) {

            e.printStackTrace();
            managerTaskView.onTaskViewsLoaded(new ArrayList<TaskView>());
        }

    }

    @Override
    public void onNetConnectionError() {
        // Connection failures from ApiTask are forwarded to the listener unchanged.
        managerTaskView.onNetConnectionError();
    }
}

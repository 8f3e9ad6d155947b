/*
 * Loads the user's task list through Retrofit and hands it to a MyTaskListener, and uploads
 * check-ins or check-outs stored offline, loading the list again after each upload reply. Every
 * path that reports tasks hands over a non-null list, empty on failure. onResponse(String) and
 * onNetConnectionError are the connection-callback side: the first parses a schedulePlan reply and
 * the second forwards the error to the view.
 */
package app.attendance;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.ResponsePojo;

import java.util.ArrayList;

import network.NetworkCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import com.mirirex.retrofit.Response;

import app.tasks.MyTaskListener;

public class TaskListPresenter implements NetworkCallbacks.ConnectionErrorCallback {
    /**
     * Receives every loaded task list and every connection error.
     */
    MyTaskListener view;
    ApiInterface api;

    public TaskListPresenter(MyTaskListener view) {
        this.view = view;
        api = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /**
     * getTaskList takes companyId first, while callers pass userId first.
     */
    public void loadTasks(String userId, String companyId) {

        // Logs both ids at error level under the "Tag" tag.
        Log.e("Tag", companyId + " " + userId);
        api.getTaskList(companyId, userId).enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onFailure(Call<ResponsePojo> call, Throwable t) {
                // Any failure first hands over an empty list so the view clears. Only a failure
                // whose message is exactly "SSL handshake timed out" also reports a connection
                // error; any other failure looks like an empty list.
                ArrayList<MyTask> taskArrayList = new ArrayList<MyTask>();
                view.onMyTasksLoaded(taskArrayList);
                if ("SSL handshake timed out".equals(t.getMessage())) {
                    view.onNetConnectionError();
                }
            }

            @Override
            public void onResponse(Call<ResponsePojo> call, retrofit2.Response<ResponsePojo> response) {
                ArrayList<MyTask> taskArrayList;
                // Retrofit leaves body() null for a non-2xx reply, and both that case and a
                // missing list become an empty list, so the view never receives null.
                if (response.body() != null) {
                    taskArrayList = response.body().getTaskArrayList();
                    if (taskArrayList == null) {
                        taskArrayList = new ArrayList<>();
                    }
                } else {
                    taskArrayList = new ArrayList<>();
                }
                view.onMyTasksLoaded(taskArrayList);
            }

        });
    }

    /**
     * Sends a check-in or check-out kept offline to beatPlan/syncOfflineDailyPlan, in the body
     * taskCheckIn takes, with the coordinates and photo of the step it records.
     */
    public void syncOfflineTask(String userId, MyTask task) {
        // Example: a task with status "NotCompleted" sends its check-out latitude, longitude and
        // captured image; only "CheckIn" uses the check-in values.
        boolean checkIn = "CheckIn".equals(task.getStatus());
        Response response = new Response();
        response.setLocationId(task.getLocationId());
        response.setCompanyId(task.getCompanyId());
        response.setId(userId);
        response.setStatus(task.getStatus());
        response.setRemark(task.getRemark());
        response.setDate(task.getDate());
        response.setLatitude(checkIn ? task.getLatitude() : task.getOut_latitude());
        response.setLongitude(checkIn ? task.getLongitude() : task.getOut_longitude());
        response.setImage(checkIn ? task.getInCapturedImage() : task.getOutCapturedImage());
        response.setTaskId(task.getTaskId());
        api.syncOfflineData(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // A failed upload is only logged; the task is not resent from here.
                Log.e("Tag", "offline task not synced: " + t.getMessage());
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> reply) {
                // The list loaded before this sync shows the old status; load it again.
                loadTasks(userId, task.getCompanyId());
            }
        });
    }

    @Override
    public void onNetConnectionError() {
        // Forwards the callback's connection error unchanged to the view.
        view.onNetConnectionError();
    }

    @Override
    public void onResponse(String response) {

        // Created before the try block so that both the success path and the catch hand over a
        // list.
        ArrayList<MyTask> taskArrayList = new ArrayList();
        try {
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("schedulePlan")) {
                JSONArray taskListArray = jsonObject1.getJSONArray("schedulePlan");


                for (int i = 0; i < taskListArray.length(); i++) {

                    JSONObject resObj = taskListArray.getJSONObject(i);

                    // The fields are read but no task is built from them; the delivered list stays empty.
                    if (resObj.has("taskId"))
                        resObj.getString("taskId");
                    if (resObj.has("date"))
                        resObj.getString("date");
                    if (resObj.has("address"))
                        resObj.getString("address");
                    if (resObj.has("lng"))
                        resObj.getString("lng");
                    if (resObj.has("in"))
                        resObj.getString("in");
                    if (resObj.has("jobTitle"))
                        resObj.getString("jobTitle");
                    if (resObj.has("scheduleOut"))
                        resObj.getString("scheduleOut");
                    if (resObj.has("scheduleInTime"))
                        resObj.getString("scheduleInTime");
                    if (resObj.has("jobDesc"))
                        resObj.getString("jobDesc");
                    if (resObj.has("out"))
                        resObj.getString("out");
                    if (resObj.has("empName"))
                        resObj.getString("empName");
                    if (resObj.has("name"))
                        resObj.getString("name");
                    if (resObj.has("empId"))
                        resObj.getString("empId");
                    if (resObj.has("lat"))
                        resObj.getString("lat");
                    if (resObj.has("status"))
                        resObj.getString("status");
                    if (resObj.has("mobileNumber"))
                        resObj.getString("mobileNumber");
                    if (resObj.has("locationId"))
                        resObj.getString("locationId");
                    if (resObj.has("clientType"))
                        resObj.getString("clientType");
                }
            }
            // Reached only when parsing succeeds; malformed JSON is caught below and an empty list
            // is delivered there. A response without "schedulePlan" delivers an empty list.
            view.onMyTasksLoaded(taskArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
            view.onMyTasksLoaded(taskArrayList);
        }
    }
}
